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
	 * endX and endY are end coordinates, not step counts. Each axis steps toward its end until
	 * both arrive: (0,0) to (2,1) reads [0][0], [1][1], [2][1].
	 */
	public String readLetters(GridSegment line) {
		StringBuffer letters = new StringBuffer();
		int originX = line.startX;
		int originY = line.startY;
		int xSteps = line.endX;
		int ySteps = line.endY;
		
		int x = originX;
		int y = originY;
		boolean lastStepX = false;
		boolean lastStepY = false;
		
		
		// An index outside letters ends the read early and returns what was read so far.
		try{
		do {
			letters.append(this.letters[x][y]);
			
			final int xdelta = xSteps-originX;
			if(xdelta >= 0 && x < xSteps) {
				x++;
			}
			else if (xdelta < 0 && x > xSteps) {
				x--;
			}
			else {
				lastStepX = true;
			}
			
			
			final int ydelta = ySteps-originY;
			if(ydelta >= 0 && y < ySteps) {
				y++;
			}
			else if (ydelta < 0 &&y > ySteps) {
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
