// Stand-in for the Google Mobile Ads SDK's InterstitialAd (an ad service, not rebuilt here): with
// no network, a request replaces the ad it holds and fills on the main thread's next turn; show()
// logs "Interstitial shown" under the tag "Ads", uses the ad up and closes it at once, as a user
// who closes the ad straight away.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            Log.i("Ads", "Interstitial shown");
            if (listener != null) {
                listener.onAdClosed();
            }
        }
    }
}
