/*
 * Lets the player edit sound, vibration and difficulty on working copies of the static Settings
 * values, which reach Settings only on save. The constructor hides the ad and fills the copies
 * through loadSetting. Each frame, update turns touch releases inside fixed screen rectangles into
 * toggles, a level choice, a reset dialog, back or save. present then draws check marks and
 * pressed buttons from the same fields. While ok is set, update answers only the two dialog
 * buttons.
 */
package com.mivavel.emulatorgame.tank1990;

import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Graphics;
import com.badlogic.androidgames.framework.Input.KeyEvent;
import com.badlogic.androidgames.framework.Input.TouchEvent;
import com.badlogic.androidgames.framework.Screen;

import java.util.List;

public class SettingScreen extends Screen {
	/**
	 * Settings stays unchanged until saveSetting runs; ok is true while the reset confirmation
	 * dialog is shown.
	 */
	boolean soundAll,soundGame,soundMove,vibrate,ok=false;
	/**
	 * btn picks the bottom button drawn as pressed: 1 reset, 2 back, 3 save, 0 none.
	 */
	int level,btn=0;
	public SettingScreen(Game game) {
		super(game);
		game.hideAd();
		loadSetting();
	}

	@Override
	public void update(float deltaTime) {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		List<KeyEvent> keyEvents=game.getInput().getKeyEvents();
		
		// Key events are handled before touches, so back leaves the screen before any touch in the
		// same frame is applied.
		int l = keyEvents.size();
        for (int i = 0; i < l; i++) {
            KeyEvent event = keyEvents.get(i);
                if (event.type == KeyEvent.KEY_UP) {
                    if (event.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                	       // The click sound follows the stored Settings.soundEnabled, not the
                	       // edited soundAll copy.
                	       if (Settings.soundEnabled)
            	         Assets.click.play(1);
            	    		game.setScreen(new MainMenuScreen(game),true);
            	    	return;	
                    }
                }
        }
		
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if(!ok){
		// btn is recomputed for every touch event of any type, so the highlight follows the finger
		// until the release clears it.
		if(event.x>130&&event.x<355&&event.y>230&&event.y<265)btn=1;
		else if(event.x<92&&event.y>265)btn=2;
		else if(event.x>360&&event.y>265)btn=3;
		else btn=0;
			if(event.type==TouchEvent.TOUCH_UP){
				btn=0;
				// Each matched release returns at once, so any later touch events in this frame's
				// list are not handled.
				if(event.x>15&&event.x<205&&event.y>55&&event.y<105){
					soundAll = !soundAll;
	        			if (Settings.soundEnabled)
	        	      Assets.click.play(1);
	        		if(Settings.vibrateEnabled)game.vibrate(50);
	        	      return ;
					}else if(event.x>15&&event.x<205&&event.y>113&&event.y<163){
						vibrate = !vibrate;
		        			if (Settings.soundEnabled)
		        	      Assets.click.play(1);
						if(Settings.vibrateEnabled)game.vibrate(50);
		        	      return ;
					}else if(event.x>228&&event.x<465&&event.y>55&&event.y<105&&soundAll){
						soundGame = !soundGame;
							if (Settings.soundEnabled)
							Assets.click.play(1);
							if(Settings.vibrateEnabled)game.vibrate(50);
							return ;
					}else if(event.x>228&&event.x<465&&event.y>113&&event.y<163&&soundAll){
						soundMove = !soundMove;
							if (Settings.soundEnabled)
							Assets.click.play(1);
							if(Settings.vibrateEnabled)game.vibrate(50);
							return ;
					}
					else if(event.x>5&&event.x<140&&event.y>170&&event.y<220){
					level = 0;
		        			if (Settings.soundEnabled)
		        	      Assets.click.play(1);
						if(Settings.vibrateEnabled)game.vibrate(50);
		        	      return ;
					}
				 	else if(event.x>150&&event.x<325&&event.y>170&&event.y<220){
					level = 1;
		        			if (Settings.soundEnabled)
		        	      Assets.click.play(1);
						if(Settings.vibrateEnabled)game.vibrate(50);
		        	      return ;
					}else if(Settings.proVersion&&event.x>335&&event.x<470&&event.y>170&&event.y<220){
					level = 2;
						if (Settings.soundEnabled)
							Assets.click.play(1);
						if(Settings.vibrateEnabled)game.vibrate(50);
						return ;
					}else if(event.x>130&&event.x<355&&event.y>230&&event.y<265){
						ok=true;
						if (Settings.soundEnabled)
							Assets.click.play(1);
						if(Settings.vibrateEnabled)game.vibrate(50);
						return ;
					}else if(event.x<92&&event.y>265){
		        			if (Settings.soundEnabled)
		        	      Assets.click.play(1);
						if(Settings.vibrateEnabled)game.vibrate(50);
	  	    	    		game.setScreen(new MainMenuScreen(game),true);
		        	     return ;
					}else if(event.x>360&&event.y>265){
						saveSetting();
	        			if (Settings.soundEnabled)
	        	          Assets.click.play(1);
	        		  if(Settings.vibrateEnabled)game.vibrate(50);
			    	      game.setScreen(new MainMenuScreen(game),true);
	        	     return;	
					}
			        	
				}
			}else {
				// In dialog mode, releases outside the two buttons are ignored: the left button
				// resets and the right one cancels.
				if(event.type==TouchEvent.TOUCH_UP){
							
							if(event.x>140&&event.x<235&&event.y>160&&event.y<210){
								// resetGame rewrites Settings itself, so loadSetting must run
								// after it to refresh this screen's copies. Otherwise the next
								// save would write the old values back.
								resetGame();
								loadSetting();
								ok=false;
								if (Settings.soundEnabled)
									Assets.click.play(1);
								if(Settings.vibrateEnabled)game.vibrate(50);
					   	return ;
							}else if(event.x>247&&event.x<342&&event.y>160&&event.y<210){
								ok=false;
								if (Settings.soundEnabled)
									Assets.click.play(1);
								if(Settings.vibrateEnabled)game.vibrate(50);
					   	return ;
							}
		        	
		      }
				
			}
			
	}
	}

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		// The background is drawn first; every later pixmap is drawn over it.
		g.drawPixmap(Assets.settingscreen, 0, 0);
		if(soundAll)g.drawPixmap(Assets.btn_checked, 152,54);
		if(vibrate)g.drawPixmap(Assets.btn_checked, 152,112);
		if(soundGame)g.drawPixmap(Assets.btn_checked, 418,54);
		if(soundMove)g.drawPixmap(Assets.btn_checked, 418,112);	
		if(level==0)g.drawPixmap(Assets.btn_checked,88,170);
		else if(level==1)g.drawPixmap(Assets.btn_checked,271,170);
		else if(level==2)g.drawPixmap(Assets.btn_checked,418,170);

		// For back, a 69 by 53 region starting at source x 68 of its pixmap is drawn.
		if(btn==1)g.drawPixmap(Assets.btn_reset_clicked,135,240);
		else if(btn==2)g.drawPixmap(Assets.btn_nb_clicked,9,268,68 ,0,69,53);
		else if(btn==3)g.drawPixmap(Assets.btn_save_clicked,368,282);
		
		// The dialog is drawn last so it covers every other element.
		if(ok)g.drawPixmap(Assets.okscreen,115,110);

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}

	/**
	 * Copies the current Settings into the working fields.
	 */
	private void loadSetting() {
		   soundAll=Settings.soundEnabled;
		   soundGame=Settings.soundGame;
		   soundMove=Settings.soundMove;
		   vibrate=Settings.vibrateEnabled;
		   level = Settings.level;
	}

	/**
	 * Commits the working fields to Settings and writes the settings file.
	 */
	private void saveSetting() {
		Settings.soundEnabled=soundAll;
		Settings.soundGame=soundGame;
		Settings.soundMove=soundMove;
		Settings.vibrateEnabled=vibrate;
		Settings.level=level;
		Settings.save(game.getFileIO());
	}
	/**
	 * Restores the defaults, clears the high scores and sets map progress back to 1. delete
	 * empties the saved-game file. save then writes the defaults and load reads them back.
	 */
	private void resetGame() {
		 Settings.highscores = new int[3];
		 Settings.soundEnabled = true;
		 Settings.soundGame=true;
		 Settings.soundMove=true;
		 Settings.vibrateEnabled = true;
		 Settings.mapMaxE=1;
		 Settings.mapMaxN=1;
		 Settings.level = 0;
		Settings.delete(game.getFileIO());
		Settings.save(game.getFileIO());
		Settings.load(game.getFileIO());	}
}
