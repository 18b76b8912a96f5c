// Stand-in for the Firebase Realtime Database client: its class mapper (short name a). b(value,
// type) makes a type from a map, setting each public field from the entry of its name.
package c.c.d.n.t.w0.l;

import java.lang.reflect.Field;
import java.util.Map;

public class a_2 {
    public static <T> T b(Object value, Class<T> type) {
        try {
            T object = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getFields()) {
                Object entry = ((Map<?, ?>) value).get(field.getName());
                if (entry != null) {
                    field.set(object, field.getType() == String.class ? String.valueOf(entry) : entry);
                }
            }
            return object;
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalArgumentException("Cannot map " + value + " to " + type.getName(), e);
        }
    }
}
