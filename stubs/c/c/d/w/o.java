// Stand-in for Firebase Cloud Messaging: the notification params of a message (short name o): the
// bundle's "gcm.n." or "gcm.notification." keys.
package c.c.d.w;

import android.os.Bundle;

public class o {
    private final Bundle bundle;

    public o(Bundle bundle) {
        this.bundle = bundle;
    }

    public static boolean l(Bundle bundle) {
        for (String key : bundle.keySet()) {
            if (key.startsWith("gcm.n.") || key.startsWith("gcm.notification.")) {
                return true;
            }
        }
        return false;
    }

    public String j(String name) {
        String value = bundle.getString("gcm.n." + name);
        return value != null ? value : bundle.getString("gcm.notification." + name);
    }
}
