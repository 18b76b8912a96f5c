// Stand-in for the Google Mobile Ads SDK: AdListener. onAdFailedToLoad(code) hears a failed load,
// onAdClosed() a closed ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
