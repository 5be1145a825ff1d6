/*
 * Lets the player cycle through four languages and three levels and switch sound on or off,
 * storing each choice in the "stats" preferences as soon as it changes. onCreate reads the saved
 * language, level and sound, applies the language to the base context's locale, and then sets the
 * images and the toggle from those values. updateLanguageImage and updateLevelImage also set
 * languageIndex and levelIndex, which the next and previous methods step through in a ring. Each
 * step swaps the image and saves the matching code.
 */
package com.pelreza.kryptoleksa;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

public class SettingsScreen extends Activity{
	 private static boolean soundEnabled=true;
	 public static SoundPool soundPool;
	 public static int []soundIds;
	private ToggleButton soundToggle;
	
	
	ImageView languageImage;
	ImageView levelImage;
	
	private String language="";
	/**
	 * Holds "0", "1" or "2" after loadLevel. If nothing is saved it becomes "1".
	 */
	private String level="0";
	
	/**
	 * Values 1 to 4 stand for "en", "el", "es" and "it" in that order, and both cycle methods wrap
	 * at the ends.
	 */
	private int  languageIndex=1;
	/**
	 * Values 1 to 3 pair with the saved level strings "0" to "2", one less than the index.
	 */
	private int levelIndex=1;
	
	
	 public static void playClickSound(){
			
			if(soundEnabled)
		     soundPool.play(soundIds[0], 100, 100, 1, 0, 1.0f);
		}
	
	 
	 private void openPrivacyPolicy() {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse("http://www.appmaker.example/en/about/privacy-policy.html"));
		    startActivity(i);			
		}

	 
/**
 * Steps backward and wraps from easy to hard. For example, index 2 moves to 1, shows the easy
 * image and saves "0". An index outside 1..3 falls through every branch unchanged.
 */
public void previousLevel(){
	
	
	if (levelIndex==1){
		
		levelIndex= 3;
		levelImage.setImageResource(R.drawable.hard);
		saveLevel("2");	
		return;}
		
	if (levelIndex==2){
		levelIndex= levelIndex-1;
		levelImage.setImageResource(R.drawable.easy);
		saveLevel("0");	
		return;}
		
		if (levelIndex==3){
			levelIndex= levelIndex-1;
			levelImage.setImageResource(R.drawable.normal);
			saveLevel("1");	}
	
}


  /**
   * Sets the JVM default locale and updates the base context's resource configuration. Only
   * resources looked up after this call use the new locale.
   */
  public void setLocale(String language) {	      

		          Locale locale = new Locale(language); 
		          Locale.setDefault(locale); 
		          Configuration config = new Configuration(); 
		          config.locale = locale; 
		          getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics()); 
		        
		    }

  
  public void setSoundToggle(boolean soundEnabled) {
		soundToggle.setChecked(soundEnabled);  	
	}


/**
 * Steps backward through en, el, es, it and wraps from 1 (English) to 4 (Italian), saving the new
 * code each time.
 */
public void previousLanguage(){
		
	
	if (languageIndex==1){
		
		languageIndex= 4;
		languageImage.setImageResource(R.drawable.italian);
		saveLanguage("it");	
		return;}
		
	if (languageIndex==2){
		languageIndex= languageIndex-1;
		languageImage.setImageResource(R.drawable.english);
		saveLanguage("en");	
		return;}
		
		if (languageIndex==3){
			languageIndex= languageIndex-1;
			languageImage.setImageResource(R.drawable.greek);
			saveLanguage("el");	
			return;}
			
			if (languageIndex==4){
				languageIndex= languageIndex-1;			
				languageImage.setImageResource(R.drawable.spanish);
				saveLanguage("es");	
				
				}
	
}

 
	/**
	 * apply() writes in the background. saveSound below uses commit(), which writes before
	 * returning.
	 */
	void saveLanguage(String language){
	    SharedPreferences prefs = getSharedPreferences("stats", MODE_PRIVATE);
	    SharedPreferences.Editor editor= prefs.edit();	    
	    editor.putString("language", language);   	    
	    editor.apply();
	}
	

	/**
	 * Called from toggleSound with the flag's new value, so the stored setting matches what
	 * playClickSound now uses.
	 */
	void saveSound(boolean soundEnabled){
	    SharedPreferences prefs = getSharedPreferences("stats", MODE_PRIVATE);
	    SharedPreferences.Editor editor= prefs.edit();
	    editor.putBoolean("sound", soundEnabled);   
	    editor.commit();
	}
	
    /**
     * Asks the AdView in the layout for a banner with a default request.
     */
    public void loadAds() {
    AdView adView = (AdView) findViewById(R.id.adView);
    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
     adView.loadAd(adRequestBuilder.build());
     
    
  }
	
	
	/**
	 * Stores the level as a string code, which loadLevel and updateLevelImage read back.
	 */
	void saveLevel(String level){
	    SharedPreferences prefs = getSharedPreferences("stats", MODE_PRIVATE);
	    SharedPreferences.Editor editor= prefs.edit();	    
	    editor.putString("level", level);   
	    editor.apply();
	
	}
	


	/**
	 * Dispatches taps by view id. Tapping the language or level image acts the same as its next
	 * button.
	 */
	public void clicked(View view) {
		
		switch (view.getId()) {

	     case R.id.buttonNext:
	     	playClickSound();
	        nextLanguage();
	        break;    
	        
	     case R.id.buttonBack:
	     	playClickSound();
	     	previousLanguage();
	     	break;
	     	
	     case R.id.languageImageview:
	        	playClickSound();
	            nextLanguage();
	            break; 
	     case R.id.levelImageview:
		        	playClickSound();
		            nextLevel();
		            break; 
		     case R.id.buttonNextLevel:
			        	playClickSound();
			            nextLevel();
			            break; 
			     case R.id.buttonBackLevel:
				        	playClickSound();
				            previousLevel();
				            break; 	            
	       
	     // The click plays before toggleSound runs. So turning sound off still clicks, and turning
	     // it on is silent.
	     case R.id.toggle:
	     	playClickSound();
	     	
	     	toggleSound();
	     	break;
	     	
	     case R.id.privacy:
	      	playClickSound();
	      	
	      	openPrivacyPolicy();
	      	break;
	      	
	     }
		
      }


/**
 * Steps forward through easy, normal and hard, wrapping from hard back to easy and saving "0".
 */
public void nextLevel() {

	if (levelIndex==1){
		
		levelIndex= levelIndex+1;
		levelImage.setImageResource(R.drawable.normal);
		saveLevel("1");	
		return;}
		
	if (levelIndex==2){
		levelIndex= levelIndex+1;
		levelImage.setImageResource(R.drawable.hard);
		saveLevel("2");	
		return;}
		
		if (levelIndex==3){
			levelIndex= 1;
			levelImage.setImageResource(R.drawable.easy);
			saveLevel("0");	
			
			}
	
	
}
	
	
/**
 * Steps forward from en to el, es, it and back to en, saving each code. After it, previousLanguage
 * returns to the same code.
 */
public void nextLanguage() {


	if (languageIndex==1){
		
		languageIndex= languageIndex+1;
		languageImage.setImageResource(R.drawable.greek);
		saveLanguage("el");	
		return;}
		
	if (languageIndex==2){
		languageIndex= languageIndex+1;
		languageImage.setImageResource(R.drawable.spanish);
		saveLanguage("es");	
		return;}
		
		if (languageIndex==3){
			languageIndex= languageIndex+1;
			languageImage.setImageResource(R.drawable.italian);
			saveLanguage("it");	
			return;}
			
			if (languageIndex==4){

				languageIndex= 1;
				languageImage.setImageResource(R.drawable.english);
				saveLanguage("en");	
				}
		
	}

/**
 * Uses the device_language string resource when no language has been saved. Both values are
 * logged.
 */
public void loadLanguage() {
	 SharedPreferences prefs = getSharedPreferences("stats", MODE_PRIVATE);
     language= prefs.getString("language", "");
     
     Log.d("Κρυπτόλεξα",language);
     
     if(language.equals("")){
     language=this.getResources().getString(R.string.device_language);
     Log.d("kryptoleksa",language);}
}


public void loadLevel() {
	 SharedPreferences prefs = getSharedPreferences("stats", MODE_PRIVATE);
	 level= prefs.getString("level", "1");  
	
}

/**
 * Refreshes the static sound flag shared with playClickSound, defaulting to on.
 */
public void loadSound() {
	 SharedPreferences prefs = getSharedPreferences("stats", MODE_PRIVATE);
     soundEnabled= prefs.getBoolean("sound", true); 
	
}



/**
 * Only the four known codes change the locale. Any other value, including a device_language
 * outside them, leaves the locale as it is.
 */
public void applyLanguage() {
	 
	 
   if (language.equals("en"))
   setLocale("en");
   
   if (language.equals("el"))
	   setLocale("el");
   
   if (language.equals("it"))
	   setLocale("it");
   
   if (language.equals("es"))
	   setLocale("es");
}




	
	/**
	 * An unrecognised code leaves the layout's image in place and languageIndex at its initial 1.
	 * Because of that, the next step starts from English.
	 */
	public void updateLanguageImage() {
		
		   if (language.equals("en")){
			   languageImage.setImageResource(R.drawable.english); 	
			   languageIndex=1;}
			   
		   if (language.equals("el")){
			   languageImage.setImageResource(R.drawable.greek);   		
			   languageIndex=2;}
			   
		   if (language.equals("it")){
			   languageImage.setImageResource(R.drawable.italian);   	
			   languageIndex=4;}
			   
		   if (language.equals("es")){
			   languageImage.setImageResource(R.drawable.spanish); 
			   languageIndex=3;}
	
	}


/**
 * Sets both the image and levelIndex from the saved code. For example, "2" shows hard and sets
 * index 3.
 */
public void updateLevelImage() {
	
	   if (level.equals("0")){
		   levelImage.setImageResource(R.drawable.easy);  	
		   levelIndex=1;
		   }
		   
	   if (level.equals("1")){
		   levelImage.setImageResource(R.drawable.normal);   	
		   levelIndex=2;
		   }
		   
	   if (level.equals("2")){
		   levelImage.setImageResource(R.drawable.hard);   	
		   levelIndex=3;
		   }
		   

}
	
	/**
	 * Flips the static flag so that later clicks follow it, then saves it. The ToggleButton
	 * changes its own checked state.
	 */
	public void toggleSound() {
		if(soundEnabled)
		     soundEnabled=false;
		     else
		     soundEnabled=true;
		
		 saveSound(soundEnabled);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		
		languageImage=(ImageView) findViewById(R.id.languageImageview);
		levelImage=(ImageView) findViewById(R.id.levelImageview);
		soundToggle=(ToggleButton) findViewById(R.id.toggle);
		
		
		 // The pool of an earlier settings screen is released.
		 if (soundPool != null)
			 soundPool.release();
		 soundPool = new SoundPool(7, AudioManager.STREAM_MUSIC, 0);
			soundIds=new int[4];
			soundIds[0]=soundPool.load(this, R.raw.click, 1) ;
		
			
			// The loads must run first, because applyLanguage and the update methods read the
			// fields they fill.
			loadLanguage();
			loadLevel();
			loadSound();
			applyLanguage();
			updateLanguageImage();
			setSoundToggle(soundEnabled);
			updateLevelImage();
			
	    	// Reads the launch count kept in the separate "apprater" preferences file.
	    	SharedPreferences prefs = getSharedPreferences("apprater", MODE_PRIVATE);
	        long launch_count = prefs.getLong("launch_count", 0); 
	   	   
	        // Shows the interstitial only when menuHelper reports one is loaded.
	        if (MainScreen.menuHelper.isLoaded() && launch_count%1==0){
	            MainScreen.menuHelper.showAd();

			   
		   }
	        loadAds();
	   
	}
	
	
	@Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
	
	
}
