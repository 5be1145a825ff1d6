/*
 * Shows a ten-rank high-score table for one of three difficulty tiers, read from the "stats"
 * preferences. onCreate shows the easy tier first. Each tier button in clicked does four things in
 * order: it reloads the shared scores, names and dates arrays from that tier's keys, turns them
 * into rows with buildEntries, installs a new HighscoreAdapter on the list, and then calls
 * selectDifficulty to move the button highlight. A load must run before buildEntries, because
 * buildEntries reads whatever tier the arrays hold.
 */
package com.pelreza.kryptoleksa;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class ScoreScreen extends Activity {
	
	/**
	 * Slot 0 is never written or read. Slots 1..10 hold ranks 1..10 of whichever tier was loaded
	 * last, and each load method overwrites all three arrays together.
	 */
	public int[] scores=new int [11];
	public String[] names=new String [11];
	public String[] dates=new String [11];
	/**
	 * After any call to selectDifficulty exactly one of these three flags is true. The easy flag
	 * starts true to match the pressed easy background that onCreate sets.
	 */
	public boolean easyMode = true;
	public boolean normalMode = false;
	public boolean hardMode = false;
	public Button easyButton;
	public Button normalButton;
	public Button hardButton;
	
	
	
	 /**
	  * This flag is static and read by playClickSound. loadSoundSetting refreshes it from the
	  * "sound" preference, which defaults to true.
	  */
	 private static boolean soundEnabled=true;
	 public static SoundPool soundPool;
	 public static int []soundIds;
	 /**
	  * This list is rebuilt on every tier switch, and the new adapter is built over it.
	  */
	 ArrayList<WordRow> highscores;	
	 
	 
	/**
	 * 1 selects easy, 2 normal and 3 hard, and any other value changes nothing. If the tier is
	 * already selected the method returns before touching the backgrounds, so repeated taps leave
	 * them as they are. Otherwise it gives the chosen button its pressed drawable and resets the
	 * other two.
	 */
	private void selectDifficulty(int difficulty) {
			
			if (difficulty==1)
			{
				if (easyMode)
					return;
				
				easyMode=true;
				normalMode=false;
				hardMode=false;
				
				easyButton.setBackgroundResource(R.drawable.bteasy_pressed);
				normalButton.setBackgroundResource(R.drawable.btnormal);
				hardButton.setBackgroundResource(R.drawable.bthard);
				
			}
			
			else if(difficulty==2)
			{
				if (normalMode)
					return;
				
				normalMode=true;
				hardMode=false;
				easyMode=false;
				
				normalButton.setBackgroundResource(R.drawable.btnormal_pressed);
				easyButton.setBackgroundResource(R.drawable.bteasy);
				hardButton.setBackgroundResource(R.drawable.bthard);
				
			}

			else if (difficulty==3)
			{
				if (hardMode)
					return;
				
				normalMode=false;
				hardMode=true;
				easyMode=false;	
				
				normalButton.setBackgroundResource(R.drawable.btnormal);
				easyButton.setBackgroundResource(R.drawable.bteasy);
				hardButton.setBackgroundResource(R.drawable.bthard_pressed);
				
			}		
				
		}

	 
	 /**
	  * Plays the click in soundIds[0] at priority 1, with no loop and at normal rate, and only
	  * when sound is on. onCreate must have created the pool first.
	  */
	 public static void playClickSound(){
			
			if(soundEnabled)
		     soundPool.play(soundIds[0], 100, 100, 1, 0, 1.0f);
		}

	
	/**
	 * Builds one row per rank 1..10. Each row keeps its rank, so a gap still shows the original
	 * number. Slots with a score of 0 or less are left out, so an empty table gives an empty list.
	 */
	private ArrayList<WordRow> buildEntries() {
		ArrayList<WordRow> entries = new ArrayList<WordRow>();   //creating an arrayList that  holds WordRow objects
		 
		 
		// The bound of 11 matches the array length, and starting at 1 skips the unused slot 0.
		for (int i=1;i<11;i++)
		{
			WordRow tempEntry= new WordRow();
			tempEntry.rank=i;
			tempEntry.name=names[i];
			tempEntry.date=dates[i];
			tempEntry.score=scores[i];
			
			// Keys that were never saved load as 0, so unfilled ranks are dropped here.
			if(tempEntry.score>0)
				entries.add(tempEntry);
		}
		
		return entries;
	}

	

	/**
	 * Reads keys "easyscoreN", "easynameN" and "easydateN" for N = 1..10, with defaults of 0 and
	 * "". Every slot 1..10 is overwritten, so no row from a previously shown tier survives.
	 */
	void loadEasyScores(){
	    SharedPreferences prefs = getSharedPreferences("stats", MODE_PRIVATE);
        scores[1] = prefs.getInt("easyscore1", 0); 
        scores[2] = prefs.getInt("easyscore2", 0); 
        scores[3] = prefs.getInt("easyscore3", 0); 
        scores[4] = prefs.getInt("easyscore4", 0); 
        scores[5] = prefs.getInt("easyscore5", 0); 
        scores[6] = prefs.getInt("easyscore6", 0); 
        scores[7] = prefs.getInt("easyscore7", 0); 
        scores[8] = prefs.getInt("easyscore8", 0); 
        scores[9] = prefs.getInt("easyscore9", 0); 
        scores[10] = prefs.getInt("easyscore10", 0); 
        names[1]= prefs.getString("easyname1", "");
        names[2]= prefs.getString("easyname2", "");
        names[3]= prefs.getString("easyname3", "");
        names[4]= prefs.getString("easyname4", "");
        names[5]= prefs.getString("easyname5", "");
        names[6]= prefs.getString("easyname6", "");
        names[7]= prefs.getString("easyname7", "");
        names[8]= prefs.getString("easyname8", "");
        names[9]= prefs.getString("easyname9", "");
        names[10]= prefs.getString("easyname10", "");
        dates[1]= prefs.getString("easydate1", "");
        dates[2]= prefs.getString("easydate2", "");
        dates[3]= prefs.getString("easydate3", "");
        dates[4]= prefs.getString("easydate4", "");
        dates[5]= prefs.getString("easydate5", "");
        dates[6]= prefs.getString("easydate6", "");
        dates[7]= prefs.getString("easydate7", "");
        dates[8]= prefs.getString("easydate8", "");
        dates[9]= prefs.getString("easydate9", "");
        dates[10]= prefs.getString("easydate10", "");
        	    
	}
	
	
	/**
	 * Same key layout with the "hard" prefix. It fills the same three arrays, replacing any tier
	 * loaded before.
	 */
	void loadHardScores(){
	    SharedPreferences prefs = getSharedPreferences("stats", MODE_PRIVATE);
        scores[1] = prefs.getInt("hardscore1", 0); 
        scores[2] = prefs.getInt("hardscore2", 0); 
        scores[3] = prefs.getInt("hardscore3", 0); 
        scores[4] = prefs.getInt("hardscore4", 0); 
        scores[5] = prefs.getInt("hardscore5", 0); 
        scores[6] = prefs.getInt("hardscore6", 0); 
        scores[7] = prefs.getInt("hardscore7", 0); 
        scores[8] = prefs.getInt("hardscore8", 0); 
        scores[9] = prefs.getInt("hardscore9", 0); 
        scores[10] = prefs.getInt("hardscore10", 0); 
        names[1]= prefs.getString("hardname1", "");
        names[2]= prefs.getString("hardname2", "");
        names[3]= prefs.getString("hardname3", "");
        names[4]= prefs.getString("hardname4", "");
        names[5]= prefs.getString("hardname5", "");
        names[6]= prefs.getString("hardname6", "");
        names[7]= prefs.getString("hardname7", "");
        names[8]= prefs.getString("hardname8", "");
        names[9]= prefs.getString("hardname9", "");
        names[10]= prefs.getString("hardname10", "");
        dates[1]= prefs.getString("harddate1", "");
        dates[2]= prefs.getString("harddate2", "");
        dates[3]= prefs.getString("harddate3", "");
        dates[4]= prefs.getString("harddate4", "");
        dates[5]= prefs.getString("harddate5", "");
        dates[6]= prefs.getString("harddate6", "");
        dates[7]= prefs.getString("harddate7", "");
        dates[8]= prefs.getString("harddate8", "");
        dates[9]= prefs.getString("harddate9", "");
        dates[10]= prefs.getString("harddate10", "");

	}
	
	/**
	 * Same key layout with the "normal" prefix. clicked calls it for the normal button.
	 */
	void loadNormalScores(){
	    SharedPreferences prefs = getSharedPreferences("stats", MODE_PRIVATE);
        scores[1] = prefs.getInt("normalscore1", 0); 
        scores[2] = prefs.getInt("normalscore2", 0); 
        scores[3] = prefs.getInt("normalscore3", 0); 
        scores[4] = prefs.getInt("normalscore4", 0); 
        scores[5] = prefs.getInt("normalscore5", 0); 
        scores[6] = prefs.getInt("normalscore6", 0); 
        scores[7] = prefs.getInt("normalscore7", 0); 
        scores[8] = prefs.getInt("normalscore8", 0); 
        scores[9] = prefs.getInt("normalscore9", 0); 
        scores[10] = prefs.getInt("normalscore10", 0); 
        names[1]= prefs.getString("normalname1", "");
        names[2]= prefs.getString("normalname2", "");
        names[3]= prefs.getString("normalname3", "");
        names[4]= prefs.getString("normalname4", "");
        names[5]= prefs.getString("normalname5", "");
        names[6]= prefs.getString("normalname6", "");
        names[7]= prefs.getString("normalname7", "");
        names[8]= prefs.getString("normalname8", "");
        names[9]= prefs.getString("normalname9", "");
        names[10]= prefs.getString("normalname10", "");
        dates[1]= prefs.getString("normaldate1", "");
        dates[2]= prefs.getString("normaldate2", "");
        dates[3]= prefs.getString("normaldate3", "");
        dates[4]= prefs.getString("normaldate4", "");
        dates[5]= prefs.getString("normaldate5", "");
        dates[6]= prefs.getString("normaldate6", "");
        dates[7]= prefs.getString("normaldate7", "");
        dates[8]= prefs.getString("normaldate8", "");
        dates[9]= prefs.getString("normaldate9", "");
        dates[10]= prefs.getString("normaldate10", "");

	}

	
	
	 
 /**
  * The adapter is an inner class so that getView can reach the activity's getSystemService.
  */
 private class HighscoreAdapter extends ArrayAdapter<WordRow> {  
       
    /**
     * This is the same list passed to super, and getView indexes it by list position.
     */
    private ArrayList<WordRow> entries;   //We need to keep a private reference.
         
        public HighscoreAdapter(Context context, int textViewResourceId, ArrayList<WordRow> entries) {
                super(context, textViewResourceId, entries);
         
                this.entries = entries;
        }
         
        /**
         * convertView is never reused, so a new row is inflated on every call. The rank column
         * shows rank with a dot, e.g. rank 3 shows "3.".
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {  //the last two arguments can be ignored
                // A fresh view is inflated with no parent for every row, so each row is built from
                // scratch.
                LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View v = vi.inflate(R.layout.highscore_item, null);
                TextView onoma = (TextView) v.findViewById(R.id.onoma);
                onoma.setText(entries.get(position).name);
                TextView score = (TextView) v.findViewById(R.id.score);
                TextView katataksi = (TextView) v.findViewById(R.id.katataksi);
                TextView date = (TextView) v.findViewById(R.id.date);
                
                
                // The stored rank is shown rather than position + 1. For example, if only ranks 1
                // and 3 score above zero, position 1 shows "3.".
                katataksi.setText(Integer.toString(entries.get(position).rank) + ".");
                score.setText(Integer.toString(entries.get(position).score));
                date.setText(entries.get(position).date);
                
                
                
                
                return v;

        }
	
  }//HighscoreAdapter

 /**
  * Handles clicks on the tier and online buttons, chosen by view id. Each tier case plays the
  * click, loads that tier's preferences, rebuilds highscores, and sets a new adapter before
  * updating the highlight.
  */
 public void clicked(View view) {
	 
	    HighscoreAdapter adapter;
	    ListView lv = (ListView) findViewById(R.id.lv);

	 switch (view.getId()) {
     case R.id.bt_normal:
    	playClickSound();
     	loadNormalScores();
		highscores=buildEntries();
		adapter=new HighscoreAdapter(this, R.layout.highscore_item, highscores);
		lv.setAdapter(adapter);
     	// The list is reloaded even when selectDifficulty returns early for an already selected
     	// tier. The early return only skips the background change.
     	selectDifficulty(2);
         break;
         
    case R.id.bt_easy:
    	playClickSound();
    	loadEasyScores();
 		highscores=buildEntries();
 		adapter=new HighscoreAdapter(this, R.layout.highscore_item, highscores);
 		lv.setAdapter(adapter);
   	 	selectDifficulty(1);
         break;
        
    case R.id.bt_hard:
    	playClickSound();
   	 	loadHardScores();
		highscores=buildEntries();
		adapter=new HighscoreAdapter(this, R.layout.highscore_item, highscores);
		lv.setAdapter(adapter);
   	 	selectDifficulty(3);
        break;
        
    // This case only plays the click and does nothing else.
    case R.id.bt_online:
    	playClickSound();
        break;
        
    }


	 }
	
	
	/**
	 * Reads the "played" count from the same "stats" file that holds the scores.
	 */
	public void readPlayCount(){
		SharedPreferences prefs = getSharedPreferences("stats", MODE_PRIVATE);
		prefs.getInt("played", 0); 
		
	}
	
	/**
	 * Copies the saved "sound" choice into the static flag, so later playClickSound calls follow
	 * it.
	 */
	public void loadSoundSetting() {
		 SharedPreferences prefs = getSharedPreferences("stats", MODE_PRIVATE);
	        soundEnabled= prefs.getBoolean("sound", true); 
		
	}

	/**
	 * Creates the click pool, finds the three tier buttons, reads the sound setting, and shows the
	 * easy table.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call in this method.
		setContentView(R.layout.score);
		
		// Allows up to 7 streams, but only the click sample in soundIds[0] is loaded. The pool of an
		// earlier score screen is released.
		if (soundPool != null)
			soundPool.release();
		// The pool plays up to 7 streams on the music stream. It is static, so playClickSound can
		// use it without an instance.
		soundPool = new SoundPool(7, AudioManager.STREAM_MUSIC, 0);
		soundIds=new int[4];
		soundIds[0]=soundPool.load(this, R.raw.click, 1) ;

		// These lookups fill the button fields that selectDifficulty changes later. A tier click
		// arriving before they are set would have no buttons to update.
		easyButton=(Button) findViewById(R.id.bt_easy);
		normalButton=(Button) findViewById(R.id.bt_normal);
		hardButton=(Button) findViewById(R.id.bt_hard);

		loadSoundSetting();
		readPlayCount();

		
		// This matches easyMode starting true, so a first tap on easy returns early in
		// selectDifficulty.
		easyButton.setBackgroundResource(R.drawable.bteasy_pressed);
	    
		ListView lv = (ListView) findViewById(R.id.lv);
		// Loading easy first keeps the shown table consistent with easyMode and the pressed easy
		// button.
		loadEasyScores();
		highscores=buildEntries();
		lv.setAdapter(new HighscoreAdapter(this, R.layout.highscore_item, highscores));
		
		
	}

}
