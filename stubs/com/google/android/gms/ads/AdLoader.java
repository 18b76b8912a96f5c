// Stand-in for the Google Mobile Ads SDK: AdLoader; loadAd(request) loads a native ad.
package com.google.android.gms.ads;

import android.content.Context;

import c.c.b.b.g.a.rk2;

public class AdLoader {
    private final rk2 loader;

    public AdLoader(Context context, rk2 loader) {
        this.loader = loader;
    }

    public void loadAd(AdRequest request) {
        loader.load();
    }
}
