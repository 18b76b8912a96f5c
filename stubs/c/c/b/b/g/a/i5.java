// Stand-in for the Google Mobile Ads SDK: the wrapper of a native ad listener.
package c.c.b.b.g.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class i5 {
    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    public i5(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
