// Stand-in for the ads SDK's loaded interstitial: a blank ad with its service.
package com.google.android.gms.internal.ads;

import a3.Interstitial;

import x2.InterstitialService;

public final class LoadedInterstitial extends Interstitial {
    public final InterstitialService service = new InterstitialService();
}
