// Stand-in for the Firebase Realtime Database client: the iterator over a snapshot's children, each
// as its own snapshot.
package c.c.d.n;

import c.c.d.n.v.i;

import java.util.Iterator;

public class a_2$a implements Iterator<b_2> {
    private final a_2 children;

    public a_2$a(a_2 children) {
        this.children = children;
    }

    @Override
    public boolean hasNext() {
        return children.children.hasNext();
    }

    @Override
    public b_2 next() {
        return new b_2(new i(children.children.next().b));
    }
}
