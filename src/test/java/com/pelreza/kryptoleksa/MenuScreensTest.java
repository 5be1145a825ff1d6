/*
 * Drives the menu's secondary screens under Robolectric: the score tables, settings and the list
 * of other games. Scores and settings are written to the "stats" preferences and read back through
 * the screens' views. Started intents and the analytics log are read through Robolectric shadows.
 * The settings test keeps one MainScreen controller so it can stop and restart the same menu and
 * check that the menu picks up the language and level changed in between.
 */
package com.pelreza.kryptoleksa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class MenuScreensTest extends AppTestBase {

    /**
     * Builds a new row with no view to reuse and joins its rank, name, score and date texts with
     * single spaces.
     */
    private static String row(ListAdapter adapter, int position, ListView list) {
        View v = adapter.getView(position, null, list);
        return ((TextView) v.findViewById(R.id.katataksi)).getText() + " "
                + ((TextView) v.findViewById(R.id.onoma)).getText() + " "
                + ((TextView) v.findViewById(R.id.score)).getText() + " "
                + ((TextView) v.findViewById(R.id.date)).getText();
    }

    @Test
    public void scoreTablesShowWhatWasSavedInRankOrder() {
        // Only two easy ranks and one normal rank are saved, and the tables list just the saved
        // ranks, so the easy, normal and hard sizes are 2, 1 and 0.
        saveStats("easyscore1", 1900);
        saveStats("easyname1", "ANNA");
        saveStats("easydate1", "01-02-2026 10:00");
        saveStats("easyscore2", 1500);
        saveStats("easyname2", "NIKOS");
        saveStats("easydate2", "02-02-2026 11:00");
        saveStats("normalscore1", 1800);
        saveStats("normalname1", "MARIA");
        saveStats("normaldate1", "03-02-2026 12:00");
        MainScreen menu = startMenu();
        // The score screen opens on the easy table, even though a fresh install's level is normal.
        menu.findViewById(R.id.bt_scoremain).performClick();
        ScoreScreen scores = follow(menu);
        ListView list = (ListView) scores.findViewById(R.id.lv);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("1. ANNA 1900 01-02-2026 10:00", row(list.getAdapter(), 0, list));
        assertEquals("2. NIKOS 1500 02-02-2026 11:00", row(list.getAdapter(), 1, list));

        scores.findViewById(R.id.bt_normal).performClick();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("1. MARIA 1800 03-02-2026 12:00", row(list.getAdapter(), 0, list));
        scores.findViewById(R.id.bt_hard).performClick();
        assertEquals(0, list.getAdapter().getCount());
        // Going back to easy rebuilds the same two rows.
        scores.findViewById(R.id.bt_easy).performClick();
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void settingsCycleLanguageAndLevelAndTheMenuAndGameReadThemBack() {
        // The menu is built through a controller rather than startMenu, so the same activity can
        // be paused, stopped and restarted below.
        ActivityController<MainScreen> menuController = Robolectric.buildActivity(MainScreen.class,
                new Intent(app, MainScreen.class)).setup();
        settle();
        MainScreen menu = menuController.get();
        menu.findViewById(R.id.bt_settings).performClick();
        SettingsScreen settings = follow(menu);
        SharedPreferences stats = app.getSharedPreferences("stats", 0);

        // From the default English, next steps through el, es and it and back to en. Back reverses
        // that cycle, so one back gives it and two more give el.
        String[] order = {"el", "es", "it", "en"};
        for (String language : order) {
            settings.findViewById(R.id.buttonNext).performClick();
            assertEquals(language, stats.getString("language", ""));
        }
        settings.findViewById(R.id.buttonBack).performClick();
        assertEquals("it", stats.getString("language", ""));
        settings.findViewById(R.id.buttonBack).performClick();
        settings.findViewById(R.id.buttonBack).performClick();
        assertEquals("el", stats.getString("language", ""));

        // A fresh install shows normal; next goes to hard, then wraps to easy.
        settings.findViewById(R.id.buttonNextLevel).performClick();
        assertEquals("2", stats.getString("level", ""));
        settings.findViewById(R.id.buttonNextLevel).performClick();
        assertEquals("0", stats.getString("level", ""));
        // Back from easy and then next returns to easy, so the two buttons undo each other.
        settings.findViewById(R.id.buttonBackLevel).performClick();
        settings.findViewById(R.id.buttonNextLevel).performClick();
        assertEquals("0", stats.getString("level", ""));

        menuController.pause().stop().restart();
        // The menu inflated again keeps quick start off until the database is open.
        assertFalse(menuController.get().findViewById(R.id.bt_quickstart).isClickable());
        menuController.start().resume();
        settle();
        menu = menuController.get();
        // Once resumed and settled, the database is open and the menu shows the Greek chosen
        // above.
        assertTrue(menu.findViewById(R.id.bt_quickstart).isClickable());
        assertEquals("el", menu.language);
        assertEquals(inLanguage("el", R.string.start),
                ((Button) menu.findViewById(R.id.bt_start)).getText().toString());

        menu.findViewById(R.id.bt_quickstart).performClick();
        GameScreen game = follow(menu);
        // A quick game uses an 8-wide grid and only words that have a Greek category, which is the
        // language chosen above.
        assertEquals(8, game.gameState.getGridSize());
        for (String word : GameScreen.wordList)
            assertTrue(word, categoryOf("el", word) > 0);
    }

    @Test
    public void settingsSaveTheSoundToggleWhichSilencesClicksAndOpenThePrivacyPage() {
        MainScreen menu = startMenu();
        menu.findViewById(R.id.bt_settings).performClick();
        SettingsScreen settings = follow(menu);
        // The toggle starts on, and next then plays a click.
        assertTrue(((ToggleButton) settings.findViewById(R.id.toggle)).isChecked());
        settings.findViewById(R.id.buttonNext).performClick();
        assertTrue(shadowOf(SettingsScreen.soundPool).wasResourcePlayed(R.raw.click));

        // Turning the toggle off saves "sound" as false at once, and clearPlayed lets the later
        // check see only the new click.
        settings.findViewById(R.id.toggle).performClick();
        assertFalse(app.getSharedPreferences("stats", 0).getBoolean("sound", true));
        shadowOf(SettingsScreen.soundPool).clearPlayed();
        settings.findViewById(R.id.buttonNext).performClick();
        assertFalse(shadowOf(SettingsScreen.soundPool).wasResourcePlayed(R.raw.click));

        // The privacy link opens a web page through ACTION_VIEW.
        settings.findViewById(R.id.privacy).performClick();
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().startsWith("http"));

        // Settings opened later show the saved state.
        SettingsScreen again = start(SettingsScreen.class, new Intent(app, SettingsScreen.class));
        assertFalse(((ToggleButton) again.findViewById(R.id.toggle)).isChecked());
    }

    @Test
    public void moreGamesListsGamesNotInstalledWithThePinnedOnesFirst() {
        // Eureka is prepared here but installed only later, so the first list still holds it.
        PackageInfo eureka = new PackageInfo();
        eureka.packageName = "com.pelreza.eureka2017";
        MainScreen menu = startMenu();
        menu.findViewById(R.id.bt_moreapps).performClick();
        MoreGames more = follow(menu);
        ListView list = (ListView) more.findViewById(R.id.lv);
        // Eight games and the word search, which is this app and so installed.
        assertEquals(8, list.getAdapter().getCount());
        assertEquals("Educational Hangman", ((MoreGames.GameItem) list.getAdapter().getItem(0)).getTitle());
        assertEquals("Eureka Quiz Game", ((MoreGames.GameItem) list.getAdapter().getItem(1)).getTitle());

        // With no store app the tap opens nothing, and the screen stays.
        shadowOf(app).checkActivities(true);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals(null, shadowOf(more).getNextStartedActivity());
        installStore();
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("market://details?id=com.kremala_new", shadowOf(more).getNextStartedActivity().getDataString());
        // The tap that reached the store is also logged under the FirebaseAnalytics tag with
        // MORE_GAMES.
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics"))
            logged |= item.msg.contains("MORE_GAMES");
        assertTrue(logged);

        // With Eureka installed the list shrinks to seven, Hangman stays first, and Eureka appears
        // nowhere in it.
        shadowOf(app.getPackageManager()).installPackage(eureka);
        menu.findViewById(R.id.bt_moreapps).performClick();
        list = (ListView) ((MoreGames) follow(menu)).findViewById(R.id.lv);
        assertEquals(7, list.getAdapter().getCount());
        assertEquals("Educational Hangman", ((MoreGames.GameItem) list.getAdapter().getItem(0)).getTitle());
        for (int i = 0; i < 7; i++)
            assertFalse("com.pelreza.eureka2017".equals(((MoreGames.GameItem) list.getAdapter().getItem(i)).getPackageName()));
    }
}
