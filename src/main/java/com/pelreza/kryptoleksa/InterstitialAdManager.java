package com.pelreza.kryptoleksa;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Reuses the ad while it is loaded and builds a fresh InterstitialAd after each use; each manager keeps its
 * own interstitial.
 */
public class InterstitialAdManager {

	InterstitialAd interstitial;
	/**
	 * Set only by the listener's onAdLoaded() callback and cleared in showAd.
	 */
	private boolean loaded;
	private Context context;
	private String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

	public InterstitialAdManager(Context context) {
        this.context = context;
		loadAd(context);
        
	}
	
	private void loadAd(Context context){
		
		interstitial = new InterstitialAd(context);
	    // Insert the Ad Unit ID
	    interstitial.setAdUnitId(adUnitId);

	    interstitial.setAdListener(new AdListener() {
	  	  @Override
	  	  public void onAdFailedToLoad(int errorCode) {
	  	    
	  	  }


	  	@Override
	  	public void onAdLoaded() {
	  		// Ad is ready to be shown
	  		  loaded = true;
	  	  }
	  	 
	  	}); 
	    
	    // Create ad request.
	    AdRequest adRequest = new AdRequest.Builder().build();

	    // Begin loading your interstitial.
	    interstitial.loadAd(adRequest);
	    
	}
	
	

	
	
	
	public boolean isLoaded(){
		return this.loaded;
	}
	
	public void showAd(){
		// Nothing happens until onAdLoaded() has fired; a failed load leaves loaded false and starts no new
		// request.
		if(loaded){
			interstitial.show();
			loaded = false;
			loadAd(context);
		}
	}
}
