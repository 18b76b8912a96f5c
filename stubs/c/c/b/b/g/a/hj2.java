// Stand-in for the Google Mobile Ads SDK: the wrapper of an AdListener (short name hj2).
package c.c.b.b.g.a;

import c.c.b.b.a.c_2;

public class hj2 {
    public final c_2 listener;

    public hj2(c_2 listener) {
        this.listener = listener;
    }
}
