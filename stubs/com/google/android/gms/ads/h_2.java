// Stand-in for the Google Mobile Ads interstitial: loads a blank ad at once and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class h_2 {

    private final Context context;
    private String adUnitId;
    private AdListener listener;

    public h_2(Context context) {
        this.context = context;
    }

    // Sets the ad unit id.
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // Sets the listener.
    public void a(AdListener listener) {
        this.listener = listener;
    }

    // Loads a blank ad; the listener hears of it on the main thread, as with a real load.
    public void a(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.d();
                }
            }
        });
    }

    // Shows the ad: there is nothing to see.
    public void b() {
        Log.d("Interstitial", "shown " + adUnitId + " in " + context.getClass().getSimpleName());
    }
}
