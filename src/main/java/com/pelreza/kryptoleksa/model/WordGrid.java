/*
 * Holds the letter matrix, indexed letters[x][y], and the vectors of segments and words still to
 * be found. WordGame removes entries from those vectors as matches come in, and the constructor
 * stores the vectors it is given without copying them.
 */
package com.pelreza.kryptoleksa.model;

import java.util.Vector;

public class WordGrid {

	public final Character[][] letters;
	public final Vector<GridSegment> remainingLines;
	public final Vector<String> remainingWords;
	
	public WordGrid(Character[][] letters, Vector<GridSegment> selectableLines, Vector<String> words) {
		this.letters = letters;
		this.remainingLines = selectableLines;
		this.remainingWords = words;
	}
	
	/**
	 * Each axis steps toward its end until both arrive: (0,0) to (2,1) reads [0][0], [1][1], [2][1].
	 */
	public String readLetters(GridSegment line) {
		StringBuffer letters = new StringBuffer();
		int originX = line.startX;
		int originY = line.startY;
		int endX = line.endX;
		int endY = line.endY;
		
		int x = originX;
		int y = originY;
		boolean lastStepX = false;
		boolean lastStepY = false;
		
		
		// A coordinate outside the matrix throws inside the loop; the exception is printed and the
		// letters read so far are returned.
		try{
		do {
			letters.append(this.letters[x][y]);
			
			final int xdelta = endX-originX;
			if(xdelta >= 0 && x < endX) {
				x++;
			}
			else if (xdelta < 0 && x > endX) {
				x--;
			}
			else {
				lastStepX = true;
			}
			
			
			final int ydelta = endY-originY;
			if(ydelta >= 0 && y < endY) {
				y++;
			}
			else if (ydelta < 0 &&y > endY) {
				y--;
			}
			else {
				lastStepY = true;
			}
		} while (!lastStepX || !lastStepY);
		}catch (Exception e){
			e.printStackTrace();
		}
		return letters.toString();
	}
}
