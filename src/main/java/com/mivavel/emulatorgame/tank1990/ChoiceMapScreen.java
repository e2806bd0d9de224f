/*
 * Map selection screen. The player cycles through map numbers 1 to Assets.map.length with the left
 * and right buttons, then taps the centre to choose the shown map if it is not above mapmax.
 * mapmax is the highest unlocked map for the current Settings.level. After a choice, present runs
 * a closing-curtain animation, then shows the stage image and map number for just over two seconds
 * before setting start. update and present share mapChosen, btn, srcY, srcHeight and start, so the
 * switch to GameScreen happens on the update after present sets start.
 */
package com.mivavel.emulatorgame.tank1990;

import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Graphics;
import com.badlogic.androidgames.framework.Input.KeyEvent;
import com.badlogic.androidgames.framework.Input.TouchEvent;
import com.badlogic.androidgames.framework.Screen;

import java.util.List;

public class ChoiceMapScreen extends Screen {
    /**
     * mapmax stays 1 when Settings.level is neither 0 nor 1.
     */
    int mapmax = 1, nmap = 1;
    boolean mapChosen = false;
    float ticktimebn = 0;
    int btn = 0;
    boolean start = false, check = false;
    int srcY = 320, srcHeight = 0;
    float tickStart = 0;
    public ChoiceMapScreen(Game game) {
        super(game);
        game.showAd();
            if (Settings.level == 0) {
                this.mapmax = Settings.mapMaxE;
            } 
            else if (Settings.level == 1) {
                this.mapmax = Settings.mapMaxN;
            }
    }

    @Override
    public void update(float deltaTime) {
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        List<KeyEvent> keyEvents = game.getInput().getKeyEvents();
        int len = keyEvents.size();
        for (int i = 0; i < len; i++) {
            KeyEvent event = keyEvents.get(i);
            // back key released
            if (event.type == KeyEvent.KEY_UP
                    && event.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            	if(Settings.soundEnabled) Assets.click.play(1);
                game.setScreen(new MainMenuScreen(game), true);
                return;
            }
        }
        len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            if (!mapChosen) {
                // touch pressed
                if (event.type == TouchEvent.TOUCH_DOWN) {
                    if (event.x > 5 && event.x < 73 && event.y > 128 && event.y < 181) {
                        btn = 2;
                        // Stepping wraps both ways: left from 1 goes to the last map, and right
                        // from the last map goes back to 1.
                        if (nmap == 1) nmap = Assets.map.length;
                        else nmap --;
                        if(Settings.vibrateEnabled) game.vibrate(50);
                        if(Settings.soundEnabled) Assets.click.play(1);
                    }
                    else if (event.x > 407 && event.x < 475 && event.y > 128 && event.y < 181) {
                        btn = 1;
                        if (nmap == Assets.map.length) nmap = 1;
                        else nmap ++;
                        if(Settings.vibrateEnabled) game.vibrate(50);
                        if(Settings.soundEnabled) Assets.click.play(1);
                    }
                    // Checked apart from the arrow areas. A map above mapmax ignores the tap and
                    // only shows the lock.
                    if (event.x > 95 && event.x < 395 && event.y > 0) {
                        if (nmap <= this.mapmax) {
                        	if(Settings.vibrateEnabled) game.vibrate(50);
                        	if(Settings.soundEnabled) Assets.startgame.play(1);
                    		mapChosen = true;
                    		btn = 0;
                    		// Returning skips the rest of this frame's events, so nothing can
                    		// change nmap after the choice.
                    		return;
                        }
                    }    
                }
                // touch released
                if(event.type == TouchEvent.TOUCH_UP) btn = 0;
            }
        }
        // btn is cleared only on TOUCH_UP, so a held arrow keeps stepping once per 0.1 s on top of
        // the immediate step at TOUCH_DOWN. Holding right from map 1 for 0.35 s gives the step to
        // 2 and at most three more, reaching 5.
        if (btn != 0) {
        	ticktimebn += deltaTime;
            if (btn == 2) {
            	if(ticktimebn > 0.1f){
            		ticktimebn = 0;
            		if (nmap == 1) nmap = Assets.map.length;
            		else nmap --;
            	}
            } else if (btn == 1) {
            	if(ticktimebn > 0.1f) {
            		ticktimebn = 0;
            		if (nmap == Assets.map.length) nmap = 1;
            		else nmap ++;
            	}
            }
        }
        else ticktimebn = 0;
        // start is set in present, so the screen switches on the update after the two-second hold
        // ends.
        if(start) game.setScreen(new GameScreen(game, nmap, null), false);
    }

    @Override
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();
        if (!mapChosen) {
        	g.drawPixmap(Assets.choicemap, 0, 0);
	        drawNumber();
	        if (btn == 1) g.drawPixmap(Assets.btn_nb_clicked, 406, 128, 0, 0, 69, 52);
	        else if (btn == 2) g.drawPixmap(Assets.btn_nb_clicked, 6, 128, 68, 0, 69,
	                    52);
        }
        else {
			g.drawPixmap(Assets.background, 0, 0);
			// Curtain effect: each frame srcY drops by 5 and srcHeight grows by 5. The top
			// srcHeight rows of the stage image are drawn, plus a strip from srcY down to 320.
			// After 32 frames srcY reaches 160, the two halves meet in the middle, and the full
			// image is drawn from then on.
			if(srcY > 160) {
				srcY -= 5;
				srcHeight += 5;
				g.drawPixmap(Assets.stage, 0, 0, 0, 0, 480, srcHeight);
				g.drawPixmap(Assets.stage, 0, srcY, 0, srcY, 480, srcHeight);
			}
			else {
				if(check && Settings.soundEnabled) {
					Assets.startgame.play(1);
					check = false;
				}
				g.drawPixmap(Assets.stage, 0, 0);
				drawNextMap(nmap);
				tickStart += deltaTime;
				// Fires once tickStart passes 2 s. start is only ever set here, never cleared.
				while(tickStart > 2) {
					tickStart = 0;
					start = true;
				}
			}
		}
    }

    private void drawNextMap(int map) {
        Graphics g = game.getGraphics();
        String mnum = "" + map;
        // Map numbers are drawn with at least two digits, so 7 becomes a 0 at 273 and a 7 at 289.
        // Three digits start one glyph further left, at 257. Each glyph is column digit*16 of the
        // number_black strip.
        if (mnum.length() == 1) {
            g.drawPixmap(Assets.number_black, 273, 148, 0 * 16, 0, 16, 16);
            g.drawPixmap(Assets.number_black, 289, 148,
                    (mnum.charAt(0) - '0') * 16, 0, 16, 16);
        }
        else if (mnum.length() == 2) {
            g.drawPixmap(Assets.number_black, 273, 148,
                    (mnum.charAt(0) - '0') * 16, 0, 16, 16);
            g.drawPixmap(Assets.number_black, 289, 148,
                    (mnum.charAt(1) - '0') * 16, 0, 16, 16);
        }
        else if (mnum.length() == 3){
            g.drawPixmap(Assets.number_black, 257, 148,
                    (mnum.charAt(0) - '0') * 16, 0, 16, 16);
            g.drawPixmap(Assets.number_black, 273, 148,
                    (mnum.charAt(1) - '0') * 16, 0, 16, 16);
            g.drawPixmap(Assets.number_black, 289, 148,
                    (mnum.charAt(2) - '0') * 16, 0, 16, 16);
        }
    }
    
    /**
     * Same digit layout as drawNextMap, but for the map under selection and with the lock marker
     * added.
     */
    private void drawNumber() {
        Graphics g = game.getGraphics();
        String mnum = "" + nmap;
        if (mnum.length() == 1) {
            g.drawPixmap(Assets.number_black, 273, 148, 0 * 16, 0, 16, 16);
            g.drawPixmap(Assets.number_black, 289, 148,
                    (mnum.charAt(0) - '0') * 16, 0, 16, 16);
        }
        else if (mnum.length() == 2) {
            g.drawPixmap(Assets.number_black, 273, 148,
                    (mnum.charAt(0) - '0') * 16, 0, 16, 16);
            g.drawPixmap(Assets.number_black, 289, 148,
                    (mnum.charAt(1) - '0') * 16, 0, 16, 16);
        }
        else if (mnum.length() == 3){
            g.drawPixmap(Assets.number_black, 257, 148,
                    (mnum.charAt(0) - '0') * 16, 0, 16, 16);
            g.drawPixmap(Assets.number_black, 273, 148,
                    (mnum.charAt(1) - '0') * 16, 0, 16, 16);
            g.drawPixmap(Assets.number_black, 289, 148,
                    (mnum.charAt(2) - '0') * 16, 0, 16, 16);
        }
        // The lock sits 17 px left of the horizontal centre and marks maps that cannot be chosen.
        if (nmap > mapmax) g.drawPixmap(Assets.lock, g.getWidth() / 2 - 17, 180);
    }

    @Override
    public void pause() {
        // Settings are saved when the app pauses on this screen.
        Settings.save(game.getFileIO());
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }
}
