// Stand-in for AndroidX's ArrayMap (short name a).
package b.f;

import java.util.HashMap;

public class a_2<K, V> extends HashMap<K, V> {
}
