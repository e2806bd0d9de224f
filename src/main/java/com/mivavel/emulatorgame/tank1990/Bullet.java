/*
 * Bullet state: position, direction type, speed and level. The constructor nudges the start point
 * by direction, so type 3 adds 1 to x and 1.5 to y. For types outside 1 to 4, x and y stay 0.
 */
package com.mivavel.emulatorgame.tank1990;

public class Bullet {
	double x, y, speed;
	int type, level;
	int buzzStyle;
	public Boolean buzz = false;
    public Bullet(double x, double y, int type, double speed, int level) {
        this.type = type;
        this.speed = speed;
        this.level = level;
        if(type == 1)
        {
        	this.x = x + 1;
        	this.y = y;
        }
        else if(type == 2)
        {
        	this.x = x;
        	this.y = y + 1;
        }
        else if(type == 3)
        {
        	this.x = x + 1;
        	this.y = y + 1.5;
        }
        else if(type == 4)
        {
        	this.x = x + 1.5;
        	this.y = y + 1;
        }
    }
}
