/*
 * Robolectric tests of the settings screen, which start() opens by tapping the main menu. Rows are
 * hit by taps at fixed points. Sound and level choices reach the static Settings fields only when
 * save at (420, 290) is tapped; back at (40, 290) drops them. The reset box clears scores, maps
 * and the saved game at once when confirmed.
 */
package com.mivavel.emulatorgame.tank1990;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 9: toggles, levels, save, back and reset; job 11: saved settings survive a new activity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class SettingScreenTest {
    @Rule
    public final Play play = new Play();
    SettingScreen settings;

    @Before
    public void start() {
        play.tap(240, 220);
        settings = (SettingScreen) play.screen();
    }

    @Test
    public void savedChoicesSurviveANewActivity() {
        play.tap(100, 80);
        play.tap(300, 80);
        assertTrue("game sound waits while sound is off", settings.soundGame);
        // Sound goes back on, then game sound goes off. The taps at (300, 140) and (100, 140) turn
        // off the move sound and vibration, as the checks after the restart show.
        play.tap(100, 80);
        play.tap(300, 80);
        play.tap(300, 140);
        play.tap(100, 140);
        play.tap(230, 195);
        play.tap(400, 195);
        assertEquals("hard is for the pro version", 1, settings.level);
        play.tap(420, 290);
        assertSame(MainMenuScreen.class, play.screen().getClass());

        // Starts a new activity; the static Settings must still hold the saved choices afterwards.
        play.start();

        assertTrue(Settings.soundEnabled);
        assertFalse(Settings.soundGame);
        assertFalse(Settings.soundMove);
        assertFalse(Settings.vibrateEnabled);
        assertEquals(1, Settings.level);
    }

    @Test
    public void backDropsTheChanges() {
        play.tap(100, 80);
        play.tap(230, 195);
        play.tap(40, 290);
        assertSame(MainMenuScreen.class, play.screen().getClass());
        assertTrue(Settings.soundEnabled);
        assertEquals(0, Settings.level);
    }

    @Test
    public void resetAsksThenClearsScoresMapsAndTheSavedGame() {
        // Scores, unlocked map 7, level 1 and a saved game for map 3 give reset something to
        // clear.
        Settings.highscores = new int[] { 900, 800, 0 };
        Settings.mapMaxE = 7;
        Settings.level = 1;
        World saved = new World(3);
        saved.win = true;
        Settings.saveGame(play.game.getFileIO(), saved);

        // Reset at (240, 248) opens a confirm box. While the box is open the sound row ignores
        // taps, and (290, 185) closes the box without clearing anything.
        play.tap(240, 248);
        assertTrue(settings.ok);
        play.tap(100, 80);
        assertTrue("rows wait while the box is open", settings.soundAll);
        play.tap(290, 185);
        assertFalse(settings.ok);
        assertEquals(7, Settings.mapMaxE);

        play.tap(240, 248);
        // Confirming at (190, 185) zeroes the scores, goes back to map 1, sets the level to 0 and
        // removes the saved game.
        play.tap(190, 185);
        assertArrayEquals(new int[3], Settings.highscores);
        assertEquals(1, Settings.mapMaxE);
        assertEquals(0, settings.level);
        assertNull(Settings.loadGame(play.game.getFileIO()));
    }
}
