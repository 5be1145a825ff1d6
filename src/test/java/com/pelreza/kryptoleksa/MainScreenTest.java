/*
 * Exercises the launcher MainScreen: its language and play counters, its update, promo and rate
 * dialogs, and when the interstitial held in MainScreen.menuHelper is shown and replaced. Tests
 * write preferences with saveStats, or to the "apprater" file, before startMenu, because the menu
 * reads them as it starts. The tests treat a change of the interstitial object as an ad that was
 * shown and then reloaded.
 */
package com.pelreza.kryptoleksa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.widget.Button;

import com.google.firebase.remoteconfig.RemoteConfigServer;

import org.junit.Test;

public class MainScreenTest extends AppTestBase {

    @Test
    public void startOpensInTheSavedLanguageAndPreparesTheGame() {
        saveStats("language", "el");
        MainScreen menu = startMenu();
        assertEquals(inLanguage("el", R.string.start), ((Button) menu.findViewById(R.id.bt_start)).getText().toString());
        // A first start makes the "played" count 1.
        assertEquals(1, app.getSharedPreferences("stats", 0).getInt("played", 0));
        assertTrue(app.getDatabasePath("xyz.db").exists());
        // Quick start is clickable once the database exists.
        assertTrue(menu.findViewById(R.id.bt_quickstart).isClickable());
        assertTrue(MainScreen.menuHelper.isLoaded());
        // Nothing published, no store: neither the update nor the promo dialog.
        assertNull(shownDialog());
    }

    @Test
    public void withoutASavedLanguageTheDevicesIsUsed() {
        MainScreen menu = startMenu();
        assertEquals("en", menu.language);
        assertEquals(inLanguage("en", R.string.start), ((Button) menu.findViewById(R.id.bt_start)).getText().toString());
    }

    @Test
    public void aNewerPublishedVersionBringsTheUpdateDialog() {
        RemoteConfigServer.publish("latest_app_version", "11");
        // A count of 3 with a store present would also suit the promo, yet the update dialog is
        // the one expected.
        saveStats("played", 3);
        installStore();
        MainScreen menu = startMenu();
        AlertDialog dialog = shownDialog();
        assertEquals(app.getString(R.string.newversion), shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        Intent market = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.pelreza.kryptoleksa", market.getDataString());
    }

    @Test
    public void everyThirdPlayBringsThePromoForAGameNotInstalled() {
        installStore();
        saveStats("played", 3);
        MainScreen menu = startMenu();
        AlertDialog dialog = shownDialog();
        assertEquals(app.getString(R.string.newgame) + " Hangman!", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("market://details?id=com.kremala_new", shadowOf(menu).getNextStartedActivity().getDataString());

        // With the first pick installed, the second one is offered.
        PackageInfo hangman = new PackageInfo();
        hangman.packageName = "com.kremala_new";
        shadowOf(app.getPackageManager()).installPackage(hangman);
        saveStats("played", 6);
        startMenu();
        assertTrue(shadowOf(shownDialog()).getTitle().toString()
                .startsWith(app.getString(R.string.newgame) + " Eureka "));
    }

    @Test
    public void otherPlaysBringNoPromo() {
        installStore();
        saveStats("played", 4);
        startMenu();
        assertNull(shownDialog());
    }

    @Test
    public void theRateDialogComesFromTheFifthLaunchAfterThreeDaysUntilDeclined() {
        SharedPreferences rater = app.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        // This gives four days since the first launch and a count of 3; this start makes the count
        // 4, one short of the fifth launch, so no dialog appears.
        rater.edit().putLong("launch_count", 3).putLong("date_firstlaunch", System.currentTimeMillis() - 4L * 24 * 3600 * 1000).commit();
        startMenu();
        assertNull(shownDialog());

        // The fifth launch shows the rate dialog, and declining it stores dontshowagain.
        startMenu();
        AlertDialog dialog = shownDialog();
        assertEquals(app.getString(R.string.rate), shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(rater.getBoolean("dontshowagain", false));

        dialog.dismiss();
        startMenu();
        assertNull(shownDialog());
        // After the decline the count stays at 5 on the next start, and no dialog appears.
        assertEquals(5, rater.getLong("launch_count", 0));
    }

    @Test
    public void theRateDialogWaitsThreeDays() {
        app.getSharedPreferences("apprater", Context.MODE_PRIVATE).edit()
                .putLong("launch_count", 9).putLong("date_firstlaunch", System.currentTimeMillis() - 3600 * 1000).commit();
        startMenu();
        assertNull(shownDialog());
    }

    @Test
    public void theInterstitialShowsOnSettingsAndCategoriesAndIsReloaded() {
        MainScreen menu = startMenu();
        assertTrue(MainScreen.menuHelper.isLoaded());
        com.google.android.gms.ads.InterstitialAd first = MainScreen.menuHelper.interstitial;
        // Opening settings shows the ad, so menuHelper then holds a new, loaded interstitial.
        menu.findViewById(R.id.bt_settings).performClick();
        SettingsScreen settings = follow(menu);
        assertFalse(first == MainScreen.menuHelper.interstitial);
        assertTrue(MainScreen.menuHelper.isLoaded());

        com.google.android.gms.ads.InterstitialAd second = MainScreen.menuHelper.interstitial;
        // Opening categories through bt_start replaces the ad in the same way.
        menu.findViewById(R.id.bt_start).performClick();
        follow(menu);
        assertFalse(second == MainScreen.menuHelper.interstitial);
    }

    @Test
    public void theInterstitialShowsOnGameOverOnlyOnEvenLaunchCounts() {
        // Only the parity of the count decides here. The second startMenu raises it to 2, and game
        // over then replaces the ad and has a new one loaded.
        startMenu();
        // The menu's launch made the rater's count 1: odd, so game over shows no ad.
        com.google.android.gms.ads.InterstitialAd loaded = MainScreen.menuHelper.interstitial;
        Intent over = new Intent(app, GameOverScreen.class).putExtra("mode", 1).putExtra("time", 500000L)
                .putStringArrayListExtra("Words", new java.util.ArrayList<String>());
        GameScreen.questionList = new java.util.ArrayList<Player>();
        // 500 s scores below zero: no high score to ask a name for.
        start(GameOverScreen.class, over);
        assertTrue(loaded == MainScreen.menuHelper.interstitial);

        startMenu();
        loaded = MainScreen.menuHelper.interstitial;
        start(GameOverScreen.class, over);
        assertFalse(loaded == MainScreen.menuHelper.interstitial);
        assertTrue(MainScreen.menuHelper.isLoaded());
    }
}
