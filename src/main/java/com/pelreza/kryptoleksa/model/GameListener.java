/*
 * Callbacks WordGame makes for each found segment and once when finished.
 */
package com.pelreza.kryptoleksa.model;

public interface GameListener {
	public void onWordFound(GridSegment line);
	public void onGameFinished();
}
