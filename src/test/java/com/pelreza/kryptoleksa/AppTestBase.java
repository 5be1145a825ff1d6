/*
 * Base for Robolectric tests that drive the app through its real screens. Each test gets the
 * application and an empty RemoteConfigServer, which is cleared again afterwards so fetched values
 * cannot carry into the next test. start builds an activity through its full setup and then settle
 * drains posted work; follow takes the intent the last screen started and starts that class with
 * it, so a test can chain menu, game and game-over screens. The other helpers drag across grid
 * lines on the letter view, read the bundled database, find shown dialogs, read localized strings,
 * write stats preferences and register a market handler.
 */
package com.pelreza.kryptoleksa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.MotionEvent;

import com.pelreza.kryptoleksa.model.GridSegment;
import com.pelreza.kryptoleksa.views.KLetterView;

import com.google.firebase.remoteconfig.RemoteConfigServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts screens as the program joins them: each next screen is built from the intent that the
 * previous one started.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Application app;

    @Before
    public void setUpApp() {
        app = RuntimeEnvironment.getApplication();
        RemoteConfigServer.clear();
    }

    @After
    public void clearServer() {
        RemoteConfigServer.clear();
    }

    /** Runs the main thread until background work (AsyncTasks, ad loads) has posted back. */
    protected static void settle() {
        // Ten rounds of 100 ms of looper time and a 20 ms real sleep give background threads time
        // to post their results, and each round runs what they posted; the last idle runs anything
        // left without moving the clock.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup takes the activity through create, start, resume and visible before settle lets
        // its background work finish.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        settle();
        return controller.get();
    }

    /** Builds the screen that the given one started last; fails when it started none. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from) {
        // getNextStartedActivity removes the intent it returns, so a second follow on the same
        // screen sees the next started screen or none.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null)
            throw new AssertionError("no screen was started");
        try {
            // The class is looked up by the component name, and the same intent is passed on so
            // the new screen sees its extras.
            return start((Class<T>) Class.forName(next.getComponent().getClassName()), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Drags across each remaining word on the letter view, the last one after the given wait. */
    protected static void findAllWords(GameScreen game, Duration before) {
        KLetterView board = game.letterView;
        // Cell width in pixels, taking the board as gridSize equal columns; an 800 px board over 8
        // cells gives 100.
        int cell = board.getWidth() / game.gameState.getGridSize();
        // Copied so the loop walks a fixed list even when finding words changes remainingLines.
        java.util.List<GridSegment> lines = new java.util.ArrayList<GridSegment>(game.gameState.grid.remainingLines);
        for (int i = 0; i < lines.size(); i++) {
            // The clock moves by the wait only before the last word, so the finish time includes
            // that wait.
            if (i == lines.size() - 1)
                shadowOf(Looper.getMainLooper()).idleFor(before);
            drag(board, cell, lines.get(i));
        }
        settle();
    }

    protected static void drag(KLetterView board, int cell, GridSegment line) {
        long now = android.os.SystemClock.uptimeMillis();
        // Touches land on cell centers: column 3 with 100 px cells is at 350.
        float half = cell / 2f;
        // Down on the first letter, one move to the last, up there: the view gets the whole line
        // in a single move.
        board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                line.startX * cell + half, line.startY * cell + half, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE,
                line.endX * cell + half, line.endY * cell + half, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP,
                line.endX * cell + half, line.endY * cell + half, 0));
    }

    /** The category that the bundled database files the word under, in that language's table. */
    protected int categoryOf(String language, String word) {
        android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(
                app.getDatabasePath("xyz.db").getPath(), null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY);
        // The table name is the language code, and the word goes through XorCipher.xor before the
        // lookup; -1 means no row matched.
        try (android.database.Cursor c = db.rawQuery("SELECT Category FROM " + language + " WHERE word = ?",
                new String[] {XorCipher.xor(word, "59785550077")})) {
            return c.moveToFirst() ? c.getInt(0) : -1;
        } finally {
            db.close();
        }
    }

    /** The last dialog still showing, other than a progress dialog. */
    protected static android.app.AlertDialog shownDialog() {
        android.app.AlertDialog found = null;
        // A later match overwrites an earlier one, so the last showing dialog wins; null when none
        // is showing.
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (dialog instanceof android.app.AlertDialog && !(dialog instanceof android.app.ProgressDialog) && dialog.isShowing())
                found = (android.app.AlertDialog) dialog;
        return found;
    }

    /** The string as the app's resources give it in that language. */
    protected String inLanguage(String language, int id) {
        // A copy of the current configuration with only the locale changed, leaving the
        // application's own configuration as it was.
        android.content.res.Configuration config = new android.content.res.Configuration(app.getResources().getConfiguration());
        config.setLocale(new java.util.Locale(language));
        return app.createConfigurationContext(config).getString(id);
    }

    protected MainScreen startMenu() {
        return start(MainScreen.class, new Intent(app, MainScreen.class));
    }

    protected void saveStats(String key, Object value) {
        android.content.SharedPreferences.Editor editor = app.getSharedPreferences("stats", Context.MODE_PRIVATE).edit();
        // Integer and Boolean get typed puts; any other value is cast to String, so other types
        // throw ClassCastException.
        if (value instanceof Integer)
            editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean)
            editor.putBoolean(key, (Boolean) value);
        else
            editor.putString(key, (String) value);
        // commit writes at once, so the value is stored before the screen under test reads it.
        editor.commit();
    }

    /** Lets market:// links resolve, as on a device with a store app. */
    protected void installStore() {
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.Store");
        // The store activity is registered first so that the filter can be attached to it; the
        // filter lets VIEW intents with a market: scheme resolve, which
        // InstalledAppChecker.canShowPopup asks for.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("market");
        try {
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, filter);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
