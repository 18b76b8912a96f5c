// Stand-in for the Google Mobile Ads SDK: the wrapper of an AdListener.
package c.c.b.b.g.a;

import com.google.android.gms.ads.AdListener;

public class hj2 {
    public final AdListener listener;

    public hj2(AdListener listener) {
        this.listener = listener;
    }
}
