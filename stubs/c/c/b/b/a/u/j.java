// Stand-in for the Google Mobile Ads SDK: UnifiedNativeAd (short name j) and its loaded listener
// a_2.
package c.c.b.b.a.u;

public abstract class j {
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract Double e();

    public abstract String f();

    public interface a_2 {
        void c(j ad);
    }
}
