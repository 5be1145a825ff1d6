package z1;

import android.util.Log;

import com.pelreza.kryptoleksa.MainScreenActivity;

import x2.ContentCallback;

/**
 * Content callback of the menu's interstitial: once an ad is dismissed, the next one is loaded.
 */
public final class AdLoadListener implements ContentCallback {
    private final MainScreenActivity activity;
    private final int slot;

    public AdLoadListener(MainScreenActivity activity, int slot) {
        this.activity = activity;
        this.slot = slot;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("MainScreenActivity", "ad " + slot + " dismissed, loading the next");
        activity.interstitial.loadAd();
    }
}
