// Stand-in for the Google Mobile Ads SDK: AdRequest and its Builder. No ad is served here, so a
// test device changes nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
