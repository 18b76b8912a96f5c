// Stand-in for the Google Mobile Ads SDK: RewardedVideoAdListener. The rewarded video engine (ch)
// reports a load to onRewardedVideoAdLoaded, and a watched ad to onRewarded and then B().
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    void onRewardedVideoAdLoaded();

    void D();

    void k0();

    void j0();

    void h0();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void B();

    void onRewarded(RewardItem reward);
}
