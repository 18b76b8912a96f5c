// Stand-in for Glide's RequestManager: starts a request for a file path or URL (n), a Uri (l)
// or a drawable resource (m), or a bare request that loads as a bitmap (i) or a drawable (j).
package c.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

public class h_2 {
    private final Context context;

    h_2(Context context) {
        this.context = context;
    }

    public g_2<Bitmap> i() {
        return new g_2<>(context);
    }

    public g_2<Drawable> j() {
        return new g_2<>(context);
    }

    public g_2<Drawable> n(String path) {
        return j().C(path);
    }

    public g_2<Drawable> l(Uri uri) {
        return j().C(uri);
    }

    public g_2<Drawable> m(int resourceId) {
        return j().C(resourceId);
    }
}
