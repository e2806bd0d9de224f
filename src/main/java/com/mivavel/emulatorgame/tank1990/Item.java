package com.mivavel.emulatorgame.tank1990;

/**
 * A bonus on the board: its type (0 ship to 7 tank) at column x, row y; tickItem and count drive
 * its blinking.
 */
public class Item {
	public int type, x, y;
	public float tickItem = 0;
	public int count = 0;

	public Item(int type, int x, int y) {
		this.type = type;
		this.x = x;
		this.y = y;
	}
}
