/*
 * Drives WordGame.checkSelection on a fixed 4x4 grid that holds CAT along the top row and COW on
 * the diagonal. Listener callbacks are recorded in heard so their order and count can be checked.
 * setUp swaps in this grid and listener after construction, so the generated grid goes unused. A
 * last test builds games for each difficulty and language.
 */
package com.pelreza.kryptoleksa.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelreza.kryptoleksa.GameScreen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WordGameTest {

    private WordGame game;
    private final List<String> heard = new ArrayList<String>();

    @Before
    public void setUp() {
        // The language is static and is read when a game is built; resetting it here keeps the
        // Greek setting of another test from leaking in.
        GameScreen.language = "en";
        game = new WordGame(null, WordGame.Difficulty.EASY, true, new LinkedHashSet<String>(Arrays.asList("CAT")));
        Character[][] letters = new Character[4][4];
        String[] rows = {"CATX", "XOXX", "XXWX", "DOGX"};
        for (int y = 0; y < 4; y++)
            for (int x = 0; x < 4; x++)
                letters[x][y] = rows[y].charAt(x);
        // Lines and words share indices: CAT goes with the top row and COW with the diagonal.
        game.grid = new WordGrid(letters,
                new Vector<GridSegment>(Arrays.asList(new GridSegment(0, 0, 2, 0), new GridSegment(0, 0, 2, 2))),
                new Vector<String>(Arrays.asList("CAT", "COW")));
        game.listener = new GameListener() {
            public void onWordFound(GridSegment line) {
                heard.add("found " + line);
            }

            public void onGameFinished() {
                heard.add("finished");
            }
        };
    }

    @Test
    public void aWordIsFoundInEitherDirection() {
        GridSegment drawn = new GridSegment(2, 0, 0, 0);
        game.checkSelection(drawn);
        assertEquals("TAC", game.selectedText.toString());
        // Drawn from (2,0) to (0,0), the line reads TAC and matches CAT reversed, and
        // checkSelection reverses the caller's segment in place to the stored direction.
        assertEquals(new GridSegment(0, 0, 2, 0), drawn);
        assertEquals(Arrays.asList("COW"), game.grid.remainingWords);
        assertEquals(Arrays.asList(new GridSegment(0, 0, 2, 0)), game.foundLines);
        assertEquals(Arrays.asList("found {0, 0} {2, 0}"), heard);
        assertFalse(game.isFinished());
    }

    @Test
    public void aMissChangesNothing() {
        GridSegment drawn = new GridSegment(0, 0, 0, 3);
        game.checkSelection(drawn);
        assertEquals("CXXD", game.selectedText.toString());
        assertEquals(new GridSegment(0, 0, 0, 3), drawn);
        assertEquals(2, game.grid.remainingWords.size());
        assertTrue(heard.isEmpty());
        // A line that only starts like a word is no match.
        game.checkSelection(new GridSegment(0, 0, 1, 0));
        assertTrue(heard.isEmpty());
    }

    @Test
    public void theLastWordFinishesTheGameOnce() {
        game.checkSelection(new GridSegment(0, 0, 2, 0));
        game.checkSelection(new GridSegment(0, 0, 2, 2));
        assertTrue(game.isFinished());
        assertEquals("finished", heard.get(heard.size() - 1));
        game.checkSelection(new GridSegment(0, 0, 2, 2));
        // The two finds and the one finish make three entries, and a repeat selection after the
        // game is finished adds nothing.
        assertEquals(3, heard.size());
    }

    @Test
    public void difficultiesSetTheGridAndWordCount() {
        LinkedHashSet<String> bank = new LinkedHashSet<String>(Arrays.asList(
                "ONE", "TWO", "SIX", "TEN", "NINE", "FIVE", "FOUR", "ZERO", "EIGHT", "SEVEN", "THREE"));
        // MEDIUM gives a size of 12 and places eight words drawn from the eleven-word bank.
        assertEquals(12, new WordGame(null, WordGame.Difficulty.MEDIUM, true, bank).getGridSize());
        assertEquals(8, new WordGame(null, WordGame.Difficulty.MEDIUM, true, bank).grid.remainingWords.size());
        GameScreen.language = "el";
        WordGame greek = new WordGame(null, WordGame.Difficulty.HARD, true, new LinkedHashSet<String>());
        assertEquals(14, greek.getGridSize());
        // Only cell [0][0] is checked against the range of Greek capitals.
        assertTrue(greek.grid.letters[0][0] >= 'Α' && greek.grid.letters[0][0] <= 'Ω');
    }
}
