package com.pelreza.kryptoleksa;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.h_2;

/**
 * Reuses the ad while it is loaded and builds a fresh h_2 after each use; each manager keeps its
 * own interstitial.
 */
public class InterstitialAdManager {

	h_2 interstitial;
	/**
	 * Set only by the listener's d() callback and cleared in showAd.
	 */
	private boolean loaded;
	private Context context;
	private String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

	public InterstitialAdManager(Context context) {
        this.context = context;
		loadAd(context);
        
	}
	
	private void loadAd(Context context){
		
		interstitial = new h_2(context);
	    // Insert the Ad Unit ID
	    interstitial.a(adUnitId);

	    interstitial.a(new AdListener() {
	  	  @Override
	  	  public void onAdFailedToLoad(int errorCode) {
	  	    
	  	  }


	  	@Override
	  	public void d() {
	  		// Ad is ready to be shown
	  		  loaded = true;
	  	  }
	  	 
	  	}); 
	    
	    // Create ad request.
	    AdRequest adRequest = new AdRequest.Builder().build();

	    // Begin loading your interstitial.
	    interstitial.a(adRequest);
	    
	}
	
	

	
	
	
	public boolean isLoaded(){
		return this.loaded;
	}
	
	public void showAd(){
		// Nothing happens until d() has fired; a failed load leaves loaded false and starts no new
		// request.
		if(loaded){
			interstitial.b();
			loaded = false;
			loadAd(context);
		}
	}
}
