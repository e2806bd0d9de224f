/*
 * Holds the position, direction, speed, type and armour level (rootColor) of one enemy tank.
 * tankBuzz applies a hit to that state, and eatBonus applies a bonus the tank picked up.
 */
package com.mivavel.emulatorgame.tank1990;

import java.util.Random;

public class TankEnemy {
	// Khai báo hằng số
	public static final int UP = 1;
	public static final int LEFT = 2;
	public static final int DOWN = 3;
	public static final int RIGHT = 4;
	// Khai báo thuộc tính
	public double SPEED = 0.25;
	public int status;
	public int move;
	public double x, y;
	public int start = 1;
	public float tickMove = 0;
	public int typeTank;
	public int rootColor; // màu sơn khởi tạo
	public float tickCount = 0;
	public int count = 0;
	public int color;
	public boolean ship = false;
	public int typeShip;
	public int buzz = 0;

	public TankEnemy(int move, int type, int color, double speed, double x,
			double y) {
		this.move = move;
		this.typeTank = type;
		this.rootColor = color;
		this.color = color;
		this.SPEED = speed;
		this.x = x;
		this.y = y;
	}

	/**
	 * Each hit lowers rootColor. The method returns 1 while rootColor stays at 0 or above, and
	 * returns 2 with buzz set once it drops below 0. With rootColor 2, the third hit destroys the
	 * tank.
	 */
	public int tankBuzz() {
		rootColor--;
		if (rootColor < 0) {
			buzz = 1;
			return 2;
		}
		return 1;
	}

	public void eatBonus(int typeB) {
		Random ran;

		// Bonus 0 gives a ship of random type 0 to 2. Bonus 5 sets rootColor to 3. Bonus 6 lifts a
		// type below 4 to 4 with rootColor 2. Bonus 7 sets rootColor to 2 unless it is 3. Other
		// codes change nothing.
		switch (typeB) {
		case 0:
			ran = new Random();
			this.ship = true;
			this.typeShip = ran.nextInt(3);
			break;
		case 5:
			rootColor = 3;
			break;
		case 6:
			if (typeTank < 4) {
				typeTank = 4;
				rootColor = 2;
			}
			break;
		case 7:
			if (rootColor != 3)
				rootColor = 2;
			break;
		}
	}
}
