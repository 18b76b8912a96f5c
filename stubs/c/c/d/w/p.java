// Stand-in for Firebase Cloud Messaging: RemoteMessage (short name p) over the delivered bundle
// c_4; d is its data map and e its notification part, both filled by the reader.
package c.c.d.w;

import android.os.Bundle;

import java.util.Map;

public class p {
    public final Bundle c_4;
    public Map<String, String> d;
    public b_2 e;

    public p(Bundle bundle) {
        this.c_4 = bundle;
    }

    public static class b_2 {
        public final String a;
        public final String b;

        public b_2(o params, Object resources) {
            this.a = params.j("title");
            this.b = params.j("body");
        }
    }
}
