// Stand-in for the Firebase Realtime Database client: DataSnapshot, a node's value as maps, lists
// and plain values. getChildren() gives a snapshot of each child in key order; getValue(type)
// makes a type from a map, setting each public field from the entry of its name.
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final Object value;

    public DataSnapshot(Object value) {
        this.value = value;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Object child : ((Map<?, ?>) value).values()) {
                children.add(new DataSnapshot(child));
            }
        }
        return children;
    }

    public <T> T getValue(Class<T> type) {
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
