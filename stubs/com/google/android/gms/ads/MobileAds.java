// Stand-in for the Google Mobile Ads initialiser; there is no SDK to start.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String appId) {
        Log.d("MobileAds", "initialised for " + appId);
    }
}
