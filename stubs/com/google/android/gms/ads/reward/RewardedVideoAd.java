// Stand-in for the Google Mobile Ads SDK: RewardedVideoAd; loadAd(adUnitId, request) loads it.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public abstract class RewardedVideoAd {
    public abstract void loadAd(String adUnitId, AdRequest request);
}
