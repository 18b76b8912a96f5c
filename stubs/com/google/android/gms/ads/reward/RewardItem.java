// Stand-in for the Google Mobile Ads SDK: the reward item that a watched rewarded ad grants.
package com.google.android.gms.ads.reward;

public class RewardItem {
}
