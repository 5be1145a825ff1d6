/*
 * Runs the game's main menu screen. Before creation, attachBaseContext applies the saved language
 * to the base context. onCreate builds the menu view binding and fails fast if a required view is
 * absent, then starts ad SDK initialization, a consent-information request and a click-sound pool.
 * Each onResume loads an interstitial, wires its content callback, sets Remote Config defaults,
 * then chains fetch and activate tasks whose result reaches a RemoteConfigCompleteListener on the
 * main thread, with that listener also tied to a lifecycle fragment's stop callback. soundPool and
 * clickSoundId are set in onCreate and read by playClickSound and onDestroy, so both need onCreate
 * to have finished.
 */
package com.pelreza.kryptoleksa;

import a2.ActivityMainBinding;

import a3.Interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import b5.ConfigFetchTask;

import c0.ConsentCallback;

import c2.ActionRunner;
import c2.AppConfig;
import c2.InterstitialManager;
import c2.RemoteConfigCompleteListener;
import c2.RemoteConfigHelper;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.AdExecutors;
import com.google.android.gms.internal.ads.AdFlags;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.ConsentDebugSettings;
import com.google.android.gms.internal.ads.LoadedInterstitial;
import com.google.android.gms.internal.ads.StartupSwitch;
import com.google.android.gms.internal.ads.TaskUtil;

import d4.ConsentComponent;
import d4.ConsentForm;
import d4.ConsentInformation;
import d4.DeviceUtils;

import d5.TaskContinuation;

import f3.ConfigContainerBuilder;

import h1.ConsentExecutor;
import h1.ViewUtils;

import i4.CompleteListener;
import i4.Task;
import i4.TaskExecutors;
import i4.TaskImpl;
import i4.TaskOnStopCallback;

import j2.FetchSettings;

import j4.ConsentRequestParameters;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import l2.FetchContinuation;

import n4.AppInstance;

import o3.LifecycleFragment;
import o3.LifecycleFragmentImpl;
import o3.SupportLifecycleFragmentImpl;

import org.json.JSONException;
import org.json.JSONObject;

import p1.AdViewBinding;

import q1.ConsentRequestRunnable;

import v4.DirectExecutor;

import w4.AppPreferences;

import w5.FragmentHostController;

import x2.AdCallbackWrapper;
import x2.AdSettingsProvider;
import x2.InitCallback;
import x2.InitializeRunnable;
import x2.InterstitialService;
import x2.MobileAdsInitializer;

import x5.ActivateContinuation;
import x5.RemoteConfig;
import x5.RemoteConfigComponent;

import y5.ConfigContainer;
import y5.ConfigFetchHandler;
import y5.ConfigMetadata;

import z.SplashScreenImpl;
import z.SplashScreenImpl31;

import z1.AdLoadListener;
import z1.ConsentInfoListener;
import z1.InitializationListener;
import z1.MenuClickListener;

public final class MainScreenActivity extends Activity {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Assigned once in onCreate, only after every required view has been found; the click
     * listeners are attached through it.
     */
    public ActivityMainBinding binding;
    public SoundPool soundPool;
    /**
     * Sample id returned by SoundPool.load in onCreate and passed to play on every click.
     */
    public int clickSoundId;
    /**
     * Replaced by a fresh InterstitialManager on every onResume, so it always refers to the latest
     * load attempt.
     */
    public InterstitialManager interstitial;
    /**
     * Set by requestConsent each time onCreate runs, from the consent component's provider.
     */
    public ConsentInformation consentInformation;
    public ConsentForm consentForm;
    /**
     * Holds "en" only until attachBaseContext overwrites it, which happens before onCreate.
     */
    public String language = "en";

    /**
     * soundPool is built in onCreate whatever the setting, so sound turned on later still plays.
     * Loop count 0 plays once, and rate 1.0 is normal speed.
     */
    public final void playClickSound() {
        // The static flag is read on every call rather than cached, so a change to
        // AppConfig.soundEnabled takes effect on the next click.
        if (AppConfig.soundEnabled) {
            SoundPool pool = this.soundPool;
            pool.play(this.clickSoundId, 100.0F, 100.0F, 1, 0, 1.0F);
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Runs before onCreate, so the locale chosen here is the one resources are inflated with.
        // "none" is the default when the "stats" file has no "language" key and means no choice
        // was saved.
        String savedLanguage = newBase.getSharedPreferences("stats", Context.MODE_PRIVATE).getString("language", "none");
        // Guards a null result so the "none" test below treats it as unset.
        if (savedLanguage == null) {
            savedLanguage = "none";
        }
        this.language = savedLanguage;
        if ("none".equals(savedLanguage)) {
            // With no saved choice, the device_language string resource is used, resolved under
            // the device's own configuration.
            this.language = newBase.getString(R.string.device_language);
        }

        Log.d("Κρυπτόλεξα", "MainScreenActivity => language: " + this.language);
        Configuration configuration = newBase.getResources().getConfiguration();
        // An empty language skips the override entirely and keeps the system configuration and
        // default locale.
        if (!this.language.equals("")) {
            Locale locale = new Locale(this.language);
            // Locale.setDefault changes the default for the whole process, not just this
            // activity's resources.
            Locale.setDefault(locale);
            // Configuration.setLocale exists from API 24; older releases only have the public
            // locale field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                configuration.setLocale(locale);
            } else {
                configuration.locale = locale;
            }
            // Resources come from the context built here, so strings and layouts resolve in the
            // chosen language.
            newBase = newBase.createConfigurationContext(configuration);
        }
        super.attachBaseContext(new ContextWrapper(newBase));
    }

    /**
     * Builds a consent-info request and queues it on the request handler's executor, so this
     * returns before any result exists. The outcome is delivered to ConsentInfoListener, which
     * holds this activity.
     */
    public final void requestConsent() {
        ConsentInformation information = ConsentComponent.get(this).consentInformationProvider.get();
        this.consentInformation = information;
        Log.d("Κρυπτόλεξα",
                "MainScreen => consent information: " + (information.formCache.form.get() != null) + " ");
        ArrayList<String> testDevices = new ArrayList<>();
        testDevices.add("31EEB99339539B5C545A8186AF933A8E");
        // Test mode is on for an emulator or for a device whose hashed id appears in the list
        // above.
        boolean isTestDevice = DeviceUtils.isRunningOnEmulator()
                || testDevices.contains(DeviceUtils.getHashedDeviceId(this.getApplicationContext()));
        ConsentDebugSettings debugSettings = new ConsentDebugSettings(0, 0);
        debugSettings.testRun = isTestDevice;
        debugSettings.debugGeography = 1;
        ConsentRequestParameters params = new ConsentRequestParameters();
        params.underAgeOfConsent = false;
        params.adMobAppId = null;
        params.debugSettings = debugSettings;
        ConsentInfoListener listener = new ConsentInfoListener(this);
        ConsentCallback callback = new ConsentCallback(2);
        // The update flag is set under the information's lock before the runnable is queued, so
        // any reader holding that lock sees the request as already started.
        synchronized (information.lock) {
            information.infoUpdateRequested = true;
        }
        ConsentExecutor requestHandler = information.requestHandler;
        requestHandler.executor.execute(
                new ConsentRequestRunnable(requestHandler, this, params, listener, callback));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API 31 splash implementation is used on S and later, and on R preview builds where
        // PREVIEW_SDK_INT is above 0. Every other release gets the compat one. install() runs
        // before the layout is inflated.
        int sdkInt = Build.VERSION.SDK_INT;
        (sdkInt >= Build.VERSION_CODES.S ? new SplashScreenImpl31(this)
                : sdkInt == Build.VERSION_CODES.R && Build.VERSION.PREVIEW_SDK_INT > 0 ? new SplashScreenImpl31(this)
                        : new SplashScreenImpl(this)).install();
        // Inflated with no parent, so rootView is the layout's own root, cast to RelativeLayout
        // further down.
        View rootView = this.getLayoutInflater().inflate(R.layout.activity_main_screen, null, false);
        // missingViewId tracks the first required view not found. Each failed lookup sets it and
        // falls through to the exception at the end. For example, if logo is absent it becomes
        // R.id.logo and the message names that resource.
        int missingViewId = R.id.LogoLayout;
        LinearLayout LogoLayout = (LinearLayout) ViewUtils.findChildViewById(rootView, R.id.LogoLayout);
        if (LogoLayout != null) {
            missingViewId = R.id.Menu;
            LinearLayout Menu = (LinearLayout) ViewUtils.findChildViewById(rootView, R.id.Menu);
            if (Menu != null) {
                // ad_layout and adView are optional: neither is null-checked, and the ad binding
                // is left null when the view is absent.
                LinearLayout ad_layout = (LinearLayout) ViewUtils.findChildViewById(rootView, R.id.ad_layout);
                View view = ViewUtils.findChildViewById(rootView, R.id.adView);
                AdViewBinding adView;
                if (view != null) {
                    AdView adViewWidget = (AdView) view;
                    adView = new AdViewBinding(adViewWidget, adViewWidget, 3);
                } else {
                    adView = null;
                }

                Button button_more_games = (Button) ViewUtils.findChildViewById(rootView, R.id.button_more_games);
                if (button_more_games != null) {
                    Button button_quick_game = (Button) ViewUtils.findChildViewById(rootView, R.id.button_quick_game);
                    if (button_quick_game != null) {
                        Button button_score = (Button) ViewUtils.findChildViewById(rootView, R.id.button_score);
                        if (button_score != null) {
                            Button button_settings = (Button) ViewUtils.findChildViewById(rootView, R.id.button_settings);
                            if (button_settings != null) {
                                Button button_start = (Button) ViewUtils.findChildViewById(rootView, R.id.button_start);
                                if (button_start != null) {
                                    ImageView logo = (ImageView) ViewUtils.findChildViewById(rootView, R.id.logo);
                                    if (logo != null) {
                                        LinearLayout morebuttons = (LinearLayout) ViewUtils.findChildViewById(rootView, R.id.morebuttons);
                                        if (morebuttons != null) {
                                            // Assumes the layout root is a RelativeLayout; any
                                            // other root type fails here with ClassCastException.
                                            RelativeLayout root = (RelativeLayout) rootView;
                                            ActivityMainBinding mainBinding = new ActivityMainBinding();
                                            mainBinding.root = root;
                                            mainBinding.logoLayout = LogoLayout;
                                            mainBinding.menu = Menu;
                                            mainBinding.adLayout = ad_layout;
                                            mainBinding.adView = adView;
                                            mainBinding.buttonMoreGames = button_more_games;
                                            mainBinding.buttonQuickGame = button_quick_game;
                                            mainBinding.buttonScore = button_score;
                                            mainBinding.buttonSettings = button_settings;
                                            mainBinding.buttonStart = button_start;
                                            mainBinding.logo = logo;
                                            mainBinding.moreButtons = morebuttons;
                                            this.binding = mainBinding;
                                            this.setContentView(root);
                                            // AppConfig must be loaded before launchCount is read
                                            // on the next line.
                                            AppConfig.load(this);
                                            SharedPreferences.Editor editor = this.getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
                                            // Stores one more than the count just loaded, e.g. a
                                            // loaded 4 is saved as 5 under "launch" in "settings".
                                            // apply writes asynchronously.
                                            editor.putInt("launch", AppConfig.launchCount + 1);
                                            editor.apply();

                                            // Starts the Mobile Ads SDK once; later callers are queued
                                            // while it is starting or see the finished state.
                                            InitializationListener initializationListener = new InitializationListener();
                                            MobileAdsInitializer initializer = MobileAdsInitializer.getInstance();
                                            boolean startInitialization = false;
                                            synchronized (initializer.lock) {
                                                // Initialization already under way: the listener is
                                                // only queued, to be told when it finishes.
                                                if (initializer.initializing) {
                                                    initializer.listeners.add(initializationListener);
                                                } else if (!initializer.initialized) {
                                                    initializer.initializing = true;
                                                    initializer.listeners.add(initializationListener);
                                                    startInitialization = true;
                                                } else {
                                                    // Already initialized: the status is read and the
                                                    // listener is not queued.
                                                    initializer.getInitializationStatus();
                                                }
                                            }
                                            // The setup runs outside initializer.lock but under
                                            // settingManagerLock. startInitialization is true only
                                            // for the caller that set initializing.
                                            if (startInitialization) {
                                                synchronized (initializer.settingManagerLock) {
                                                    try {
                                                        initializer.ensureAdsService(this);
                                                        initializer.adsService.setInitializationCallback(new InitCallback(initializer));
                                                        initializer.adsService.setAdapterCreator(new AdapterCreator());
                                                    } catch (RemoteException e) {
                                                        AdsLog.warn("MobileAdsSettingManager initialization failed", e);
                                                    }
                                                    AdFlags.registerDefaults(this);
                                                    // Uses the first background executor, then the
                                                    // second, when its startup switch and the
                                                    // INIT_ON_BG_THREAD flag are both on. Otherwise it
                                                    // initializes synchronously on the calling thread,
                                                    // the main thread here.
                                                    if (StartupSwitch.FIRST_BACKGROUND.get()
                                                            && AdSettingsProvider.INSTANCE.flags.get(AdFlags.INIT_ON_BG_THREAD)) {
                                                        AdsLog.debug("Initializing on bg thread");
                                                        AdExecutors.FIRST.execute(new InitializeRunnable(initializer, this, 0));
                                                    } else if (StartupSwitch.SECOND_BACKGROUND.get()
                                                            && AdSettingsProvider.INSTANCE.flags.get(AdFlags.INIT_ON_BG_THREAD)) {
                                                        AdExecutors.SECOND.execute(new InitializeRunnable(initializer, this, 1));
                                                    } else {
                                                        AdsLog.debug("Initializing on calling thread");
                                                        initializer.initializeOnCallingThread(this);
                                                    }
                                                }
                                            }

                                            // Consent is requested after ad initialization has
                                            // been started, not after it completes.
                                            this.requestConsent();
                                            // Seven streams let rapid clicks overlap.
                                            AudioAttributes attributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME)
                                                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
                                            SoundPool pool = new SoundPool.Builder().setMaxStreams(7)
                                                    .setAudioAttributes(attributes).build();
                                            this.soundPool = pool;
                                            // load returns the id at once while decoding continues
                                            // in the background, with priority 1.
                                            this.clickSoundId = pool.load(this, R.raw.click, 1);

                                            // All five menu buttons share MenuClickListener and
                                            // are told apart only by the integer 0 to 4 passed
                                            // with this activity.
                                            this.binding.buttonQuickGame.setOnClickListener(new MenuClickListener(this, 0));
                                            this.binding.buttonMoreGames.setOnClickListener(new MenuClickListener(this, 1));
                                            this.binding.buttonStart.setOnClickListener(new MenuClickListener(this, 2));
                                            this.binding.buttonSettings.setOnClickListener(new MenuClickListener(this, 3));
                                            this.binding.buttonScore.setOnClickListener(new MenuClickListener(this, 4));
                                            // Returning here is the only way past the missing-view
                                            // exception below.
                                            return;
                                        }
                                        missingViewId = R.id.morebuttons;
                                    } else {
                                        missingViewId = R.id.logo;
                                    }
                                } else {
                                    missingViewId = R.id.button_start;
                                }
                            } else {
                                missingViewId = R.id.button_settings;
                            }
                        } else {
                            missingViewId = R.id.button_score;
                        }
                    } else {
                        missingViewId = R.id.button_quick_game;
                    }
                } else {
                    missingViewId = R.id.button_more_games;
                }
            }
        }

        // getResourceName yields the full "package:type/name" form of the id recorded above.
        String msg = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingViewId));
        // Throwing from onCreate aborts creation of the activity.
        throw new NullPointerException(msg);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Frees the pool's native resources; playClickSound must not run after this.
        this.soundPool.release();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Stays 0 if the package lookup below fails, and is then published as latest_app_version.
        int version = 0;
        // Runs synchronously on the main thread at the start of every resume.
        new ActionRunner(this, 0).run();
        // A new manager is created on each resume and gets the launch count currently held in
        // AppConfig.
        InterstitialManager interstitialManager = new InterstitialManager(this);
        this.interstitial = interstitialManager;
        interstitialManager.launchCount = AppConfig.launchCount;
        interstitialManager.loadAd();
        // If loadAd has left an ad in interstitialAd, its content callback is wired to
        // AdLoadListener; otherwise nothing is attached.
        Interstitial ad = this.interstitial.interstitialAd;
        if (ad != null) {
            AdLoadListener adListener = new AdLoadListener(this, 1);
            // The cast assumes the ad is a LoadedInterstitial. A null service means no callback is
            // set.
            LoadedInterstitial adImpl = (LoadedInterstitial) ad;
            try {
                InterstitialService service = adImpl.service;
                if (service != null) {
                    service.setContentCallback(new AdCallbackWrapper(adListener));
                }
            } catch (RemoteException e) {
                // A failing remote call is logged and resume carries on.
                AdsLog.error("#007 Could not call remote method.", e);
            }
        }

        // The el and en first and second values match the newapp_* defaults put below.
        RemoteConfigHelper helper = new RemoteConfigHelper();
        helper.context = this;
        helper.activity = this;
        helper.elFirst = 1;
        helper.elSecond = 2;
        helper.enFirst = 1;
        helper.enSecond = 2;
        helper.preferences = new AppPreferences(this);
        // AppConfig is reloaded on every resume, after its launch count was already handed to the
        // interstitial manager above.
        AppConfig.load(this);
        RemoteConfig remoteConfig = ((RemoteConfigComponent) AppInstance.getInstance().get(RemoteConfigComponent.class)).getDefault();
        helper.remoteConfig = remoteConfig;
        FetchSettings settings = new FetchSettings();
        settings.fetchTimeoutSeconds = 60L;
        // Fetches may take up to 60 seconds, and cached values count as fresh for 6400 seconds,
        // about 1 hour 47 minutes.
        settings.minimumFetchIntervalSeconds = 6400L;
        // The settings are applied by a task on the config's own executor, so they may land after
        // the fetch below has read its interval.
        TaskUtil.call(new ConfigFetchTask(remoteConfig, 1, settings), remoteConfig.executor);

        HashMap<String, Object> defaults = new HashMap<>();
        try {
            version = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("MainScreenActivity", "Name not found", e);
        }
        defaults.put("latest_app_version", version);
        defaults.put("newapp_frequency", 3);
        defaults.put("newapp_el_first", 1);
        defaults.put("newapp_el_second", 2);
        defaults.put("newapp_en_first", 1);
        defaults.put("newapp_en_second", 2);

        RemoteConfig config = helper.remoteConfig;
        HashMap<String, String> mutableMap = new HashMap<>();
        // Every default is stored as a string: byte arrays are decoded with the platform charset
        // and other values use toString, e.g. 3 becomes "3". Every value here is non-null, as
        // toString requires.
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            Object value = entry.getValue();
            String key = entry.getKey();
            if (value instanceof byte[]) {
                mutableMap.put(key, new String((byte[]) value));
                continue;
            }
            mutableMap.put(key, value.toString());
        }

        try {
            // The string map becomes a ConfigContainer and is put into the defaults cache
            // asynchronously.
            ConfigContainerBuilder builder = ConfigContainer.newBuilder();
            builder.configs = new JSONObject(mutableMap);
            ConfigContainer container = builder.build();
            config.defaultConfigsCache.put(container).onSuccessTask(DirectExecutor.INSTANCE, new TaskContinuation(3));
        } catch (JSONException e) {
            // On a JSON failure the defaults are only logged as unusable and the chain below still
            // runs.
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            TaskUtil.forResult(null);
        }

        RemoteConfig activeConfig = helper.remoteConfig;
        ConfigFetchHandler fetchHandler = activeConfig.fetchHandler;
        ConfigMetadata metadata = fetchHandler.metadata;
        // The minimum interval is read from stored metadata at this moment, falling back to the
        // handler's default constant.
        long minimumFetchInterval = metadata.preferences.getLong("minimum_fetch_interval_in_seconds",
                ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
        // Copies the handler's custom headers, so adding the fetch-type header leaves its own map
        // unchanged.
        HashMap headers = new HashMap<>(fetchHandler.customHeaders);
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        Task cachedConfigs = fetchHandler.fetchedConfigsCache.get();
        FetchContinuation fetchContinuation = new FetchContinuation(fetchHandler, minimumFetchInterval, headers);
        // continueWithTask runs FetchContinuation whatever the cache read's outcome. Each
        // onSuccessTask stage runs only when the previous one succeeded, so a failed fetch skips
        // activation.
        TaskImpl fetchTask = cachedConfigs.continueWithTask(fetchHandler.executor, fetchContinuation)
                .onSuccessTask(DirectExecutor.INSTANCE, new TaskContinuation(4));
        // Activation runs on the config's executor only after a successful fetch.
        TaskImpl activateTask = fetchTask.onSuccessTask(activeConfig.executor, new ActivateContinuation(activeConfig));
        Activity activity = helper.activity;
        RemoteConfigCompleteListener completeListener = new RemoteConfigCompleteListener(helper);
        // Wrapping with the main-thread executor means RemoteConfigCompleteListener runs on the UI
        // thread.
        CompleteListener listener = new CompleteListener(TaskExecutors.MAIN_THREAD, completeListener);
        activateTask.listenerQueue.add(listener);
        // The null check comes after the listener is queued, so a null activity leaves it queued
        // but unregistered.
        if (activity == null) {
            throw new NullPointerException("Activity must not be null");
        }

        // Ties the listener to the activity's lifecycle through a headless fragment.
        LifecycleFragment lifecycleFragment;
        // Both branches resolve one headless lifecycle fragment per activity: a weak cache first,
        // then lookup by tag, then a new fragment if none exists or the found one is being
        // removed.
        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            FragmentHostController fragments = fragmentActivity.mFragments;
            WeakHashMap fragmentsByActivity = SupportLifecycleFragmentImpl.fragmentsByActivity;
            Reference reference = (WeakReference) fragmentsByActivity.get(fragmentActivity);
            if (reference == null || (lifecycleFragment = (SupportLifecycleFragmentImpl) reference.get()) == null) {
                SupportLifecycleFragmentImpl supportFragment;
                try {
                    supportFragment = (SupportLifecycleFragmentImpl) fragments.getSupportFragmentManager()
                            .findFragmentByTag("SupportLifecycleFragmentImpl");
                    lifecycleFragment = supportFragment;
                } catch (ClassCastException e) {
                    // A fragment with the same tag but another type is an error rather than being
                    // replaced.
                    throw new IllegalStateException("Fragment with tag SupportLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl",
                            e);
                }
                if (lifecycleFragment == null || supportFragment.removing) {
                    supportFragment = new SupportLifecycleFragmentImpl();
                    lifecycleFragment = supportFragment;
                    FragmentManager fragmentManager = fragments.getSupportFragmentManager();
                    BackStackRecord transaction = new BackStackRecord(fragmentManager);
                    transaction.add(supportFragment, "SupportLifecycleFragmentImpl");
                    // commitInternal(true) allows the commit even when the activity's state has
                    // already been saved.
                    transaction.commitInternal(true);
                }
                // The map holds the fragment through a WeakReference, and WeakHashMap keys are
                // weak too, so neither activity nor fragment is kept alive by it.
                fragmentsByActivity.put(fragmentActivity, new WeakReference<>(lifecycleFragment));
            }
        } else {
            WeakHashMap fragmentsByActivity = LifecycleFragmentImpl.fragmentsByActivity;
            Reference reference = (WeakReference) fragmentsByActivity.get(activity);
            LifecycleFragmentImpl frameworkFragment;
            if (reference == null || (frameworkFragment = (LifecycleFragmentImpl) reference.get()) == null) {
                try {
                    frameworkFragment = (LifecycleFragmentImpl) activity.getFragmentManager()
                            .findFragmentByTag("LifecycleFragmentImpl");
                } catch (ClassCastException e) {
                    // As in the other branch, a tag held by another fragment type fails loudly.
                    throw new IllegalStateException("Fragment with tag LifecycleFragmentImpl is not a LifecycleFragmentImpl",
                            e);
                }
                if (frameworkFragment == null || frameworkFragment.isRemoving()) {
                    frameworkFragment = new LifecycleFragmentImpl();
                    // commitAllowingStateLoss permits the commit even if instance state has
                    // already been saved.
                    activity.getFragmentManager().beginTransaction().add(frameworkFragment, "LifecycleFragmentImpl")
                            .commitAllowingStateLoss();
                }
                fragmentsByActivity.put(activity, new WeakReference<>(frameworkFragment));
            }
            lifecycleFragment = frameworkFragment;
        }

        // Reuses a TaskOnStopCallback already registered under that tag; otherwise one is
        // constructed for this fragment.
        TaskOnStopCallback stopCallback = lifecycleFragment.getCallbackOrNull(TaskOnStopCallback.class,
                "TaskOnStopCallback");
        if (stopCallback == null) {
            stopCallback = new TaskOnStopCallback(lifecycleFragment);
        }
        synchronized (stopCallback.listeners) {
            // The listener is held weakly, so the stop callback does not keep it alive by itself.
            stopCallback.listeners.add(new WeakReference(listener));
        }
        // Comes last, after the listener is queued on the task and registered with the stop
        // callback, so any dispatch it triggers finds the listener in place.
        activateTask.dispatchIfComplete();
    }
}
