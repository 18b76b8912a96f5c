// Stand-in for the Google Mobile Ads SDK: AdListener (short name c). u(code) hears a failed load,
// n() a closed ad.
package c.c.b.b.a;

public abstract class c_2 {
    public void u(int errorCode) {
    }

    public void n() {
    }
}
