// Stand-in for the Google Mobile Ads SDK: the holder of the shared rewarded video ad; a is its
// lock, b the ad.
package c.c.b.b.g.a;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class pm2 {
    private static final pm2 INSTANCE = new pm2();
    public final Object a = new Object();
    public RewardedVideoAd b;

    public static pm2 a() {
        return INSTANCE;
    }
}
