/*
 * Drives MainScreenActivity under Robolectric after MainScreen has been started once in each test.
 * It reads back shared preferences, ad and consent fields, sound pool shadows, started intents and
 * shown dialogs. Several tests start the menu more than once, since the "launch" count in the
 * "settings" preferences rises by one per start and the promo follows that count.
 */
package com.pelreza.kryptoleksa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Button;

import com.google.firebase.remoteconfig.RemoteConfigServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import x2.MobileAdsInitializer;

/** The newer main menu, started by Android after MainScreen has run as the launcher. */
public class MainScreenActivityTest extends AppTestBase {

    private MainScreenActivity startNewMenu() {
        return start(MainScreenActivity.class, new Intent(app, MainScreenActivity.class));
    }

    @Test
    public void itOpensInTheSavedLanguageCountsTheLaunchAndStartsAdsAndConsent() {
        startMenu();
        saveStats("language", "el");
        MainScreenActivity menu = startNewMenu();
        assertEquals(inLanguage("el", R.string.start),
                ((Button) menu.findViewById(R.id.button_start)).getText().toString());
        // Each start adds one to "launch": it is 1 after the first start and 2 after the second.
        assertEquals(1, app.getSharedPreferences("settings", 0).getInt("launch", 0));
        startNewMenu();
        assertEquals(2, app.getSharedPreferences("settings", 0).getInt("launch", 0));
        assertTrue(MobileAdsInitializer.getInstance().initialized);
        // Consent information is requested, but no consent form is held at this point.
        assertTrue(menu.consentInformation.infoUpdateRequested);
        assertNull(menu.consentForm);

        menu.binding.buttonScore.performClick();
        assertTrue(shadowOf(menu.soundPool).wasResourcePlayed(R.raw.click));
    }

    @Test
    public void soundTurnedOnAfterTheMenuOpenedPlaysItsClicks() {
        startMenu();
        saveStats("sound", false);
        ActivityController<MainScreenActivity> menu = Robolectric.buildActivity(MainScreenActivity.class,
                new Intent(app, MainScreenActivity.class)).setup();
        settle();
        saveStats("sound", true);
        // Sound is switched on only after setup, yet the click after pause and resume still plays,
        // so the setting is not fixed when the activity is created.
        menu.pause().resume();
        menu.get().binding.buttonScore.performClick();
        assertTrue(shadowOf(menu.get().soundPool).wasResourcePlayed(R.raw.click));
    }

    @Test
    public void withoutASavedLanguageTheDevicesIsUsed() {
        startMenu();
        // With no "language" saved, the device locale is used, which is English under this test
        // setup.
        assertEquals("en", startNewMenu().language);
    }

    @Test
    public void eachButtonOpensItsScreen() {
        startMenu();
        MainScreenActivity menu = startNewMenu();
        // The two arrays pair by position, so a button must sit at the same index as the screen it
        // opens.
        int[] buttons = {R.id.button_quick_game, R.id.button_more_games, R.id.button_start, R.id.button_settings,
                R.id.button_score};
        Class<?>[] screens = {GameScreen.class, MoreGames.class, SelectCategoriesScreen.class, SettingsScreen.class,
                ScoreScreen.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            assertEquals(screens[i], follow(menu).getClass());
        }
        GameScreen game = follow(startNewMenuClicking(R.id.button_quick_game));
        // Quick game passes no "mode" extra, yet the game screen still builds a game state.
        assertTrue(!game.getIntent().hasExtra("mode") && game.gameState != null);
    }

    private MainScreenActivity startNewMenuClicking(int button) {
        MainScreenActivity menu = startNewMenu();
        menu.findViewById(button).performClick();
        return menu;
    }

    @Test
    public void onResumeItLoadsAnInterstitialAndANewerPublishedVersionBringsTheUpdate() {
        startMenu();
        MainScreenActivity menu = startNewMenu();
        assertNotNull(menu.interstitial.interstitialAd);
        // Starting the menu also creates the xyz.db database file.
        assertTrue(app.getDatabasePath("xyz.db").exists());
        assertNull(shownDialog());

        // A published version of "11" counts as newer, so the next start shows the update dialog,
        // and its positive button opens the store page for this package.
        RemoteConfigServer.publish("latest_app_version", "11");
        menu = startNewMenu();
        AlertDialog dialog = shownDialog();
        assertEquals(app.getString(R.string.newversion), shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("market://details?id=com.pelreza.kryptoleksa", shadowOf(menu).getNextStartedActivity().getDataString());
    }

    @Test
    public void everyThirdLaunchBringsThePromo() {
        startMenu();
        // With a store app installed, launches one and two show no dialog, and the third shows the
        // Hangman promo.
        installStore();
        startNewMenu();
        startNewMenu();
        assertNull(shownDialog());
        startNewMenu();
        assertEquals(app.getString(R.string.newgame) + " Hangman!", shadowOf(shownDialog()).getTitle().toString());
    }
}
