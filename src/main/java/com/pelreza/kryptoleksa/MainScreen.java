/*
 * Runs the main menu: onCreate reads the stored language and applies it as the locale before
 * inflating the menu, so the layout gets localized strings, then sets up the banner, reads the
 * played count, starts the remote config fetch and loads the click sound. The fetch finishes later
 * and shows either the update popup or the promo popup. Each onResume re-reads the sound setting
 * and opens the word database in a background task, and quick start becomes clickable only once
 * that task ends. The "stats" preferences hold the language, sound and played values shared with
 * other screens.
 */
package com.pelreza.kryptoleksa;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import app.newgames.InstalledAppChecker;
import app.newgames.NewGameList;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class MainScreen extends Activity {
    private FirebaseRemoteConfig remoteConfig;
    String language;
    Button quickStartButton;
    public ArrayList<String> words;
    private GameDatabase dataLoader;
    public String loadingText = "Loading";
    private String packageName;
    /**
     * Count read at launch, before savePlayedCount stores the increment, so the promo check sees
     * the count from earlier launches.
     */
    private int gamesPlayed = 0;
    /**
     * Fallback promo indices and frequency, kept until a remote config fetch succeeds and replaces
     * them.
     */
    private int newAppFirstEl = 1, newAppSecondEl = 2, newAppFirstEn = 1, newAppSecondEn = 2, newAppFrequency = 3;
    public static InterstitialAdManager menuHelper;
    private String promoTag = "";
    private int currentVersionCode = 0, remoteVersionCode = 0;
    public static boolean menuSoundEnabled = true;
    public static int[] soundIds;
    public static SoundPool soundPool;
    private AdView adView;
    private FirebaseAnalytics analytics;

    /**
     * Builds a promo dialog whose positive button logs an analytics event and opens the store
     * page. Both use the promoTag and packageName fields, which showPromoPopup sets before calling
     * this.
     */
    private void showNewGamePopup(String gameName, String meaningName, int iconRes) {
        new MaterialDialog.Builder(this)
                .title(getString(R.string.newgame) + " " + gameName + "!")
                .content(meaningName + " " + getString(R.string.newgame_content))
                .positiveText(getString(R.string.yes))
                .negativeText(getString(R.string.later))
                .icon(ContextCompat.getDrawable(MainScreen.this, iconRes))
                .theme(Theme.LIGHT)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        analytics.logEvent("NG_" + promoTag, null);
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                                .setData(Uri.parse("market://details?id=" + packageName));
                        startActivity(goToMarket);
                    }
                })
                .show();
    }

    public static void playClickSound() {
        if (menuSoundEnabled)
            soundPool.play(soundIds[0], 100.0f, 100.0f, 1, 0, 1.0f);
    }

    /**
     * The value read here is what savePlayedCount increments and what showPromoPopup tests against
     * the frequency.
     */
    private void loadGamesPlayed() {
        SharedPreferences prefs = getSharedPreferences("stats", Context.MODE_PRIVATE);
        gamesPlayed = prefs.getInt("played", 0);
    }

    /**
     * Registers defaults, then fetches with a cache expiration of 6400 seconds. Values change only
     * in the success listener, which activates the fetched set and copies each key into its field.
     * Because latest_app_version defaults to the installed version code, the update popup needs a
     * larger server value. For example, remote 42 against installed 41 shows it; otherwise the
     * promo check runs.
     */
    void fetchRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        HashMap<String, Object> defaults = new HashMap<String, Object>();
        FirebaseRemoteConfigSettings.Builder configSettings = new FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(false);

        remoteConfig.setConfigSettings(configSettings.build());

        defaults.put("latest_app_version", InstalledAppChecker.getVersionCode(this));
        defaults.put("newapp_el_first", 1);
        defaults.put("newapp_el_second", 2);
        defaults.put("newapp_en_first", 1);
        defaults.put("newapp_en_second", 2);
        defaults.put("newapp_frequency", 3);
        remoteConfig.setDefaults(defaults);

        remoteConfig    .fetch(6400)
                        .addOnSuccessListener(this, new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void result) {
                                remoteConfig.activateFetched();
                                remoteVersionCode = (int) remoteConfig.getLong("latest_app_version");
                                newAppFirstEl = (int) remoteConfig.getLong("newapp_el_first");
                                newAppSecondEl = (int) remoteConfig.getLong("newapp_el_second");
                                newAppFirstEn = (int) remoteConfig.getLong("newapp_en_first");
                                newAppSecondEn = (int) remoteConfig.getLong("newapp_en_second");
                                newAppFrequency = (int) remoteConfig.getLong("newapp_frequency");
                                if (remoteVersionCode > currentVersionCode) {
                                    showUpdatePopup();
                                }
                                else {
                                    showPromoPopup();
                                }
                            }
                        });
    }

    /**
     * Replaces the default locale and the base context's resource configuration. Only strings and
     * layouts resolved after this call pick up the new language.
     */
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Only the stored value is incremented; the field keeps the launch count. When the field
     * exceeds 10000 it is reset first: 10001 becomes 0, and 1 is stored. A count of exactly 10000
     * still stores 10001.
     */
    public void savePlayedCount() {
        // Increase the played counter in shared preferences
        SharedPreferences.Editor editor = getSharedPreferences("stats", Context.MODE_PRIVATE).edit();
        if (gamesPlayed > 10000)
            gamesPlayed = 0;
        editor.putInt("played", gamesPlayed + 1);
        editor.apply();
    }

    public void initAds() {
        // AdMob.
        adView = (AdView) this.findViewById(R.id.adView);
        // The null check lets the method run on layouts with no banner.
        if (adView != null) {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("2FEAC0FB07582FF18C2CC19598ACDA50")
                    .build();
            adView.loadAd(adRequest);
        }
    }

    /**
     * Handles the layout's button clicks. Each case plays the click sound before starting its
     * screen.
     */
    public void clicked(View v) {
        switch (v.getId()) {
            case R.id.bt_start:
                playClickSound();
                Intent menuintent = new Intent(this,
                        SelectCategoriesScreen.class);
                startActivity(menuintent);
                break;
            // No "mode" extra is passed, so GameScreen falls back to its default of 1, the random
            // category quick start.
            case R.id.bt_quickstart:
                playClickSound();
                Intent intent = new Intent(this,
                        GameScreen.class);
                intent.putStringArrayListExtra("Words", words);
                intent.putExtra("Language", language);

                startActivity(intent);
                break;
            case R.id.bt_scoremain:
                playClickSound();
                Intent scoremain = new Intent(this,
                        ScoreScreen.class);
                startActivity(scoremain);
                break;
            // Passes the remote config indices so the more games screen shows the same pair the
            // promo uses.
            case R.id.bt_moreapps:
                playClickSound();
                Intent more = new Intent(this,
                        MoreGames.class);
                more.putExtra("first_el", newAppFirstEl);
                more.putExtra("second_el", newAppSecondEl);
                more.putExtra("first_en", newAppFirstEn);
                more.putExtra("second_en", newAppSecondEn);

                startActivity(more);
                break;
            case R.id.bt_settings:
                playClickSound();
                Intent settings = new Intent(this,
                        SettingsScreen.class);
                startActivity(settings);
                break;
        }
    }

    /**
     * soundPool and soundIds are static and shared by every instance, so a pool left by an earlier
     * menu is released before it is replaced. loadingText is set here so that PrepareDataTask,
     * started from onResume after onCreate, shows the localized message.
     */
    void initSounds() {
        // The pool of an earlier menu is released.
        if (soundPool != null)
            soundPool.release();
        soundPool = new SoundPool(7, AudioManager.STREAM_MUSIC, 0);
        soundIds = new int[4];
        soundIds[0] = soundPool.load(this, R.raw.click, 1);
        loadingText = this.getResources().getString(R.string.loadingdb);
    }

    /**
     * The button stays disabled until PrepareDataTask has opened the database. onRestart inflates
     * a new button, so it must be disabled again there.
     */
    void initQuickStartButton() {
        quickStartButton = (Button) findViewById(R.id.bt_quickstart);
        quickStartButton.setClickable(false);
    }

    /**
     * Called from a background thread by PrepareDataTask, so the database open stays off the main
     * thread.
     */
    public void prepareData() {
        dataLoader.openDatabase();
    }

    void loadCurrentVersion() {
        currentVersionCode = InstalledAppChecker.getVersionCode(this);
    }

    /**
     * Runs on every onResume. A dialog covers the database open, and the quick start button is
     * enabled only after it completes.
     */
    private class PrepareDataTask extends AsyncTask<String, Void, String> {
        private ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... strings) {
            prepareData();
            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
            quickStartButton.setClickable(true);

            progressDialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(MainScreen.this);
            progressDialog.setMessage(loadingText);

            progressDialog.show();
        }
    }

    /**
     * An empty stored value means no choice was made, so the device_language resource string is
     * used instead.
     */
    public void loadLanguage() {
        // Retrieve the stored selected language
        SharedPreferences prefs = getSharedPreferences("stats", Context.MODE_PRIVATE);
        language = prefs.getString("language", "");
        if (language.equals("")) {
            language = getResources().getString(R.string.device_language);
        }
    }

    public void loadSoundSetting() {
        SharedPreferences prefs = getSharedPreferences("stats", MODE_PRIVATE);
        menuSoundEnabled = prefs.getBoolean("sound", true);
    }

    /**
     * Only these four codes change the locale. Any other value leaves the device locale, unlike
     * onRestart, which passes the stored value straight to setLocale.
     */
    public void applyLanguage() {
        if (language.equals("en")) {
            setLocale("en");
        }
        if (language.equals("el")) {
            setLocale("el");
        }
        if (language.equals("it")) {
            setLocale("it");
        }
        if (language.equals("es")) {
            setLocale("es");
        }
    }

    // Show promo pop-up
    void showPromoPopup() {
        ArrayList<WordInfo> newApps = new ArrayList<WordInfo>();
        Log.d("Κρυπτόλεξα", "Main => ShowNewVersionPopUp: Played: " + Integer.toString(gamesPlayed));
        Log.d("Κρυπτόλεξα", "Main => ShowNewVersionPopUp: newapp_frequency: " + Integer.toString(newAppFrequency));
        // The popup needs a nonzero played count that is a multiple of the frequency. For example,
        // with a frequency of 3, counts of 3 and 6 qualify but 0 and 4 do not. InstalledAppChecker
        // must also allow it.
        if (gamesPlayed % newAppFrequency == 0 && gamesPlayed != 0 && InstalledAppChecker.canShowPopup(this)) {
            Log.d("Κρυπτόλεξα", "Main => ShowNewVersionPopUp: Εμφάνιση PopUp");
            int first = 1;
            int second = 2;
            // Greek uses its own pair of remote indices; every other language uses the English
            // pair.
            if (language.equals("el")) {
                first = newAppFirstEl;
                second = newAppSecondEl;
            } else {
                first = newAppFirstEn;
                second = newAppSecondEn;
            }
            // The entry at index 9 is offered first. If its package is installed, index 10 is
            // tried. If both are installed, no popup is shown.
            int k = 9;
            NewGameList.buildGameList(first, second, newApps, language);
            packageName = newApps.get(k).getMeaning();
            if (InstalledAppChecker.isAppInstalled(this, packageName)) {
                k = 10;
                packageName = newApps.get(k).getMeaning();
                if (InstalledAppChecker.isAppInstalled(this, packageName))
                    return;
            }
            // The list entries are used as promo records: the meaning holds the package name, the
            // clue the analytics tag, the answer the game name, the word the description and the
            // length the icon resource.
            promoTag = newApps.get(k).getClue();
            showNewGamePopup(newApps.get(k).getAnswer(), newApps.get(k).getWord(), newApps.get(k).getLength());
        }
    }

    // Show update alert
    void showUpdatePopup() {
        // The positive button logs an analytics event and opens this app's own store listing.
        MaterialDialog.Builder dlg = new MaterialDialog.Builder(this);
        dlg.title(getString(R.string.newversion))
                        .content(getString(R.string.newversion_content))
                        .positiveText(R.string.update)
                        .negativeText(getString(R.string.later))
                        .theme(Theme.LIGHT)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                analytics.logEvent("ΕΝΗΜΕΡΩΣΗ", null);
                                Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                                        .setData(Uri.parse("market://details?id=com.pelreza.kryptoleksa"));
                                startActivity(goToMarket);
                            }
                        });
        dlg.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Prepare data
        dataLoader = new GameDatabase(this);

        //Initialize ads.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        //Initiate analytics
        analytics = FirebaseAnalytics.getInstance(this);

        // Set Language
        loadLanguage();
        // This must run before setContentView so the menu inflates with the chosen locale's
        // strings.
        applyLanguage();

        setContentView(R.layout.activity_menu);

        initAds();

        loadGamesPlayed();

        loadCurrentVersion();

        fetchRemoteConfig();

        menuHelper = new InterstitialAdManager(this);

        initQuickStartButton();

        initSounds();

        AppRater.onAppLaunch(this);

        // This runs after loadGamesPlayed, so the stored count moves ahead while the field keeps
        // the value the promo check uses.
        savePlayedCount();

        //Show to analytics
        analytics.logEvent("MAINSCREEN", null);
    }

    /**
     * Coming back to the menu re-reads the language, so a change made in settings takes effect
     * here.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        loadLanguage();

        setLocale(language);

        // Re-inflates the menu so a language changed elsewhere shows on return; its new banner
        // and quick start button are set up as in onCreate.
        setContentView(R.layout.activity_menu);
        // The re-inflated layout has a new banner view, which needs its own ad request.
        initAds();
        initQuickStartButton();
    }

    /**
     * The sound setting is re-read on every resume, so a toggle made in settings applies as soon
     * as the menu returns.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Read sound setting.
        loadSoundSetting();

        //Load data in new thread.
        new PrepareDataTask().execute("");
    }
}
