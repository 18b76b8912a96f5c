// Stand-in for the Google Mobile Ads SDK: the wrapper of a native ad listener (short name i5).
package c.c.b.b.g.a;

import c.c.b.b.a.u.j;

public class i5 {
    public final j.a_2 listener;

    public i5(j.a_2 listener) {
        this.listener = listener;
    }
}
