// Stand-in for the Firebase Realtime Database client: DataSnapshot (short name b); a is its node
// with the children in key order.
package c.c.d.n;

import c.c.d.n.v.i;

public class b_2 {
    public final i a;

    public b_2(i node) {
        this.a = node;
    }
}
