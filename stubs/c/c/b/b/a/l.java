// Stand-in for the Google Mobile Ads SDK: InterstitialAd (short name l). A request loads it at
// once; shown (g), it is closed at once, so its listener's n() runs.
package c.c.b.b.a;

import android.content.Context;

public class l {
    private c_2 listener;
    private boolean loaded;

    public l(Context context) {
    }

    public void e(String adUnitId) {
    }

    public void d(c_2 listener) {
        this.listener = listener;
    }

    public boolean b() {
        return false;
    }

    public boolean a() {
        return loaded;
    }

    public void c(e_2 request) {
        loaded = true;
    }

    public void g() {
        loaded = false;
        if (listener != null) {
            listener.n();
        }
    }
}
