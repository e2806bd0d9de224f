package com.mivavel.emulatorgame.tank1990;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.androidgames.framework.Screen;
import com.badlogic.androidgames.framework.impl.AndroidGame;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/**
 * Plays Tank1990Game as a person would, as a rule around each test: the activity is created (on
 * the 480x320 landscape screen of the tests' qualifiers), touches and keys go to its view, and
 * frames are stepped by hand.
 */
class Play extends ExternalResource {
    static final float FRAME = 1 / 30f;

    ActivityController<Tank1990Game> controller;
    Tank1990Game game;
    View view;
    View banner;
    Bitmap frameBuffer;

    @Override
    protected void before() {
        start();
    }

    @Override
    protected void after() {
        controller.stop().destroy();
    }

    /** A new activity on this run's files, past loading and the menu's slide-in. */
    void restart() {
        if (controller != null)
            after();
        controller = Robolectric.buildActivity(Tank1990Game.class).create().start();
        game = controller.get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        view = layout.getChildAt(0);
        banner = layout.getChildAt(1);
        try {
            Field field = game.getGraphics().getClass().getDeclaredField("frameBuffer");
            field.setAccessible(true);
            frameBuffer = (Bitmap) field.get(game.getGraphics());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        frames(1);
        seconds(1.2f);
    }

    /** As restart, with the settings of a first start. */
    void start() {
        Settings.soundEnabled = Settings.soundGame = Settings.soundMove = Settings.vibrateEnabled = true;
        Settings.highscores = new int[3];
        Settings.mapMaxE = Settings.mapMaxN = 1;
        Settings.level = 0;
        AndroidGame.showStat = false;
        restart();
    }

    /** From the menu through the map choice into the game on map 1, the player's tank spawned. */
    GameScreen playFirstMap() {
        tap(240, 130);
        tap(240, 100);
        seconds(3.5f);
        GameScreen game = (GameScreen) screen();
        seconds(0.7f);
        return game;
    }

    Screen screen() {
        return game.getCurrentScreen();
    }

    void frames(int n) {
        for (int i = 0; i < n; i++) {
            game.getCurrentScreen().update(FRAME);
            game.getCurrentScreen().present(FRAME);
            // Robolectric's legacy canvas logs every draw into the bitmap's description.
            Shadows.shadowOf(frameBuffer).setDescription("");
        }
    }

    void seconds(float s) {
        frames((int) (s / FRAME) + 1);
    }

    void touch(int action, int x, int y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** A press and release at (x, y), then one frame. */
    void tap(int x, int y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        frames(1);
    }

    /** A second finger goes down at (x, y) while the first stays at (x0, y0). */
    void secondFinger(int action, int x0, int y0, int x, int y) {
        MotionEvent.PointerProperties[] props = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
        props[1].id = 1;
        MotionEvent.PointerCoords[] coords = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
        coords[0].x = x0;
        coords[0].y = y0;
        coords[1].x = x;
        coords[1].y = y;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** The back key pressed and released, then one frame. */
    void back() {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames(1);
    }
}
