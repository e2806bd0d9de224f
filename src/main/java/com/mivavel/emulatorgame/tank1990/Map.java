package com.mivavel.emulatorgame.tank1990;

/**
 * One 12x12 px tile of the 26x26 board: column x, row y and its type (0 empty, 1 brick, 2 grass,
 * 3 water, 4 sand, 5 steel, 8 and 9 the boss, 11 to 24 cut brick).
 */
public class Map {
	public int x, y, type;

	public Map(int x, int y, int type) {
		this.x = x;
		this.y = y;
		this.type = type;
	}
}
