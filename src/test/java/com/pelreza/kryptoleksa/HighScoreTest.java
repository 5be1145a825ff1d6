/*
 * Checks how a finished game's score is ranked into the ten-place table of the level saved under
 * "level". Each test starts GameOverScreen with a play time and answers its name dialog. Every
 * test begins from the same easy table, 1900 down to 1100 with a tie at 1800, and with fresh
 * static members on MainScreen and GameScreen. The expected scores fit 2000 minus five points per
 * whole second: 40 s gives 1800, 5.999 s gives 1975, and 179 s gives 1105.
 */
package com.pelreza.kryptoleksa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.widget.EditText;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

/** Where a game's score enters the level's table of ten. */
public class HighScoreTest extends AppTestBase {

    private SharedPreferences stats;

    /**
     * Runs before every test, so each one sees the same table under level "0", whose keys are the
     * easy ones.
     */
    @Before
    public void fillTable() {
        stats = app.getSharedPreferences("stats", 0);
        SharedPreferences.Editor editor = stats.edit().putString("level", "0");
        // 1900, 1800, 1800, 1700 ... 1100
        int[] table = {1900, 1800, 1800, 1700, 1600, 1500, 1400, 1300, 1200, 1100};
        for (int i = 1; i <= 10; i++)
            editor.putInt("easyscore" + i, table[i - 1]).putString("easyname" + i, "P" + i);
        editor.commit();
        MainScreen.menuHelper = new InterstitialAdManager(app);
        GameScreen.questionList = new ArrayList<Player>();
        GameScreen.soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        GameScreen.soundIds = new int[4];
    }

    /**
     * A null name leaves any dialog untouched, so the same helper serves scores that ask nothing
     * and tests that inspect the open dialog.
     */
    private GameOverScreen finish(long millis, String name) {
        GameOverScreen over = start(GameOverScreen.class, new Intent(app, GameOverScreen.class)
                .putExtra("mode", 1).putExtra("time", millis).putStringArrayListExtra("Words", new ArrayList<String>()));
        AlertDialog ask = shownDialog();
        if (name != null) {
            ((EditText) org.robolectric.Shadows.shadowOf(ask).getView()).setText(name);
            ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            settle();
        }
        return over;
    }

    /**
     * Unset ranks read as 0 with an empty name, and trim drops the space after the tenth entry.
     */
    private String table() {
        StringBuilder s = new StringBuilder();
        for (int i = 1; i <= 10; i++)
            s.append(stats.getInt("easyscore" + i, 0)).append(stats.getString("easyname" + i, "")).append(' ');
        return s.toString().trim();
    }

    @Test
    public void anEqualScoreGoesAheadAndTheLastDropsOut() {
        // 40 s: 2000 - 200 = 1800.
        finish(40000, "NEW");
        // The new 1800 lands ahead of both old 1800s, and 1100P10 falls off the end.
        assertEquals("1900P1 1800NEW 1800P2 1800P3 1700P4 1600P5 1500P6 1400P7 1300P8 1200P9", table());
    }

    @Test
    public void aTopScoreTakesTheFirstPlace() {
        finish(5999, "ACE");
        assertEquals("1975ACE 1900P1 1800P2 1800P3 1700P4 1600P5 1500P6 1400P7 1300P8 1200P9", table());
    }

    @Test
    public void aScoreJustAboveTheTenthTakesItsPlace() {
        finish(179000, "LAST");
        // 1105 beats 1100 by five points, so only the tenth place changes and the ninth keeps
        // 1200.
        assertEquals("1105LAST", table().substring(table().lastIndexOf(' ') + 1));
        assertEquals(1200, stats.getInt("easyscore9", 0));
    }

    @Test
    public void theNameIsTypedInADarkColourOnTheLightDialog() {
        finish(40000, null);
        int colour = ((EditText) org.robolectric.Shadows.shadowOf(shownDialog()).getView()).getCurrentTextColor();
        assertTrue(android.graphics.Color.luminance(colour) < 0.3f);
    }

    @Test
    public void aScoreNotAboveTheTenthAsksNothing() {
        // 180 s gives exactly 1100, equal to the tenth score, so no dialog opens and the table
        // stays as it was.
        finish(180000, null);
        assertNull(shownDialog());
        assertEquals(1100, stats.getInt("easyscore10", 0));
    }

    @Test
    public void theLevelChoosesTheTable() {
        // Level "2" writes the hard keys: 100 s gives 1500, which is first in the empty hard
        // table, and the easy table is untouched.
        stats.edit().putString("level", "2").commit();
        finish(100000, "HARDY");
        assertEquals(1500, stats.getInt("hardscore1", 0));
        assertEquals("HARDY", stats.getString("hardname1", ""));
        assertEquals(1900, stats.getInt("easyscore1", 0));
    }
}
