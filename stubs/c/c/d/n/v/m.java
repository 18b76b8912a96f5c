// Stand-in for the Firebase Realtime Database client: a NamedNode (short name m): a child's key a
// and node b.
package c.c.d.n.v;

public class m {
    public final String a;
    public final n b;

    public m(String key, n node) {
        this.a = key;
        this.b = node;
    }
}
