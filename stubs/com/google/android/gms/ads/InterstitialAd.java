// Stand-in for the Google Mobile Ads interstitial: loads a blank ad at once and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private AdListener listener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    // Loads a blank ad; the listener hears of it on the main thread, as with a real load.
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    // Shows the ad: there is nothing to see.
    public void show() {
        Log.d("Interstitial", "shown " + adUnitId + " in " + context.getClass().getSimpleName());
    }
}
