/*
 * Holds the player tank's position, upgrade level, lives and protection state; eatBonus applies
 * bonuses and tankBuzz resolves hits.
 */
package com.mivavel.emulatorgame.tank1990;

public class TankUser {
	// Khai bao hang
	public static final int UP = 1;
	public static final int LEFT = 2;
	public static final int DOWN = 3;
	public static final int RIGHT = 4;
	// Khai bao thuoc tinh
	public double x, y;
	public double SPEED = 0.25;
	public int action = 1;
	public float timeProtect = 6;
	public float tickCount = 0;
	public int buzz = 0;
	public int life = 2;
	public int type = 0;
	public int start = 1;
	public int protect = 1;
	boolean ship = false;
	public int i = 0;

	public TankUser(int u, int v) {
		this.x = u;
		this.y = v;
	}

	/**
	 * Bonus 0 gives a ship. Bonus 1 grants 15 s of protection. Bonus 5 raises type by one, up to
	 * 2. Bonus 6 jumps type to 2. Bonus 7 adds a life, up to 9.
	 */
	public void eatBonus(int typeB) {
		switch (typeB) {
		case 0:
			ship = true;
			break;
		case 1:
			timeProtect = 15;
			protect = 1;
			break;
		case 5:
			if (type < 2)
				type++;
			break;
		case 6:
			if (type < 2)
				type = 2;
			break;
		case 7:
			if (life < 9)
				life++;
			break;
		}
	}

	/**
	 * While protect is nonzero a hit returns 1 and changes nothing. Otherwise a ship absorbs the
	 * hit (returning 2), or else type drops. The method returns 3 and sets buzz once type goes
	 * below 0: a type-0 tank hit becomes -1.
	 */
	public int tankBuzz() {
		if (protect == 0) {
			if (ship) {
				ship = false;
				return 2;
			} else {
				type--;
				if (type < 0) {
					buzz = 1;
					return 3;
				} else
					return 2;
			}
		}
		return 1;
	}
}
