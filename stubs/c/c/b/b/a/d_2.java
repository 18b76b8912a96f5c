// Stand-in for the Google Mobile Ads SDK: AdLoader (short name d); a(request) loads a native ad.
package c.c.b.b.a;

import android.content.Context;

import c.c.b.b.g.a.rk2;

public class d_2 {
    private final rk2 loader;

    public d_2(Context context, rk2 loader) {
        this.loader = loader;
    }

    public void a(e_2 request) {
        loader.load();
    }
}
