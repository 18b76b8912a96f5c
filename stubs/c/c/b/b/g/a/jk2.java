// Stand-in for the Google Mobile Ads SDK: the SDK's shared state; j.b is the client factory.
package c.c.b.b.g.a;

public class jk2 {
    public static final jk2 j = new jk2();
    public final xj2 b = new xj2();
}
