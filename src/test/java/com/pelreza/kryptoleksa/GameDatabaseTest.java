/*
 * Checks GameDatabase against the bundled word database; each test opens a new instance over the
 * application context, which copies the database file on first open. The tests cover the category
 * list and locks per language, loading a random word with its readable word, meaning and category
 * name, a category with no words, and a second open that keeps the existing copy.
 */
package com.pelreza.kryptoleksa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameDatabaseTest {

    private GameDatabase db;

    @Before
    public void open() {
        db = new GameDatabase(RuntimeEnvironment.getApplication());
        assertTrue(db.openDatabase());
    }

    @Test
    public void categoriesComeInTheLanguageWithTheirLocks() {
        List<String> names = new ArrayList<String>();
        try (Cursor c = db.getCategories("es")) {
            while (c.moveToNext())
                names.add(c.getInt(0) + " " + c.getString(1));
        }
        // Spanish has four categories, and category 4 is named "NA".
        assertEquals(4, names.size());
        assertTrue(names.contains("4 NA"));
        // Category 3 is locked in Italian but not in English, and category 0 is not locked.
        assertTrue(db.isCategoryLocked(3, "it"));
        assertFalse(db.isCategoryLocked(3, "en"));
        assertFalse(db.isCategoryLocked(0, "it"));
        // Thirty draws make it unlikely that a locked category could come back unnoticed.
        for (int i = 0; i < 30; i++)
            assertNotEquals(3, db.getRandomCategory("it"));
    }

    @Test
    public void aRandomWordComesBackReadableWithItsCategoryName() {
        db.loadRandomWord("en", 2);
        assertTrue(db.word, db.word.matches("[A-Z]{3,8}"));
        assertTrue(db.meaning.length() > 5);
        assertEquals("Fruit", db.categoryName);
        db.loadRandomWord("el", 2);
        assertTrue(db.word, db.word.matches("[Α-Ω]{3,8}"));
        assertEquals("Φρούτα", db.categoryName);
    }

    @Test
    public void aCategoryWithoutWordsKeepsTheLastWord() {
        db.loadRandomWord("es", 1);
        String word = db.word;
        // Category 4 has no Spanish words, so the fields keep the word loaded before.
        db.loadRandomWord("es", 4);
        assertEquals(word, db.word);
    }

    @Test
    public void theCopyIsMadeOnceAndKept() {
        java.io.File file = RuntimeEnvironment.getApplication().getDatabasePath("xyz.db");
        long copied = file.length();
        assertTrue(copied > 0);
        db.close();
        GameDatabase again = new GameDatabase(RuntimeEnvironment.getApplication());
        assertTrue(again.openDatabase());
        // The same length after a second open means the file was not copied again.
        assertEquals(copied, file.length());
    }
}
