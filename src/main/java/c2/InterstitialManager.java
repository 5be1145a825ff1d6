/*
 * Requests an interstitial ad for the menu activity and keeps the loaded ad in a public field that
 * other menu code reads; loadAd may be called again, as AdLoadListener does after a dismissal, and
 * each loaded ad replaces the kept one.
 */
package c2;

import android.app.Activity;

import a3.Interstitial;

import com.google.android.gms.ads.AdRequest;

/**
 * Loads the menu's interstitial and keeps it; interstitialAd stays null until one has loaded.
 */
public final class InterstitialManager {
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    private final Activity activity;
    public int launchCount;
    public Interstitial interstitialAd;

    public InterstitialManager(Activity activity) {
        this.activity = activity;
    }

    public void loadAd() {
        AdRequest request = new AdRequest.Builder().build();
        Interstitial.load(activity, AD_UNIT_ID, request, new Interstitial.LoadCallback() {
            @Override
            public void onAdLoaded(Interstitial ad) {
                interstitialAd = ad;
            }
        });
    }
}
