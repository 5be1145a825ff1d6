/*
 * Shows the end-of-round screen. It reads the round's time, words, category ids and mode from the
 * launching intent, turns the time into a score, and lists the matching question entries, with an
 * info dialog for longer meanings. The score is checked against a ten-entry table for the level
 * stored in the "stats" preferences. If it beats the tenth entry, a name dialog appears, and on OK
 * the table is shifted and written back. onCreate must read in this order: sound flag, intent
 * extras, score, level, then that level's table, because each step uses fields set by the step
 * before. Buttons and back restart the game, open scores or leave, and most of these paths
 * broadcast "finish_activity" first.
 */
package com.pelreza.kryptoleksa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class GameOverScreen extends Activity {
	/**
	 * Static, so the flag read by loadSound lasts across instances and is visible to the static
	 * playClickSound; it stays on until preferences are read.
	 */
	private static boolean soundEnabled = true;
	/**
	 * Static pool rebuilt in each onCreate; playClickSound uses it, so it needs some instance to
	 * have been created first.
	 */
	public static SoundPool soundPool;
	/**
	 * Sample ids returned by soundPool.load; of the four slots allocated, only slot 0, the click,
	 * is filled.
	 */
	public static int[] soundIds;
	
	/**
	 * Round time from the intent; calculateScore divides it by 1000, and a value of exactly 0
	 * yields a score of 0.
	 */
	public long time;
		
	public int score;
	/**
	 * Set in onCreate when the name dialog is shown and cleared in onPause, so only the first
	 * onResume after creation plays the high score sound.
	 */
	public boolean newHighScore = false;
	
	/**
	 * Level key from preferences: "0" selects the easy key prefix, "1" normal and "2" hard, for
	 * both loading and saving the table; any other value leaves the table at zeros and saves
	 * nothing.
	 */
	public String level = "1";
	
	public String playerName = "Noname";
	
	/**
	 * The rank tables use indexes 1 to 10, with rank 1 the highest; index 0 is never loaded from
	 * or written to preferences. The previous arrays are snapshots used while entries are shifted
	 * down.
	 */
	public int[] scores = new int[11];
	public int[] previousScores = new int[11];
	public String[] names = new String[11];
	public String[] dates = new String[11];
	public String[] previousNames = new String[11];
	public String[] previousDates = new String[11];

	/**
	 * Static word list from the intent; containsWord scans it, so readIntentExtras must set it
	 * before filterWords runs.
	 */
	public static ArrayList<String> words;
	ArrayList<Integer> categoryIds;
	
	/**
	 * Rows shown in the list; the item click listener and showWordInfo index into it by list
	 * position, so it must stay the same list that was handed to the adapter.
	 */
	ArrayList<Player> matchedWords;
	
	ListView listView;
	
	/**
	 * Mode from the intent extra: 0 passes category ids to a new game and broadcasts on back,
	 * while 1 starts a game without them.
	 */
	int mode = 0;
	
	/**
	 * Plays the click at priority 1, with no loop and normal rate; it is skipped when the stored
	 * sound flag is off.
	 */
	public static void playClickSound() {
		if (soundEnabled) {
			soundPool.play(soundIds[0], 100, 100, 1, 0, 1);
		}
	}
	
	/**
	 * Renders each Player as a row showing its name, hiding the info icon for short meanings so
	 * that the icon matches what the item click listener will open.
	 */
	private class WordAdapter extends ArrayAdapter<Player> {

		private ArrayList<Player> words;
		
		public WordAdapter(Context context, int textViewResourceId,  ArrayList<Player> words) {
            super(context, textViewResourceId, words);
            this.words = words;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// convertView is not reused; every call inflates a fresh row, so no hidden icon
			// carries over from another row.
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.word_item, null);
            
			TextView title = (TextView)view.findViewById(R.id.title);
			ImageView infoButton = (ImageView)view.findViewById(R.id.infobutton);			
            
			title.setText(words.get(position).getName());
			
			// The info button is hidden for meanings shorter than 5 characters.
			if (words.get(position).getMeaning().length() < 5)
				infoButton.setVisibility(View.INVISIBLE);
			
			return view;
		}
		
	}
	
	/**
	 * Starts at 2000 and takes 5 points per whole 1000 of time, with integer division dropping the
	 * remainder. For example, time 60500 gives 60500/1000 = 60, so 2000 - 300 = 1700. When the
	 * intent has no time extra, the default of 100 gives 100/1000 = 0 and a score of 2000.
	 */
	private int calculateScore() {
		if (time == 0)
			return 0;
		
		int score = (int) (2000 - (time/1000) * 5);
		
		return score;
	}
	
	/**
	 * Sends an intent with action "finish_activity" to any receiver registered for it; clicked and
	 * onBackPressed send it before leaving this screen.
	 */
	private void sendFinishBroadcast() {
		Intent responseIntent = new Intent("finish_activity");
		sendBroadcast(responseIntent);
	}
	
	/**
	 * Keeps the GameScreen.questionList entries whose name appears in the intent's words, in
	 * question-list order, with duplicates kept. Both mode branches apply the same test.
	 */
	private ArrayList<Player> filterWords() {
		ArrayList<Player> words = new ArrayList<Player>();
		if (mode == 1) {
			for (int i = 0; i < GameScreen.questionList.size(); i++) {
				if (containsWord(GameScreen.questionList.get(i).getName())) {
					words.add(GameScreen.questionList.get(i));
				}
			}			
		} else {
			for (int i = 0; i < GameScreen.questionList.size(); i++) {
				if (containsWord(GameScreen.questionList.get(i).getName())) {
					words.add(GameScreen.questionList.get(i));
				}
			}
		}
		
		return words;
	}
	
	
	
	/**
	 * Collects a name for a new high score. The dialog cannot be cancelled, so saving happens only
	 * through OK, and it uses the score field set in onCreate.
	 */
	private void showNameDialog() {
		AlertDialog alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT).create();
		
		alertDialog.setTitle(getResources().getString(R.string.goodscore));
		alertDialog.setMessage(getResources().getString(R.string.goodscoremessage));
		alertDialog.setIcon(R.drawable.ic_launcher);

		final EditText input = new EditText(this);
		alertDialog.setView(input);
		input.setText("");
		
		alertDialog.setCancelable(false);
			
		alertDialog.setButton(getResources().getString(R.string.okbutton), new DialogInterface.OnClickListener() {
		      public void onClick(DialogInterface dialog, int which) {
		    	  playerName = input.getText().toString();
		    	  // An empty entry becomes the localized noname string before it is stored.
		    	  if (playerName.equals("")) playerName = getResources().getString(R.string.noname);
		    	  
		    	  // The same level that chose the table loaded in onCreate now chooses which table
		    	  // is saved, so the in-memory arrays and the keys match.
		    	  if (level.equals("0"))
		    		  saveEasyScores();
				  else if (level.equals("1"))
					  saveNormalScores();
				  else if (level.equals("2"))
					  saveHardScores();
		      }
		});

		alertDialog.show();
	}

	
	/**
	 * Reads ranks 1 to 10 under the easy prefix into scores, names and dates. Missing keys give 0
	 * and an empty string, so on first use the table is all zeros and any positive score beats
	 * rank 10.
	 */
	void loadEasyScores() {
		SharedPreferences stats = getSharedPreferences("stats", MODE_PRIVATE);
			
		scores[1] = stats.getInt("easyscore1", 0);
		scores[2] = stats.getInt("easyscore2", 0);
		scores[3] = stats.getInt("easyscore3", 0);
		scores[4] = stats.getInt("easyscore4", 0);
		scores[5] = stats.getInt("easyscore5", 0);
		scores[6] = stats.getInt("easyscore6", 0);
		scores[7] = stats.getInt("easyscore7", 0);
		scores[8] = stats.getInt("easyscore8", 0);
		scores[9] = stats.getInt("easyscore9", 0);
		scores[10] = stats.getInt("easyscore10", 0);	
		
		names[1] = stats.getString("easyname1","");	
		names[2] = stats.getString("easyname2","");	
		names[3] = stats.getString("easyname3","");	
		names[4] = stats.getString("easyname4","");	
		names[5] = stats.getString("easyname5","");	
		names[6] = stats.getString("easyname6","");	
		names[7] = stats.getString("easyname7","");	
		names[8] = stats.getString("easyname8","");	
		names[9] = stats.getString("easyname9","");	
		names[10] = stats.getString("easyname10","");
		
		dates[1] = stats.getString("easydate1","");	
		dates[2] = stats.getString("easydate2","");	
		dates[3] = stats.getString("easydate3","");	
		dates[4] = stats.getString("easydate4","");	
		dates[5] = stats.getString("easydate5","");	
		dates[6] = stats.getString("easydate6","");	
		dates[7] = stats.getString("easydate7","");	
		dates[8] = stats.getString("easydate8","");	
		dates[9] = stats.getString("easydate9","");	
		dates[10] = stats.getString("easydate10","");
	}
	
	/**
	 * index is a list position into matchedWords; the OK listener is empty because pressing a
	 * dialog button already dismisses the dialog.
	 */
	public void showWordInfo(int index) {
		AlertDialog.Builder builder = new AlertDialog.Builder(GameOverScreen.this, AlertDialog.THEME_HOLO_LIGHT); 
        builder.setTitle(getString(R.string.infotitle));
        builder.setIcon(R.drawable.ic_launcher);
        builder.setMessage(matchedWords.get(index).getMeaning());
        builder.setPositiveButton(getString(R.string.okbutton), new 
            DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }            
            });
        AlertDialog alert = builder.create();
        alert.show();
	}
	
	/**
	 * Linear, case-sensitive equals check against every entry of words; an empty list returns
	 * false.
	 */
	public boolean containsWord(String word) {
		for (int i = 0; i < words.size(); i++) {
			if (words.get(i).equals(word))
				return true;
		}
		
		return false;
	}
	
	/**
	 * Same layout as loadEasyScores under the hard prefix.
	 */
	void loadHardScores() {
		SharedPreferences stats = getSharedPreferences("stats", MODE_PRIVATE);
			
		scores[1] = stats.getInt("hardscore1", 0);
		scores[2] = stats.getInt("hardscore2", 0);
		scores[3] = stats.getInt("hardscore3", 0);
		scores[4] = stats.getInt("hardscore4", 0);
		scores[5] = stats.getInt("hardscore5", 0);
		scores[6] = stats.getInt("hardscore6", 0);
		scores[7] = stats.getInt("hardscore7", 0);
		scores[8] = stats.getInt("hardscore8", 0);
		scores[9] = stats.getInt("hardscore9", 0);
		scores[10] = stats.getInt("hardscore10", 0);	
		
		names[1] = stats.getString("hardname1","");	
		names[2] = stats.getString("hardname2","");	
		names[3] = stats.getString("hardname3","");	
		names[4] = stats.getString("hardname4","");	
		names[5] = stats.getString("hardname5","");	
		names[6] = stats.getString("hardname6","");	
		names[7] = stats.getString("hardname7","");	
		names[8] = stats.getString("hardname8","");	
		names[9] = stats.getString("hardname9","");	
		names[10] = stats.getString("hardname10","");
		
		dates[1] = stats.getString("harddate1","");	
		dates[2] = stats.getString("harddate2","");	
		dates[3] = stats.getString("harddate3","");	
		dates[4] = stats.getString("harddate4","");	
		dates[5] = stats.getString("harddate5","");	
		dates[6] = stats.getString("harddate6","");	
		dates[7] = stats.getString("harddate7","");	
		dates[8] = stats.getString("harddate8","");	
		dates[9] = stats.getString("harddate9","");	
		dates[10] = stats.getString("harddate10","");
	}
	
	/**
	 * Same layout as loadEasyScores under the normal prefix, which is also the table an unset
	 * level loads.
	 */
	void loadNormalScores() {
		SharedPreferences stats = getSharedPreferences("stats", MODE_PRIVATE);
			
		scores[1] = stats.getInt("normalscore1", 0);
		scores[2] = stats.getInt("normalscore2", 0);
		scores[3] = stats.getInt("normalscore3", 0);
		scores[4] = stats.getInt("normalscore4", 0);
		scores[5] = stats.getInt("normalscore5", 0);
		scores[6] = stats.getInt("normalscore6", 0);
		scores[7] = stats.getInt("normalscore7", 0);
		scores[8] = stats.getInt("normalscore8", 0);
		scores[9] = stats.getInt("normalscore9", 0);
		scores[10] = stats.getInt("normalscore10", 0);	
		
		names[1] = stats.getString("normalname1","");	
		names[2] = stats.getString("normalname2","");	
		names[3] = stats.getString("normalname3","");	
		names[4] = stats.getString("normalname4","");	
		names[5] = stats.getString("normalname5","");	
		names[6] = stats.getString("normalname6","");	
		names[7] = stats.getString("normalname7","");	
		names[8] = stats.getString("normalname8","");	
		names[9] = stats.getString("normalname9","");	
		names[10] = stats.getString("normalname10","");
		
		dates[1] = stats.getString("normaldate1","");	
		dates[2] = stats.getString("normaldate2","");	
		dates[3] = stats.getString("normaldate3","");	
		dates[4] = stats.getString("normaldate4","");	
		dates[5] = stats.getString("normaldate5","");	
		dates[6] = stats.getString("normaldate6","");	
		dates[7] = stats.getString("normaldate7","");	
		dates[8] = stats.getString("normaldate8","");	
		dates[9] = stats.getString("normaldate9","");	
		dates[10] = stats.getString("normaldate10","");
	}
	
	/**
	 * Dispatches on the clicked view's id; each known button plays the click first, and any other
	 * id returns without doing anything.
	 */
	public void clicked(View view) {		
		switch (view.getId()) {
		case R.id.bt_newgame:
			playClickSound();
			if (mode == 0) {
				sendFinishBroadcast();
				Intent gameIntent = new Intent(this, GameScreen.class);
				// The category ids this screen received are passed on unchanged to the new game.
				gameIntent.putIntegerArrayListExtra("categoriesid", categoryIds);
				gameIntent.putExtra("mode", 0);
				startActivity(gameIntent);
				finish();
			}
			// Also evaluated for mode 0 after that branch has already called finish; mode 0 then
			// takes the else and returns, so finish runs once. Mode 1 starts a game without
			// category ids and falls through to the finish below. Any other mode returns with only
			// the click played.
			if (mode == 1) {
				sendFinishBroadcast();
				Intent quickGameIntent = new Intent(this, GameScreen.class);
				quickGameIntent.putExtra("mode", 1);
				startActivity(quickGameIntent);						
			} else {
				return;
			}
			break;
		case R.id.bt_score:
			playClickSound();
			sendFinishBroadcast();
			Intent scoreIntent = new Intent(this, ScoreScreen.class);
			startActivity(scoreIntent);
			break;
		case R.id.bt_home:
			playClickSound();
			sendFinishBroadcast();
			break;
		default:
			return;
		}
		
		// Reached by the mode 1 new game, score and home cases.
		finish();
	}
	
	/**
	 * Defaults to "1" when no level is stored, which loads the normal table.
	 */
	public void loadLevel() {
		SharedPreferences data = this.getSharedPreferences("stats", MODE_PRIVATE);
		level = data.getString("level", "1");
	}
	
	public void loadSound() {
		SharedPreferences data = getSharedPreferences("stats", MODE_PRIVATE);
		soundEnabled = data.getBoolean("sound", true);
	}
	
	/**
	 * Sets the static words that containsWord reads. A missing mode extra defaults to 0, and a
	 * missing time extra defaults to 100.
	 */
	public void readIntentExtras() {
		Intent gameOverIntent = getIntent();
		
		words = gameOverIntent.getStringArrayListExtra("Words");
		categoryIds = gameOverIntent.getIntegerArrayListExtra("categoriesid");
		mode = gameOverIntent.getIntExtra("mode", 0);
		time = gameOverIntent.getLongExtra("time", 100);
	}
	
	void saveEasyScores() {
		SharedPreferences stats = getSharedPreferences("stats", MODE_PRIVATE);
		SharedPreferences.Editor editor = stats.edit();
		
		// the new entry goes after every stored score that is higher
		int position = 1;
		for (int a = 1; a <= 10; a++) {
			if (scores[a] > score)
				position++;
		}
		
		// Snapshot taken first because the shift loop overwrites rank a while it still needs the
		// old rank a-1.
		System.arraycopy(scores,0,previousScores,0,scores.length);
		System.arraycopy(names,0,previousNames,0,names.length);
		System.arraycopy(dates,0,previousDates,0,dates.length);
		
		Date date = new Date();
		
		// The stamp is day-month-year with hours and minutes, in the device's default locale and
		// time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm");
		String formattedDate = sdf.format(date);
		
		// Equal stored scores are not counted as higher, so a tie lands above them. Example: with
		// stored 900, 800, 800 and a score of 800, position is 2; old ranks 2 to 9 move to 3 to 10
		// and the old rank 10 is dropped. position stays within 1 to 10 because the dialog only
		// opens when the score beats scores[10].
		scores[position] = score;
		names[position] = playerName;		
		dates[position] = formattedDate;
		
		for (int a = position + 1; a <= 10; a++) {
			scores[a] = previousScores[a-1];
			names[a] = previousNames[a-1];
			dates[a] = previousDates[a-1];
		}
		
		editor.putInt("easyscore1", scores[1]);
		editor.putInt("easyscore2", scores[2]);
		editor.putInt("easyscore3", scores[3]);
		editor.putInt("easyscore4", scores[4]);
		editor.putInt("easyscore5", scores[5]);
		editor.putInt("easyscore6", scores[6]);
		editor.putInt("easyscore7", scores[7]);
		editor.putInt("easyscore8", scores[8]);
		editor.putInt("easyscore9", scores[9]);
		editor.putInt("easyscore10", scores[10]);	
		
		editor.putString("easyname1", names[1]);	
		editor.putString("easyname2", names[2]);	
		editor.putString("easyname3", names[3]);	
		editor.putString("easyname4", names[4]);	
		editor.putString("easyname5", names[5]);	
		editor.putString("easyname6", names[6]);	
		editor.putString("easyname7", names[7]);	
		editor.putString("easyname8", names[8]);	
		editor.putString("easyname9", names[9]);	
		editor.putString("easyname10", names[10]);
		
		editor.putString("easydate1", dates[1]);	
		editor.putString("easydate2", dates[2]);	
		editor.putString("easydate3", dates[3]);	
		editor.putString("easydate4", dates[4]);	
		editor.putString("easydate5", dates[5]);	
		editor.putString("easydate6", dates[6]);	
		editor.putString("easydate7", dates[7]);	
		editor.putString("easydate8", dates[8]);	
		editor.putString("easydate9", dates[9]);	
		editor.putString("easydate10", dates[10]);
		
		// apply queues the write in the background, whereas the normal and hard saves use commit,
		// which writes before returning.
		editor.apply();		
	}
	
	/**
	 * Same steps as saveEasyScores under the hard prefix.
	 */
	void saveHardScores() {
		SharedPreferences stats = getSharedPreferences("stats", MODE_PRIVATE);
		SharedPreferences.Editor editor = stats.edit();
		
		// the new entry goes after every stored score that is higher
		int position = 1;
		for (int a = 1; a <= 10; a++) {
			if (scores[a] > score)
				position++;
		}
		
		System.arraycopy(scores,0,previousScores,0,scores.length);
		System.arraycopy(names,0,previousNames,0,names.length);
		System.arraycopy(dates,0,previousDates,0,dates.length);
		
		Date date = new Date();
		
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm");
		String formattedDate = sdf.format(date);
		
		scores[position] = score;
		names[position] = playerName;		
		dates[position] = formattedDate;
		
		for (int a = position + 1; a <= 10; a++) {
			scores[a] = previousScores[a-1];
			names[a] = previousNames[a-1];
			dates[a] = previousDates[a-1];
		}
		
		editor.putInt("hardscore1", scores[1]);
		editor.putInt("hardscore2", scores[2]);
		editor.putInt("hardscore3", scores[3]);
		editor.putInt("hardscore4", scores[4]);
		editor.putInt("hardscore5", scores[5]);
		editor.putInt("hardscore6", scores[6]);
		editor.putInt("hardscore7", scores[7]);
		editor.putInt("hardscore8", scores[8]);
		editor.putInt("hardscore9", scores[9]);
		editor.putInt("hardscore10", scores[10]);	
		
		editor.putString("hardname1", names[1]);	
		editor.putString("hardname2", names[2]);	
		editor.putString("hardname3", names[3]);	
		editor.putString("hardname4", names[4]);	
		editor.putString("hardname5", names[5]);	
		editor.putString("hardname6", names[6]);	
		editor.putString("hardname7", names[7]);	
		editor.putString("hardname8", names[8]);	
		editor.putString("hardname9", names[9]);	
		editor.putString("hardname10", names[10]);
		
		editor.putString("harddate1", dates[1]);	
		editor.putString("harddate2", dates[2]);	
		editor.putString("harddate3", dates[3]);	
		editor.putString("harddate4", dates[4]);	
		editor.putString("harddate5", dates[5]);	
		editor.putString("harddate6", dates[6]);	
		editor.putString("harddate7", dates[7]);	
		editor.putString("harddate8", dates[8]);	
		editor.putString("harddate9", dates[9]);	
		editor.putString("harddate10", dates[10]);
		
		editor.commit();		
	}
	
	/**
	 * Same steps as saveEasyScores under the normal prefix.
	 */
	void saveNormalScores() {
		SharedPreferences stats = getSharedPreferences("stats", MODE_PRIVATE);
		SharedPreferences.Editor editor = stats.edit();
		
		// the new entry goes after every stored score that is higher
		int position = 1;
		for (int a = 1; a <= 10; a++) {
			if (scores[a] > score)
				position++;
		}
		
		System.arraycopy(scores,0,previousScores,0,scores.length);
		System.arraycopy(names,0,previousNames,0,names.length);
		System.arraycopy(dates,0,previousDates,0,dates.length);
		
		Date date = new Date();
		
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm");
		String formattedDate = sdf.format(date);
		
		scores[position] = score;
		names[position] = playerName;		
		dates[position] = formattedDate;
		
		for (int a = position + 1; a <= 10; a++) {
			scores[a] = previousScores[a-1];
			names[a] = previousNames[a-1];
			dates[a] = previousDates[a-1];
		}
		
		editor.putInt("normalscore1", scores[1]);
		editor.putInt("normalscore2", scores[2]);
		editor.putInt("normalscore3", scores[3]);
		editor.putInt("normalscore4", scores[4]);
		editor.putInt("normalscore5", scores[5]);
		editor.putInt("normalscore6", scores[6]);
		editor.putInt("normalscore7", scores[7]);
		editor.putInt("normalscore8", scores[8]);
		editor.putInt("normalscore9", scores[9]);
		editor.putInt("normalscore10", scores[10]);	
		
		editor.putString("normalname1", names[1]);	
		editor.putString("normalname2", names[2]);	
		editor.putString("normalname3", names[3]);	
		editor.putString("normalname4", names[4]);	
		editor.putString("normalname5", names[5]);	
		editor.putString("normalname6", names[6]);	
		editor.putString("normalname7", names[7]);	
		editor.putString("normalname8", names[8]);	
		editor.putString("normalname9", names[9]);	
		editor.putString("normalname10", names[10]);
		
		editor.putString("normaldate1", dates[1]);	
		editor.putString("normaldate2", dates[2]);	
		editor.putString("normaldate3", dates[3]);	
		editor.putString("normaldate4", dates[4]);	
		editor.putString("normaldate5", dates[5]);	
		editor.putString("normaldate6", dates[6]);	
		editor.putString("normaldate7", dates[7]);	
		editor.putString("normaldate8", dates[8]);	
		editor.putString("normaldate9", dates[9]);	
		editor.putString("normaldate10", dates[10]);
		
		editor.commit();		
	}
	
	@Override
	public void onBackPressed() {
		// Only mode 0 broadcasts on back; in other modes back just closes this screen.
		if (mode == 0) {
			sendFinishBroadcast();
		}
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gameover);	
		
		// The launch counter is only read here. An ad is shown when the helper reports one loaded
		// and the count is even, for example 0, 2 or 4.
		SharedPreferences prefs = getSharedPreferences("apprater", MODE_PRIVATE);
		long launchCount = prefs.getLong("launch_count", 0);
		
		// SoundPool with one stream: a new click can cut off one still playing. The pool of an
		// earlier game-over screen is released.
		if (soundPool != null)
			soundPool.release();
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0); 
    	soundIds = new int[4];
		soundIds[0] = soundPool.load(this, R.raw.click, 1);
		
		if (MainScreen.menuHelper.isLoaded() && launchCount % 2 == 0)
			MainScreen.menuHelper.showAd();
		
		// Read before any click can play, so the stored preference applies to this screen.
		loadSound();
		readIntentExtras();
		
		// Must follow readIntentExtras, since it reads time.
		score = calculateScore();
		
		TextView scoreView = (TextView) findViewById(R.id.score_tv);	
		// append keeps the label already in the layout and adds the number after a space.
		scoreView.append(" " + Integer.toString(score));
		
		// The level must be known before a table is loaded, and the table must be loaded before
		// the comparison with scores[10].
		loadLevel();
		
		if (level.equals("0"))
			loadEasyScores();
		else if (level.equals("1"))
			loadNormalScores();
		else if (level.equals("2"))
			loadHardScores();
		
		// Strictly beating rank 10 is required; a score equal to it does not enter the table.
		if (score > scores[10]) {
			newHighScore = true;
			showNameDialog();
		}
		
		listView = (ListView) this.findViewById(R.id.lv);
		// Built after readIntentExtras has set the static words list that containsWord scans.
		matchedWords = filterWords();
		listView.setAdapter(new WordAdapter(this, R.layout.word_item, matchedWords));
		
		listView.setOnItemClickListener(new ListView.OnItemClickListener() {
			@Override
		    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Info opens for the rows that show the info button: meanings of 5 characters or more.
				if (matchedWords.get(position).getMeaning().length() >= 5)
		    		showWordInfo(position);	
		    }   
		});	
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
		// Cleared so that returning to this screen later does not replay the high score sound.
		newHighScore = false;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		
		// onResume follows onCreate, so a qualifying score plays GameScreen's high score sound
		// once, when the screen first appears.
		if (newHighScore) GameScreen.playHighscoreSound();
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
