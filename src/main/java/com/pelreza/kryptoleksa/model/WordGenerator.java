package com.pelreza.kryptoleksa.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.Vector;

/**
 * Places words of the bank on straight lines of a square grid and fills the other cells with
 * random capitals of the game's language.
 */
public class WordGenerator {

	public static enum Language {GREEK, ENGLISH, SPANISH}

	// Across, down and the two diagonals; hard games also read them backwards.
	private static final int[][] FORWARD = {{1, 0}, {0, 1}, {1, 1}, {1, -1}};
	private static final int[][] BACKWARD = {{-1, 0}, {0, -1}, {-1, -1}, {-1, 1}};

	private final Set<String> bank;
	private final int gridSize;
	private final int wordCount;
	private final boolean hard;
	private final Language language;
	private final Random random = new Random();

	public WordGenerator(Set<String> bank, int gridSize, int wordCount, boolean hard, Language language) {
		this.bank = bank;
		this.gridSize = gridSize;
		this.wordCount = wordCount;
		this.hard = hard;
		this.language = language;
	}

	/**
	 * Tries the bank's words in random order and keeps up to wordCount of them, each at a random
	 * spot among those where it fits; a word crosses another only where the letters agree.
	 */
	public WordGrid generateGrid() {
		Character[][] letters = new Character[gridSize][gridSize];
		Vector<GridSegment> lines = new Vector<GridSegment>();
		Vector<String> words = new Vector<String>();

		List<String> candidates = new ArrayList<String>(bank);
		Collections.shuffle(candidates, random);
		for (String word : candidates) {
			if (words.size() >= wordCount)
				break;
			GridSegment line = place(letters, word);
			if (line != null) {
				lines.add(line);
				words.add(word);
			}
		}

		String alphabet = alphabet();
		for (int x = 0; x < gridSize; x++)
			for (int y = 0; y < gridSize; y++)
				if (letters[x][y] == null)
					letters[x][y] = alphabet.charAt(random.nextInt(alphabet.length()));

		return new WordGrid(letters, lines, words);
	}

	/**
	 * Writes the word at a random fitting spot and returns its line from first letter to last, or
	 * null when it fits nowhere.
	 */
	private GridSegment place(Character[][] letters, String word) {
		int length = word.length();
		if (length == 0 || length > gridSize)
			return null;

		List<int[]> spots = new ArrayList<int[]>();
		List<int[]> directions = new ArrayList<int[]>();
		Collections.addAll(directions, FORWARD);
		if (hard)
			Collections.addAll(directions, BACKWARD);

		for (int[] d : directions)
			for (int x = 0; x < gridSize; x++)
				for (int y = 0; y < gridSize; y++)
					if (fits(letters, word, x, y, d[0], d[1]))
						spots.add(new int[] {x, y, d[0], d[1]});
		if (spots.isEmpty())
			return null;

		int[] spot = spots.get(random.nextInt(spots.size()));
		for (int i = 0; i < length; i++)
			letters[spot[0] + i * spot[2]][spot[1] + i * spot[3]] = word.charAt(i);
		return new GridSegment(spot[0], spot[1],
				spot[0] + (length - 1) * spot[2], spot[1] + (length - 1) * spot[3]);
	}

	private boolean fits(Character[][] letters, String word, int x, int y, int dx, int dy) {
		int endX = x + (word.length() - 1) * dx;
		int endY = y + (word.length() - 1) * dy;
		if (endX < 0 || endX >= gridSize || endY < 0 || endY >= gridSize)
			return false;
		for (int i = 0; i < word.length(); i++) {
			Character cell = letters[x + i * dx][y + i * dy];
			if (cell != null && cell != word.charAt(i))
				return false;
		}
		return true;
	}

	private String alphabet() {
		switch (language) {
			case GREEK:
				// Α to Ω; U+03A2 between Ρ and Σ is unassigned.
				return "ΑΒΓΔΕΖΗΘΙΚΛΜΝΞΟΠΡΣΤΥΦΧΨΩ";
			case SPANISH:
				return "ABCDEFGHIJKLMNÑOPQRSTUVWXYZ";
			default:
				return "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
		}
	}
}
