// Stand-in for the Google Mobile Ads banner view: an empty view that layouts can hold; no ads, no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        // There is no ad service here, so the banner stays blank.
    }
}
