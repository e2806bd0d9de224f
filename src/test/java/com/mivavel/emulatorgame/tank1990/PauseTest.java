/*
 * Starts map 1 before each test and checks the pause box. The pause button and the back key toggle
 * GameState, and enemies freeze while paused. The box's buttons flip the sound setting, resume and
 * leave, and an activity pause pauses the game and writes the settings file.
 */
package com.mivavel.emulatorgame.tank1990;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.mivavel.emulatorgame.tank1990.GameScreen.GameState;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Job 5: the pause box by button and back key, and the app pausing during play. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class PauseTest {
    @Rule
    public final Play play = new Play();
    GameScreen screen;

    @Before
    public void start() {
        screen = play.playFirstMap();
    }

    @Test
    public void pauseBoxResumesTogglesSoundAndLeavesForTheMenu() {
        play.tap(25, 50);
        assertSame(GameState.Paused, screen.state);
        // The first enemy's y must not change over a paused second.
        double y = screen.world.tEnemy[0].y;
        play.seconds(1);
        assertEquals("frozen", y, screen.world.tEnemy[0].y, 0);

        // The button at (290, 185) flips soundEnabled on each tap.
        play.tap(290, 185);
        assertFalse(Settings.soundEnabled);
        play.tap(290, 185);
        assertTrue(Settings.soundEnabled);
        play.tap(190, 185);
        assertSame(GameState.Running, screen.state);

        play.back();
        assertSame(GameState.Paused, screen.state);
        play.back();
        assertSame(GameState.Running, screen.state);

        // Pause again, then (240, 185) leaves for the menu.
        play.back();
        play.tap(240, 185);
        assertSame(MainMenuScreen.class, play.screen().getClass());
    }

    @Test
    public void appPausingPausesTheGameAndSavesSettings() throws Exception {
        Settings.vibrateEnabled = false;
        play.controller.resume();
        // Through AndroidGame.onPause the screen pauses and the settings are saved.
        play.controller.pause();
        assertSame(GameState.Paused, screen.state);
        List<String> lines = Files.readAllLines(new File(Environment.getExternalStorageDirectory(), ".tank1990").toPath());
        // The fourth line holds false, matching the vibration setting turned off above.
        assertEquals("false", lines.get(3));
    }
}
