// Stand-in for the Google Mobile Ads SDK: AdRequest (short name e) and its builder a_2; a.d holds
// the test devices.
package c.c.b.b.a;

import java.util.HashSet;
import java.util.Set;

public class e_2 {

    public static class a_2 {
        public final Params a = new Params();

        public e_2 b() {
            return new e_2();
        }
    }

    public static class Params {
        public final Set<String> d = new HashSet<>();
    }
}
