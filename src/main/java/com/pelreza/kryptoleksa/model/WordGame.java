/*
 * Runs one word-search round. The difficulty fixes the word count and grid size, and a
 * WordGenerator built for the current GameScreen.language produces the WordGrid. checkSelection
 * then moves each matched segment from the grid's remaining lines into foundLines. When the grid
 * has no words left, the finish time is frozen and the listener is told once.
 */
package com.pelreza.kryptoleksa.model;

import android.os.SystemClock;

import com.pelreza.kryptoleksa.GameScreen;

import java.util.Set;
import java.util.Vector;

public class WordGame {
	
	public static enum Difficulty {EASY, MEDIUM, HARD} 
	private int wordCount;
	private int gridSize; 
	private boolean finished;

    
	public GameListener listener;
	private WordGenerator wordGenerator;
	public WordGrid grid;
	private long startTime, finalTime;
	public Vector<GridSegment> foundLines;
	public CharSequence selectedText; 
	
	public long getElapsedTime() {
		return SystemClock.elapsedRealtime() - startTime;
	}

	public WordGame(GameScreen listener, Difficulty difficulty, boolean revealWords, Set<String> wordBank) {
		
		// EASY gives 6 words and grid size 8, MEDIUM gives 8 and 12, and HARD gives 9 and 14; only
		// size 14 passes true as the generator's fourth argument.
		switch (difficulty) { 
			case EASY:
				wordCount = 6;
				gridSize = 8;
				break;
			case MEDIUM:
				wordCount = 8;
				gridSize = 12;
				break;
			case HARD:
				wordCount = 9;
				gridSize = 14;
				break;
		}
 
		finished = false;
		this.listener = listener;
		
		// Language comes from GameScreen.language and must be el, en, it or es, or wordGenerator
		// stays null.
		if(GameScreen.language.equals("el")){
			wordGenerator = new WordGenerator(wordBank, getGridSize(), wordCount, getGridSize() == 14, WordGenerator.Language.GREEK);
		} else if(GameScreen.language.equals("en")) {
			wordGenerator = new WordGenerator(wordBank, getGridSize(), wordCount, getGridSize() == 14, WordGenerator.Language.ENGLISH);
		} else if(GameScreen.language.equals("it")) {
			wordGenerator = new WordGenerator(wordBank, getGridSize(), wordCount, getGridSize() == 14, WordGenerator.Language.ENGLISH);
		} else if(GameScreen.language.equals("es")) {
			wordGenerator = new WordGenerator(wordBank, getGridSize(), wordCount, getGridSize() == 14, WordGenerator.Language.SPANISH);
		}
	

		grid = wordGenerator.generateGrid();
  
		foundLines = new Vector<GridSegment>(wordCount);

		// The clock starts 1500 ms after construction, so getElapsedTime is negative for the first
		// 1.5 seconds.
		startTime = SystemClock.elapsedRealtime() + 1500;
	}
	

	
	public void checkSelection(GridSegment selection) {
		
		selectedText = grid.readLetters(selection);

		// Try the selection as drawn and then reversed
		for (int i = 2; i > 0; i--) {

			// On a first miss the segment is reversed; a second miss reverses it back, leaving it
			// as drawn.
			if (!grid.remainingLines.contains(selection)) {
				
				selection.reverse();
			} else {

				foundLines.add(grid.remainingLines.remove(grid.remainingLines.indexOf(selection)));
				 
				grid.remainingWords.remove(grid.readLetters(selection));
				listener.onWordFound(selection);
				
				break;
			}
		}
		// The finished flag stops later calls from firing onGameFinished again or overwriting
		// finalTime.
		if (grid.remainingWords.isEmpty() && !finished) { 
			finished = true;
			finalTime = getElapsedTime();
			listener.onGameFinished();
		}
	}
 
   
	public void reset() {
		
	}

	public long getFinalTime() {
		return finalTime;
	}

	public int getGridSize() {
		return gridSize;

	}

	public boolean isFinished() {

		return finished;
	}
	
}
