package com.pelreza.kryptoleksa;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Chronometer;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.pelreza.kryptoleksa.model.GameListener;
import com.pelreza.kryptoleksa.model.GridSegment;
import com.pelreza.kryptoleksa.model.WordGame;
import com.pelreza.kryptoleksa.views.KAnswerView;
import com.pelreza.kryptoleksa.views.KLetterView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.newgames.InstalledAppChecker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;

/**
 * Game activity: loads up to 30 words in the background, then builds or restores the WordGame,
 * times the play and hands the results to GameOverScreen.
 */
public class GameScreen extends Activity implements GameListener, Animation.AnimationListener{


    // The puzzle
    WordGame gameState;

    // The word provider
    GameDatabase wordProvider;

    // The word list
    public static ArrayList<String> wordList;

    // The question list
    public static ArrayList<Player> questionList;

    // Selected mode
    int mode = 0;

    // Selected category
    int gameId = 0;

    // The intent that invoked the activity
    Intent launchIntent;

    // Resulting words list
    public static ArrayList<String> resultWords;

    // The letter view
    public KLetterView letterView;

    // sub-view with words.
    public KAnswerView answerView;

    // The update timer.
    private Chronometer timer;

    // is half time enabled
    public boolean halfTime = false;

    long pausedAt = 0;

    // reveal words toggle
    ToggleButton revealToggle;
    boolean revealWords;
    private static boolean soundEnabled = true;

    ArrayList<Integer> categoryIds;
    String currentMeaning;
    String currentWord = "";

    // Loading text
    public String loadingText = "Loading";

    // Sounds
    public static int[] soundIds;
    public static SoundPool soundPool;
    // The stream that the last found sound plays on, so that game over can stop it.
    public static int foundStreamId;
    private AdView adView;

    // Pause the timer
    private void pauseTimer() {
        timer.stop();
        pausedAt = SystemClock.elapsedRealtime();
    }

    // Resume the timer on resume
    private void resumeTimer() {
        // pausedAt is 0 only before the first pause, so the clock starts from 00:00.
        if (pausedAt == 0) {
            timer.setBase(SystemClock.elapsedRealtime());
        }
        else {
            // Moves the base forward by the paused span. For example, paused at 50000 ms and
            // resumed at 53000 ms moves the base 3000 ms later, so the pause is not counted.
            long offset = SystemClock.elapsedRealtime() - pausedAt;
            timer.setBase(timer.getBase() + offset);
        }
        timer.start();
    }


    // Play click sound
    public static void playClickSound() {
        if (soundEnabled)
            soundPool.play(soundIds[0], 100.0f, 100.0f, 1, 0, 1.0f);
    }

    public static void playFoundSound() {
        if (soundEnabled)
            foundStreamId = soundPool.play(soundIds[1], 0.99f, 0.99f, 1, 0, 1.0f);
    }

    public static void playHighscoreSound() {
        if (soundEnabled)
            soundPool.play(soundIds[2], 100.0f, 100.0f, 1, 0, 1.0f);
    }

    // do everything that needs to be done with the views
    private void initViews() {
        // Replaces the temporary layout shown while loading. It must run after gameState is set,
        // because both views take it here.
        setContentView(R.layout.activity_game);

        answerView = (KAnswerView) findViewById(R.id.answerView);
        answerView.puzzle = gameState;

        letterView = (KLetterView) findViewById(R.id.letterView);
        letterView.puzzle = gameState;

        letterView.titleView = (TextView) findViewById(R.id.scoreView);
        letterView.wordView = (TextView) findViewById(R.id.selectionPreview);
        revealToggle = (ToggleButton) findViewById(R.id.toggle);

        loadSoundSetting();

        // Retrieve the initial setting for word reveal (from shared preferences)
        revealWords = PreferenceManager
                .getDefaultSharedPreferences(this)
                .getBoolean("reveal_words", true);

        updateRevealToggle(revealWords);
        // Half time is on only while reveal is off at start.
        halfTime = !revealToggle.isChecked();

        timer = (Chronometer) findViewById(R.id.Chronometer);

        // Start the welcome animation
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.fadein_anim);
        anim.setAnimationListener(this);
        // A puzzle that already has elapsed time gets a shorter 600 ms fade-in.
        if (gameState.getElapsedTime() > 0)
            anim.setDuration(600);
        letterView.startAnimation(anim);
        answerView.startAnimation(anim);

        // Copied so the game-over screen receives the puzzle's word list.
        resultWords = new ArrayList<String>(gameState.grid.remainingWords);
    }

    private void toggleRevealAnswers() {

        // Toggle revealing of answers
        revealWords = !revealWords;
        if (revealWords) {
            // Switching reveal on resets the game state before the answer view redraws.
            gameState.reset();
        }
        answerView.setRevealAnswers(revealWords);

        // Commit the toggle setting to shared preferences
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(this)
                .edit();
        editor.putBoolean("reveal_words", revealWords);
        // commit writes synchronously, so the setting is stored before the redraw.
        editor.commit();

        // Redraw puzzle
        answerView.invalidate();
    }

    // Implementation of GameListener.onGameFinished()

    @Override
    public void onGameFinished() {

        // Stop the timer
        if (timer != null)
            timer.stop();

        // Open the game over screen
        openGameOver();

    }

    // Implementation of GameListener.onWordFound()
    @Override
    public void onWordFound(GridSegment segment) {
        playFoundSound();

        // Redraw puzzle
        answerView.invalidate();
    }


    // Update reveal toggle
    public void updateRevealToggle(boolean value) {
        // Uses the revealWords field.
        revealToggle.setChecked(revealWords);
    }

    public void initAds() {
        // AdMob
        adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    public void startWordLoading() {
        wordProvider = new GameDatabase(this);
        wordProvider.openDatabase();
    }

    public void clicked(View v) {
        switch (v.getId()) {

            // Toggle reveal answers
            case R.id.toggle:
                playClickSound();
                // Checking the toggle clears halfTime for the rest of this game. Only initViews
                // sets it again.
                if (revealToggle.isChecked())
                    halfTime = false;
                toggleRevealAnswers();
                break;
        }
    }
    public static String language;
    public void loadLanguage() {
        // Retrieve the stored selected language
        SharedPreferences prefs = getSharedPreferences("stats", Context.MODE_PRIVATE);
        language = prefs.getString("language", "");
        // An empty stored language falls back to the device_language resource.
        if (language.equals("")) {
            language = getResources().getString(R.string.device_language);
        }
    }

    public void loadSoundSetting() {
        SharedPreferences prefs = getSharedPreferences("stats", MODE_PRIVATE);
        soundEnabled = prefs.getBoolean("sound", true);
    }

    //Open the result view
    public void openGameOver() {
        Intent intent = new Intent(this, GameOverScreen.class);
        intent.putStringArrayListExtra("Words", resultWords);
        intent.putIntegerArrayListExtra("categoriesid", categoryIds);
        intent.putExtra("mode", mode);
        // With half time, the reported time is halved. For example, a final time of 120 gives 60.
        intent.putExtra("time", halfTime ? gameState.getFinalTime() / 2 : gameState.getFinalTime());
        startActivity(intent);
        soundPool.stop(foundStreamId);
        // Finishes so that Back does not return to a completed game.
        finish();
    }

    // Make sure to remove our puzzle as listener
    @Override
    public void finish() {
        // Detaches the listener so the puzzle no longer calls back into this activity. Back while
        // the words load comes before there is a puzzle.
        if (gameState != null)
            gameState.listener = null;
        super.finish();
    }

    // Animation event handlers
    @Override
    public void onAnimationEnd(Animation animation) {
        letterView.setAnimating(false);
        answerView.setAnimating(false);
        findViewById(R.id.letterView).invalidate();
        findViewById(R.id.answerView).invalidate();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Views are marked animating only when the elapsed time is negative.
        boolean isInitialAnim = gameState.getElapsedTime() < 0;
        letterView.setAnimating(isInitialAnim);
        answerView.setAnimating(isInitialAnim);
    }

    // Go back on back button
    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * Runs the database work off the UI thread, then builds the views on the UI thread in
     * onPostExecute, since nothing can be shown before gameState exists.
     */
    private class LoadWordsTask extends AsyncTask<String, Void, String> {
        private ProgressDialog progressDialog;


        @Override
        protected String doInBackground(String... strings) {

            // Load the word database
            wordList = new ArrayList<String>();
            questionList = new ArrayList<Player>();
            startWordLoading();

            // Quick start
            if (mode == 1) {
                wordList = new ArrayList<String>();
                questionList = new ArrayList<Player>();
                // Makes 30 attempts, not 30 words. Duplicates and multi-word entries are skipped,
                // so the lists can end up shorter.
                for (int i = 0; i<30; i++) {
                    int k;
                    do {
                        k = wordProvider.getRandomCategory(language);
                    }
                    while (wordProvider.categoryName.equals("NA"));
                    // Draws again until the word has no space, so every entry is a single word.
                    do {
                        wordProvider.loadRandomWord(language, k);
                    }
                    while (wordProvider.word.contains(" "));

                    String word = wordProvider.word;
                    if (word != null && !wordList.contains(word)) {

                        Player q = new Player();

                        wordList.add(wordProvider.word);

                        q.setName(wordProvider.word);
                        q.setMeaning(wordProvider.meaning);
                        questionList.add(q);
                    }
                }
            }

            // Start with categories
            if (mode == 0) {
                // Category mode needs a non-empty "categoriesid" list in the launch intent,
                // because get(0) below reads the first element.
                categoryIds = launchIntent.getIntegerArrayListExtra("categoriesid");
                Collections.shuffle(categoryIds);

                for (int i = 0; i<30; i++) {
                    // Shuffling on every pass makes get(0) a random pick from the selected
                    // categories.
                    Collections.shuffle(categoryIds);
                    wordProvider.loadRandomWord(language, categoryIds.get(0));
                    currentWord = wordProvider.word;
                    currentMeaning = wordProvider.meaning;

                    if (!currentWord.contains(" ") && !wordList.contains(currentWord)) {
                        wordList.add(currentWord);
                        Player q = new Player();
                        q.setName(wordProvider.word);
                        q.setMeaning(wordProvider.meaning);
                        questionList.add(q);
                    }
                }
            }

            wordProvider.close();
            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Left by Back or a rotation while loading: the dialog's window is gone, and a
            // rotated screen loads its own words.
            if (isDestroyed())
                return;
            progressDialog.dismiss();

            // Restore the word puzzle in case of restart
            WordGame puzzle = (WordGame) getLastNonConfigurationInstance();

            // Use previous puzzle only if it was unfinished
            if (puzzle == null || puzzle.isFinished()) {

                // Generate a new puzzle
                SharedPreferences prefs = getSharedPreferences("stats", Context.MODE_PRIVATE);
                String valueLevel = prefs.getString("level", "1");
                int levelInt = Integer.parseInt(valueLevel);

                // The level is stored as a string and used as an index into Difficulty. For
                // example, "1" selects values()[1], so the stored text must be numeric and in
                // range.
                WordGame.Difficulty difficulty = WordGame.Difficulty.values()[levelInt];

                LinkedHashSet<String> result_set = new LinkedHashSet<String>(wordList);

                gameState = new WordGame(GameScreen.this, difficulty, revealWords, result_set);
            }
            else {
                gameState = puzzle;
                // The listener was cleared when the puzzle was retained, so it is reattached to
                // this activity.
                gameState.listener = GameScreen.this;
            }
            // Initialize views
            initViews();

            // Start the update timer
            resumeTimer();

            // Initialize Ads
            initAds();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            setContentView(R.layout.temp);
            progressDialog = new ProgressDialog(GameScreen.this);
            progressDialog.setMessage(loadingText);

            progressDialog.show();
        }
    }
    // Load word database
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Collect data from intent
        launchIntent = getIntent();
        // A missing "mode" extra means quick start (1). The quick start button on MainScreen sends
        // none.
        mode = launchIntent.getIntExtra("mode", 1);
        gameId = launchIntent.getIntExtra("_id", gameId);

        loadingText = this.getResources().getString(R.string.loading);

        // Initiate InstalledAppChecker
        InstalledAppChecker.init(this);

        // Sounds; the pool of an earlier game screen is released.
        if (soundPool != null)
            soundPool.release();
        soundPool = new SoundPool(7, AudioManager.STREAM_MUSIC, 0);
        soundIds = new int[4];
        soundIds[0] = soundPool.load(this, R.raw.click, 1);
        soundIds[1] = soundPool.load(this, R.raw.found, 1);
        soundIds[2] = soundPool.load(this, R.raw.highscore, 1);

        // Receiver for receiving finish activity
        BroadcastReceiver broadcastReceiver;
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("finish_activity")) {
                    finish();
                }
            }
        };
        registerReceiver(broadcastReceiver, new IntentFilter("finish_activity"));

        // Must run before the task starts, because doInBackground reads language.
        loadLanguage();

        //Load words in new thread
        new LoadWordsTask().execute("");

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pause the chronometer
        if (timer != null)
            pauseTimer();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Start the chronometer again after any pause
        if (timer != null)
            resumeTimer();
    }

    // Retain puzzle instance over restarts
    @Override
    public Object onRetainNonConfigurationInstance() {

        // Make sure we don't leak just in case
        if (gameState != null)
            gameState.listener = null;

        // Return the puzzle instance
        return gameState;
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
