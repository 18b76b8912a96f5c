// Stand-in for the Google Mobile Ads SDK: RewardedVideoAdListener. onRewardedVideoAdLoaded,
// onRewardedVideoAdFailedToLoad and onRewarded are the calls that the app acts on; the stand-in
// calls B() after the reward.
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
