/*
 * Checks GridSegment geometry and its direction-sensitive equality, and WordGrid.readLetters on a
 * hand-built 4x4 grid. It also checks the random WordGenerator, whose tests loop over many runs
 * and assert properties of each result rather than exact layouts.
 */
package com.pelreza.kryptoleksa.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;

/**
 * The grid rules the game rests on: straight lines, reading letters along them, and placing words.
 */
public class ModelRulesTest {

    /**
     * Every row is taken to be as long as the first: a longer row overflows the array and a
     * shorter one leaves null cells. The grid starts with no words and no lines.
     */
    private static WordGrid grid(String... rows) {
        // rows[y].charAt(x) becomes letters[x][y], as the views index the grid.
        Character[][] letters = new Character[rows[0].length()][rows.length];
        for (int y = 0; y < rows.length; y++)
            for (int x = 0; x < rows[y].length(); x++)
                letters[x][y] = rows[y].charAt(x);
        return new WordGrid(letters, new java.util.Vector<GridSegment>(), new java.util.Vector<String>());
    }

    @Test
    public void straightLinesAreAcrossDownOrDiagonal() {
        assertTrue(new GridSegment(1, 1, 3, 3).isStraight());
        // The anti-diagonal counts as a line: x falls by 2 while y rises by 2, so the steps are
        // equal in size.
        assertTrue(new GridSegment(3, 1, 1, 3).isStraight());
        assertTrue(new GridSegment(2, 0, 2, 5).isStraight());
        assertTrue(new GridSegment(0, 4, 6, 4).isStraight());
        assertTrue(new GridSegment(2, 2).isStraight());
        // From (1,1) to (3,2) the line steps 2 across but only 1 down, neither zero nor equal, so
        // it is not straight.
        assertFalse(new GridSegment(1, 1, 3, 2).isStraight());
    }

    @Test
    public void segmentsMatchOnlyInTheSameDirection() {
        GridSegment line = new GridSegment(0, 0, 3, 3);
        GridSegment back = new GridSegment(3, 3, 0, 0);
        // Equality compares start and end in order, so the same cells taken backwards differ until
        // reverse swaps the ends.
        assertNotEquals(line, back);
        back.reverse();
        assertEquals(line, back);
        // A String equal to the segment's printed form is still not equal to the segment.
        assertFalse(line.equals("{0, 0} {3, 3}"));
    }

    @Test
    public void readLettersFollowsTheLineInEachDirection() {
        WordGrid g = grid(
                "CATX",
                "XOXX",
                "XXWX",
                "DOGX");
        assertEquals("CAT", g.readLetters(new GridSegment(0, 0, 2, 0)));
        assertEquals("TAC", g.readLetters(new GridSegment(2, 0, 0, 0)));
        // The diagonal (0,0), (1,1), (2,2) picks C from row 0, O from row 1 and W from row 2.
        assertEquals("COW", g.readLetters(new GridSegment(0, 0, 2, 2)));
        assertEquals("CXXD", g.readLetters(new GridSegment(0, 0, 0, 3)));
        assertEquals("GOD", g.readLetters(new GridSegment(2, 3, 0, 3)));
        assertEquals("D", g.readLetters(new GridSegment(0, 3)));
    }

    @Test
    public void readLettersStopsAtTheGridEdge() {
        WordGrid g = grid("AB", "CD");
        // The end lies past the 2-wide grid, and reading stops at x=1 instead of throwing.
        assertEquals("AB", g.readLetters(new GridSegment(0, 0, 5, 0)));
    }

    @Test
    public void generatorPlacesWordsOnTheirLinesAndFillsEveryCell() {
        Set<String> bank = new LinkedHashSet<String>(Arrays.asList(
                "CAT", "HORSE", "MOUSE", "TIGER", "LION", "ZEBRA", "PANDA", "SHEEP", "GOAT", "EAGLE",
                "ELEPHANTS", "RHINOCEROS"));
        for (int run = 0; run < 20; run++) {
            // Only ten bank words have at most eight letters, because ELEPHANTS and RHINOCEROS are
            // longer, yet every run must place exactly six.
            WordGrid g = new WordGenerator(bank, 8, 6, false, WordGenerator.Language.ENGLISH).generateGrid();
            assertEquals(6, g.remainingWords.size());
            assertEquals(g.remainingWords.size(), g.remainingLines.size());
            for (int i = 0; i < g.remainingWords.size(); i++) {
                GridSegment line = g.remainingLines.get(i);
                assertTrue(bank.contains(g.remainingWords.get(i)));
                assertTrue(line.isStraight());
                // Reading each stored line gives back the word at the same index, so the two lists
                // stay aligned.
                assertEquals(g.remainingWords.get(i), g.readLetters(line));
                // Without hard, words read left to right or downwards.
                assertTrue(line.endX >= line.startX);
            }
            // A ten-letter word cannot fit an 8-wide grid.
            assertFalse(g.remainingWords.contains("RHINOCEROS"));
            // A null cell would throw on unboxing in the comparison below, so this loop also shows
            // that every cell is filled.
            for (Character[] column : g.letters)
                for (Character c : column)
                    assertTrue(c >= 'A' && c <= 'Z');
        }
    }

    @Test
    public void hardGridsAlsoPlaceWordsBackwards() {
        Set<String> bank = new LinkedHashSet<String>(Arrays.asList(
                "ALPHA", "BRAVO", "DELTA", "ECHO", "GOLF", "HOTEL", "INDIA", "KILO", "LIMA"));
        boolean backwards = false;
        // Placement is random, so the test passes as soon as any of up to thirty runs holds a
        // backwards word.
        for (int run = 0; run < 30 && !backwards; run++) {
            WordGrid g = new WordGenerator(bank, 14, 9, true, WordGenerator.Language.ENGLISH).generateGrid();
            assertEquals(9, g.remainingWords.size());
            for (int i = 0; i < g.remainingLines.size(); i++) {
                GridSegment line = g.remainingLines.get(i);
                assertEquals(g.remainingWords.get(i), g.readLetters(line));
                // Backwards means right to left, or bottom to top on a vertical line, such as
                // (3,5) to (3,1).
                backwards |= line.endX < line.startX || (line.endX == line.startX && line.endY < line.startY);
            }
        }
        assertTrue(backwards);
    }

    @Test
    public void fillLettersComeFromTheLanguagesAlphabet() {
        // With an empty bank every cell is filler, so the grid shows only the fill alphabet.
        Set<String> none = new LinkedHashSet<String>();
        for (Character[] column : new WordGenerator(none, 14, 9, true, WordGenerator.Language.GREEK).generateGrid().letters)
            for (Character c : column)
                assertTrue(c >= 'Α' && c <= 'Ω' && c != '\u03a2');
        String spanish = "";
        for (int run = 0; run < 10; run++)
            for (Character[] column : new WordGenerator(none, 14, 9, true, WordGenerator.Language.SPANISH).generateGrid().letters)
                for (Character c : column) {
                    assertTrue((c >= 'A' && c <= 'Z') || c == 'Ñ');
                    spanish += c;
                }
        // Ñ must turn up somewhere in ten grids of filler, a check that rests on chance.
        assertTrue(spanish.contains("Ñ"));
    }
}
