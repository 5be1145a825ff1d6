// Stand-in for the ads SDK's interstitial ad: loading gives a blank ad at once.
package a3;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.LoadedInterstitial;

public abstract class Interstitial {

    public interface LoadCallback {
        void onAdLoaded(Interstitial ad);
    }

    public static void load(Context context, String adUnitId, AdRequest request, LoadCallback callback) {
        callback.onAdLoaded(new LoadedInterstitial());
    }
}
