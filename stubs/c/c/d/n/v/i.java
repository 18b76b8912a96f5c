// Stand-in for the Firebase Realtime Database client: an IndexedNode (short name i): its node c_4
// and its children in key order.
package c.c.d.n.v;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class i implements Iterable<m> {
    public final n c_4;

    public i(n node) {
        this.c_4 = node;
    }

    @Override
    public Iterator<m> iterator() {
        List<m> children = new ArrayList<>();
        if (c_4.getValue() instanceof Map) {
            for (Map.Entry<?, ?> child : ((Map<?, ?>) c_4.getValue()).entrySet()) {
                children.add(new m(String.valueOf(child.getKey()), new n(child.getValue())));
            }
        }
        return children.iterator();
    }
}
