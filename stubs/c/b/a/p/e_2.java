// Stand-in for Glide's RequestOptions (short name e). Only the placeholder (f) changes what
// shows; the cache, format and size options are accepted as they are.
package c.b.a.p;

import c.b.a.l.b_2;
import c.b.a.l.u.k;

public class e_2 {
    public int placeholder;

    public e_2 g() {
        return this;
    }

    public e_2 f(int placeholderId) {
        placeholder = placeholderId;
        return this;
    }

    public e_2 e(k strategy) {
        return this;
    }

    public e_2 r(boolean skipMemoryCache) {
        return this;
    }

    public e_2 h(b_2 format) {
        return this;
    }

    public e_2 k(int width, int height) {
        return this;
    }
}
