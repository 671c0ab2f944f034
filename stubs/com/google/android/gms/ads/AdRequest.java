// Stand-in for the Google Mobile Ads SDK's AdRequest (an ad service, not rebuilt here): only the
// members the app calls. It asks no server.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public Builder addKeyword(String keyword) {
            return this;
        }

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
