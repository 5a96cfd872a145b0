package com.game;

/**
 * One tile of GameView1's grid: its column, row and size in pixels.
 */
public class Ball {
	private int col;
	private int row;
	private int width;
	private int height;

	public Ball(int col, int row, int width, int height) {
		this.col = col;
		this.row = row;
		this.width = width;
		this.height = height;
	}
}
