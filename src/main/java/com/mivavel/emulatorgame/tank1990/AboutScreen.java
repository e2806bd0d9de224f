/*
 * About screen with a background, the version number from Settings, and a tank driving along the
 * bottom strip. It has a back button at bottom left and, unless Settings.proVersion is set, a
 * second bottom-right button that opens a web page through Game.openLink. update turns touches and
 * the back key into actions and records in btn which button to highlight. present draws the frame
 * from that state and from the tank position kept in x, y, move and tickMove.
 */
package com.mivavel.emulatorgame.tank1990;

import android.content.Intent;
import android.net.Uri;

import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Graphics;
import com.badlogic.androidgames.framework.Input.KeyEvent;
import com.badlogic.androidgames.framework.Input.TouchEvent;
import com.badlogic.androidgames.framework.Screen;

import java.util.List;

public class AboutScreen extends Screen {
    /**
     * 0 means no highlight, 1 the back button and 2 the link button; present reads it.
     */
    int btn = 0;
    int x = 92, y = 282;
    int move = 0;
    float tickMove = 0;
    public AboutScreen(Game game) {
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
            // Any event inside a button area, drags included, highlights that button. The
            // right-hand area counts only when proVersion is off.
            if(event.x < 92 && event.y > 265)
                btn = 1;
            else if (event.x > 335 && event.y > 265)
            	if(!Settings.proVersion) btn = 2;
            	else btn=0;
            else btn=0;
            // touch released
            if (event.type == TouchEvent.TOUCH_UP) {
            	// A release clears the highlight whether or not it hit a button.
            	btn = 0;
                if (event.x < 92 && event.y > 265) {
                    if(Settings.soundEnabled) Assets.click.play(1);
                    if (Settings.vibrateEnabled) game.vibrate(50);
                    game.setScreen(new MainMenuScreen(game), true);
                    return;
                }
                else if(!Settings.proVersion && event.x > 335 && event.y > 265)
                {
                	if(Settings.soundEnabled) Assets.click.play(1);
                	if(Settings.vibrateEnabled) game.vibrate(50);
                	Uri uri = Uri.parse("http://www.google.com");
                	Intent store = new Intent(Intent.ACTION_VIEW, uri);
                	game.openLink(store);
                	return;
                }
            }
        }
    }
    @Override
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();
        g.drawPixmap(Assets.aboutscreen, 0, 0);
        drawVersion();
        drawTank(deltaTime);
        if(btn == 1)
            g.drawPixmap(Assets.btn_nb_clicked, 9, 268, 68, 0, 69, 53);
        else if(btn == 2)
        	g.drawPixmap(Assets.btn_proversion_clicked, 353, 274);
    }
    
    private void drawVersion() {
        Graphics g = game.getGraphics();
        String version = Settings.version;
        int max = 237;
        if (Settings.proVersion) max = 221;
        // Each character picks a 16-pixel glyph at column n*16 of the number_white strip. A dot
        // uses glyph 10 and pulls every later character 11 pixels left. For "1.2" without
        // proVersion: '1' lands at 237, '.' at 253, then max becomes 226, so '2' lands at
        // 226+32=258.
        for (int i = 0; i < version.length(); i++) {
            int n;
            if (version.charAt(i) == '.') {
                n = 10;
                g.drawPixmap(Assets.number_white, max + i * 16, 70, n * 16, 0,16, 16);
                max = max - 11;
            }
            else {
                n = version.charAt(i) - '0';
                g.drawPixmap(Assets.number_white, max + i * 16, 70, n * 16, 0,16, 16);
            }
        }
    }
    
    private void drawTank(float deltaTime) {
    	Graphics g = game.getGraphics();
    	// The tank steps 3 pixels and flips between two animation frames (source x 0 or 24) once
    	// per 0.05 s. Because tickMove is reset rather than reduced, the loop body runs at most
    	// once per frame.
    	tickMove += deltaTime;
    	while(tickMove > 0.05f)
    	{
    		if(move == 0) move = 1;
    		else move = 0;
    		x += 3;
    		tickMove = 0;
    	}
    	if(Settings.proVersion)
        {
    		// Once the tank's right edge passes the track end, a second copy is drawn starting
    		// near x 68. The background strip redrawn over 0..92 hides the part of it left of 92,
    		// so the tank seems to re-enter at the left. x is wrapped back to 92 afterwards.
    		if(x + 24 > 480) g.drawPixmap(Assets.tankuser.get(0), x + 24 - 480 + 68, y, move * 24, 72, 24, 24);
    		g.drawPixmap(Assets.tankuser.get(0), x, y, move * 24, 72, 24, 24);
    		g.drawPixmap(Assets.aboutscreen, 0, 282, 0, 282, 92, 40);
    		if(x >= 480) x = 92;
        }
    	else
    	{
    		// Same wrap with the track ending at 338. For x=330, x+24=354 exceeds 338, so the copy
    		// is drawn at 354-338+68=84 and only its pixels from 92 to 108 show.
    		if(x + 24 > 338) g.drawPixmap(Assets.tankuser.get(0), x + 24 - 338 + 68, y, move * 24, 72, 24, 24);
    		g.drawPixmap(Assets.tankuser.get(0), x, y, move * 24, 72, 24, 24);
    		g.drawPixmap(Assets.aboutscreen, 0, 282, 0, 282, 92, 40);
    		// Repaints the background right of 338 so the tank vanishes under it and the link
    		// button area stays clear.
    		g.drawPixmap(Assets.aboutscreen, 338, 282, 338, 282, 142, 40);
    		if(x >= 338) x = 92;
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
