// Stand-in for the Firebase Realtime Database client: a Node (short name n); getValue() is its
// value as maps, lists and plain values.
package c.c.d.n.v;

public class n {
    private final Object value;

    public n(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
