// Stand-in for the Google Mobile Ads SDK: the holder of the rewarded ad's listener.
package c.c.b.b.g.a;

import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class lh {
    public RewardedVideoAdListener c;
}
