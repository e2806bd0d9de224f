/*
 * Shows the main menu: a logo and five stacked 200x30 buttons centred horizontally at y 115, 145,
 * 175, 205 and 235. The buttons open map choice, loading a saved game, high scores, settings and
 * about. The screen first plays a slide-in in present, and update ignores touches until that ends.
 * While a finger is over a button, update draws that button's highlight directly. Setting clicked
 * to 0 asks present to repaint the plain menu. A failed game load shows a message for about 0.8
 * seconds through cLoad and tickload. Pausing saves the settings.
 */
package com.mivavel.emulatorgame.tank1990;

import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Graphics;
import com.badlogic.androidgames.framework.Input.TouchEvent;
import com.badlogic.androidgames.framework.Screen;

import java.util.List;

public class MainMenuScreen extends Screen {
	/**
	 * Seconds that the load-failure message has been on screen. Only counts while cLoad is true.
	 */
	float tickload = 0;
	boolean cLoad = false;
	/**
	 * 0 makes present repaint the plain menu once and reset this to 1. 1 means no repaint is
	 * pending.
	 */
	int clicked = 1;
	/**
	 * True during the slide-in. While it is true, update drops all input.
	 */
	boolean start = true;
	/**
	 * Vertical offset of the slide-in, starting 310 pixels below the resting layout.
	 */
	int y = 310;
	float ticktimestart = 0;
	
	public MainMenuScreen(Game game) {
		super(game);
		
		///show ad
		game.showAd();
	}

	public void update(float deltaTime) {
		Graphics g = game.getGraphics(); 
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		
		// The touch and key event lists were already fetched above, so any touch made during the
		// slide-in is consumed and lost.
		if(start)return;
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			// A highlighted button comes from the second column of mainMenu (source x 200), 30
			// rows per button. The third button, for example, uses source y 60.
			if (this.inBounds(event, g.getWidth() / 2 - 100, 115, 200, 30))
				g.drawPixmap(Assets.mainMenu, g.getWidth() / 2 - 100, 115,
						200, 0, 200, 30);
			else if (this.inBounds(event, g.getWidth() / 2 - 100, 145, 200, 30))
				g.drawPixmap(Assets.mainMenu, g.getWidth() / 2 - 100, 145,
						200, 30, 200, 30);
			else if (this.inBounds(event, g.getWidth() / 2 - 100, 175, 200, 30))
				g.drawPixmap(Assets.mainMenu, g.getWidth() / 2 - 100, 175,
						200, 60, 200, 30);
			else if (this.inBounds(event, g.getWidth() / 2 - 100, 205, 200, 30))
				g.drawPixmap(Assets.mainMenu, g.getWidth() / 2 - 100, 205,
						200, 90, 200, 30);
			else if (this.inBounds(event, g.getWidth() / 2 - 100, 235, 200, 30))
				g.drawPixmap(Assets.mainMenu, g.getWidth() / 2 - 100, 235,
						200, 120, 200, 30);
			else clicked = 0;
			
			// releasing the touch redraws the plain menu
			if (event.type == TouchEvent.TOUCH_UP)clicked = 0;
			
			// Actions fire only on release, so pressing one button and lifting over another
			// triggers the button under the release point.
			if (event.type == TouchEvent.TOUCH_UP) {
				if (this.inBounds(event, g.getWidth() / 2 - 100, 115, 200, 30)) {
						if (Settings.soundEnabled)
							Assets.click.play(1);
						if(Settings.vibrateEnabled)game.vibrate(50);
					game.setScreen(new ChoiceMapScreen(game), false);
					return;
				}
				if (this.inBounds(event, g.getWidth() / 2 - 100, 145, 200, 30)) {
					if (Settings.soundEnabled)
						Assets.click.play(1);
					if(Settings.vibrateEnabled)game.vibrate(50);
					// A saved world goes straight to StatisticScreen with next set to 4. A null
					// result instead starts the 0.8 second "cannot load" message.
					World world = Settings.loadGame(game.getFileIO());
					if (world != null){
						StatisticScreen stt = new StatisticScreen(game,world.map,world);
						stt.next = 4;
						game.setScreen(stt, false);
						return;
					}
					else{
						tickload = 0;
						cLoad = true;
						return;
					}
				}
				if (this.inBounds(event, g.getWidth() / 2 - 100, 175, 200, 30)) {
					if (Settings.soundEnabled)
						Assets.click.play(1);
					if(Settings.vibrateEnabled)game.vibrate(50);
					game.setScreen(new HighscoreScreen(game), false);
					return;
				}
				if (this.inBounds(event, g.getWidth() / 2 - 100, 205, 200, 30)) {
					if (Settings.soundEnabled)
						Assets.click.play(1);
					if(Settings.vibrateEnabled)game.vibrate(50);
					game.setScreen(new SettingScreen(game), false);
					return;
				}
				if (this.inBounds(event, g.getWidth() / 2 - 100, 235, 200, 30)) {
					if (Settings.soundEnabled)
						Assets.click.play(1);
					if(Settings.vibrateEnabled)game.vibrate(50);
					game.setScreen(new AboutScreen(game), false);
					return;
				}
			}
		}
	}

	/**
	 * Uses strict bounds that also drop the last column and row. For x = 140 and width 200, it
	 * accepts event.x from 141 to 338.
	 */
	private boolean inBounds(TouchEvent event, int x, int y, int width,
			int height) {
		if (event.x > x && event.x < x + width - 1 && event.y > y
				&& event.y < y + height - 1)
			return true;
		else
			return false;
	}

	public void present(float deltaTime) { 
		Graphics g = game.getGraphics();
		
		if(start){
			ticktimestart += deltaTime;
			g.drawPixmap(Assets.background, 0, 0);
			g.drawPixmap(Assets.logo, g.getWidth() / 2 - 223, y+30);
			g.drawPixmap(Assets.mainMenu, g.getWidth() / 2 - 100, y+115, 0,
					0, 200, 170);
			// The offset moves 10 pixels only after more than 0.01 seconds have built up. Starting
			// from 310, it takes 32 steps to reach y = -10, which ends the slide-in.
			if(ticktimestart>0.01f){
				y-=10;
				if(y<0)start = false;
				ticktimestart = 0;
			}
		}
		if(clicked==0){
			g.drawPixmap(Assets.background, 0, 0);
			g.drawPixmap(Assets.logo, g.getWidth() / 2 - 223, 30);
			g.drawPixmap(Assets.mainMenu, g.getWidth() / 2 - 100, 115, 0,
					0, 200, 170);
			clicked = 1;
		}
		if(cLoad){
			tickload+=deltaTime; 
			g.drawPixmap(Assets.messenger, 143, 273, 0, 0, 195, 16);
			// The break means this body runs at most once. It repaints the plain menu after 0.8
			// seconds and then hides the message.
			while(tickload>0.8f){
				g.drawPixmap(Assets.background, 0, 0);
				g.drawPixmap(Assets.logo, g.getWidth() / 2 - 223, 30);
				g.drawPixmap(Assets.mainMenu, g.getWidth() / 2 - 100, 115, 0,
						0, 200, 170);
				tickload = 0;
				cLoad = false;
				break;
			} 
			return;
		}
	}

	public void pause() {
		// Writes the settings to storage whenever the app is paused while the menu is showing.
		Settings.save(game.getFileIO());
	}

	public void resume() {
		
	}

	public void dispose() {

	}
}
