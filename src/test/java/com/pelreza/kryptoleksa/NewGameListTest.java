/*
 * Checks NewGameList.buildGameList, which returns eleven WordInfo entries: the game list followed
 * by the two picked games, stored by reference in places 9 and 10. Picks count from 1, so 3 and 5
 * land on indexes 2 and 4. A pick outside the range, such as 0 or 10, falls back to the first
 * game.
 */
package com.pelreza.kryptoleksa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.newgames.NewGameList;

import java.util.ArrayList;

import org.junit.Test;

public class NewGameListTest {

    private static ArrayList<WordInfo> build(int first, int second, String language) {
        return NewGameList.buildGameList(first, second, new ArrayList<WordInfo>(), language);
    }

    @Test
    public void thePicksGoToTheTenthAndEleventhPlaces() {
        ArrayList<WordInfo> el = build(3, 5, "el");
        assertEquals(11, el.size());
        assertSame(el.get(2), el.get(9));
        assertSame(el.get(4), el.get(10));
        // WordInfo's fields carry the game: the answer holds its title, the meaning its package
        // name, and the length its drawable id.
        assertTrue(el.get(9).getAnswer().startsWith("Σωστό η Λάθος"));
        assertEquals("com.pelreza.factorfiction", el.get(9).getMeaning());
        assertEquals("FACT_FICTION", el.get(9).getClue());
        assertEquals(R.drawable.newgame_factorfiction, el.get(9).getLength());
        assertTrue(el.get(9).getWord().length() > 10);
    }

    @Test
    public void picksOutOfRangeGiveTheFirstGame() {
        for (String language : new String[] {"en", "el", "de"}) {
            ArrayList<WordInfo> games = build(0, 10, language);
            assertEquals(11, games.size());
            assertSame(games.get(0), games.get(9));
            assertSame(games.get(0), games.get(10));
            assertEquals("com.kremala_new", games.get(9).getMeaning());
        }
        // Titles follow the language: "it" gets "Hangman", while "de" gets its own title.
        assertEquals("Hangman", build(1, 2, "it").get(9).getAnswer());
        assertEquals("Bildungs Hangman", build(1, 2, "de").get(9).getAnswer());
    }
}
