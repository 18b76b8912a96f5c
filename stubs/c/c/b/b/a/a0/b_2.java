// Stand-in for the Google Mobile Ads SDK: RewardedVideoAd (short name b); a(adUnitId, request)
// loads it.
package c.c.b.b.a.a0;

import c.c.b.b.a.e_2;

public abstract class b_2 {
    public abstract void a(String adUnitId, e_2 request);
}
