/*
 * Mutable pair of grid points from a start cell to an end cell, built either from one point or
 * from both ends. equals compares all four coordinates in order, so a segment and its reverse are
 * not equal.
 */
package com.pelreza.kryptoleksa.model;

public class GridSegment {
	
	public int startX = 0;
	public int startY = 0;
	public int endX = 0;
	public int endY = 0; 
	
	public GridSegment(int startX, int startY) {
		this.startX = startX;
		this.startY = startY;
		this.endX = startX;
		this.endY = startY;
	}
	public GridSegment(int startX, int startY, int endX, int endY) {
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
	}
	
	public void reverse(){
		int temp = startX;
		startX = endX;
		endX = temp;
		temp = startY;
		startY = endY;
		endY = temp;
	}
	public void setEnd(int endX, int endY){
		this.endX = endX;
		this.endY = endY;
	}
	/**
	 * True for rows, columns and 45-degree diagonals: (1,1)-(3,3) has dx = dy = 2 and passes,
	 * while (0,0)-(2,1) fails every test.
	 */
	public boolean isStraight() {
		return 
			endX - startX == endY - startY
			|| endX - startX == -(endY - startY)
			|| endX == startX
			|| endY == startY;
	}
	public void setStart(int x, int y) {
		this.startX = x;
		this.startY = y;
	}
	@Override
	public boolean equals(Object o) {
		return
			o instanceof GridSegment
			&&
			((((GridSegment) o).startX == this.startX && ((GridSegment) o).startY == this.startY && ((GridSegment) o).endX == this.endX && ((GridSegment) o).endY == this.endY));
	}
	
	@Override
	public String toString() {
		return "{"+startX +", "+startY+ "} {"+endX +", "+endY+ "}";
	}

}
