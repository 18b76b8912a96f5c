// Stand-in for the Firebase Realtime Database client: DatabaseReference.
// addListenerForSingleValueEvent reads the node at its path once: the listener's onDataChange gets
// it, or onCancelled hears that there is no file or no node.
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DatabaseReference {
    public static final String FILE_SETTING = "realtime.database.file";
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * In this stub the listener is called before this method returns, while Firebase calls it
     * later, asynchronously.
     */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Object node = null;
        String file = System.getProperty(FILE_SETTING);
        try {
            if (file != null) {
                node = plain(new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
            }
            for (String key : path.split("/")) {
                if (!key.isEmpty() && node instanceof Map) {
                    node = ((Map<?, ?>) node).get(key);
                } else if (!key.isEmpty()) {
                    node = null;
                }
            }
        } catch (Exception e) {
            node = null;
        }
        // A missing node goes to onCancelled in this stub, unlike Firebase, which passes
        // onDataChange a snapshot that does not exist.
        if (node == null) {
            listener.onCancelled(new DatabaseError("No data at " + path));
        } else {
            listener.onDataChange(new DataSnapshot(node));
        }
    }

    private static Object plain(Object json) throws Exception {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new TreeMap<>();
            for (java.util.Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int index = 0; index < array.length(); index++) {
                list.add(plain(array.get(index)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
