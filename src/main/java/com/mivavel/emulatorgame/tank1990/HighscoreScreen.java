/*
 * High-score screen that draws the first three entries of Settings.highscores as right-aligned
 * rows of digits. It returns to the main menu on the back key or on a release over the bottom-left
 * button. update records in btn whether a touch is over that button, so present can draw it
 * pressed.
 */
package com.mivavel.emulatorgame.tank1990;

import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Graphics;
import com.badlogic.androidgames.framework.Input.KeyEvent;
import com.badlogic.androidgames.framework.Input.TouchEvent;
import com.badlogic.androidgames.framework.Screen;

import java.util.List;

public class HighscoreScreen extends Screen {
    String lines[] = new String[5];
    int btn = 0;
    
    public HighscoreScreen(Game game) {
        super(game);
        game.hideAd();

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
            // Any event over the button sets the highlight, a drag into it included. Moving off
            // clears it, and a release always clears it.
            if (event.x < 92 && event.y > 265)
                btn = 1;
            else btn=0;
            // touch released
            if (event.type == TouchEvent.TOUCH_UP) {
            	btn = 0;
                if (event.x < 92 && event.y > 265) {
                    if(Settings.soundEnabled) Assets.click.play(1);
                    if (Settings.vibrateEnabled) game.vibrate(50);
                    game.setScreen(new MainMenuScreen(game), true);
                    return;
                }
            }
        }
    }
    
    @Override
    public void present(float deltaTime) {

        Graphics g = game.getGraphics();
        g.drawPixmap(Assets.highscorescreen, 0, 0);
        drawHighScore();
        // btn is only ever 0 or 1 here, so any non-zero value means the back button is pressed.
        // Its image is cut from column 68 of btn_nb_clicked, the same cut the map screen uses for
        // its left arrow.
        if(btn != 0)
            g.drawPixmap(Assets.btn_nb_clicked, 9, 268, 68, 0, 69, 53);
    }
    
    /**
     * Each score is drawn right to left from its last digit, each glyph 16 px left of the one
     * before. So the units digit always sits at x 123, 285 or 444. For 250 at 123, the 0 lands at
     * 123, the 5 at 107 and the 2 at 91.
     */
    private void drawHighScore() {
        Graphics g = game.getGraphics();
        String easy = Settings.highscores[0] + "";
        String normal = Settings.highscores[1] + "";
        String hard = Settings.highscores[2] + "";
        int j = 0;
        for(int i = easy.length() - 1; i >= 0; i --) {
            g.drawPixmap(Assets.number_white, 123 - j * 16, 161,
                    (easy.charAt(i) - '0') * 16, 0, 16, 16);
            j++;
        }
        j = 0;
        for(int i = normal.length() - 1; i >= 0; i --) {
            g.drawPixmap(Assets.number_white, 285 - j * 16, 161,
                    (normal.charAt(i) - '0') * 16, 0, 16, 16);
            j++;
        }
        j = 0;
        for(int i = hard.length() - 1; i >= 0; i --) {
            g.drawPixmap(Assets.number_white, 444 - j * 16, 161,
                    (hard.charAt(i) - '0') * 16, 0, 16, 16);
            j++;
        }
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
}
