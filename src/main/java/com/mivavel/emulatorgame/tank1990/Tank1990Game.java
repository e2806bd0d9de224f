/*
 * Android entry point that hands the framework a LoadingScreen as its first screen.
 */
package com.mivavel.emulatorgame.tank1990;

import com.badlogic.androidgames.framework.Screen;
import com.badlogic.androidgames.framework.impl.AndroidGame;

public class Tank1990Game extends AndroidGame {
	public Screen getStartScreen() {
		return new LoadingScreen(this);
	}
}
