// Stand-in for the Firebase Realtime Database client: the children of a snapshot (short name a),
// walked by a_2$a.
package c.c.d.n;

import c.c.d.n.v.m;

import java.util.Iterator;

public class a_2 {
    final Iterator<m> children;

    public a_2(b_2 snapshot, Iterator<m> children) {
        this.children = children;
    }
}
