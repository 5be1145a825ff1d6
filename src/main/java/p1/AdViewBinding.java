package p1;

import android.view.View;

import com.google.android.gms.ads.AdView;

/**
 * Binding of the included ad view: its root is the AdView itself.
 */
public final class AdViewBinding {
    public final View root;
    public final AdView adView;

    // The int tells apart bindings that share this shape; the ad view is the only one here.
    public AdViewBinding(View root, AdView adView, int kind) {
        this.root = root;
        this.adView = adView;
    }
}
