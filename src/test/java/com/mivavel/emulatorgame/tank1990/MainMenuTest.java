/*
 * Drives the main menu through the Play rule. Each button row must open its screen, and load
 * without a save must show a timed message. Presses dragged off a button or made during the
 * slide-in must do nothing.
 */
package com.mivavel.emulatorgame.tank1990;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 2: the five menu buttons, on release; the back key leads home from each screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class MainMenuTest {
    @Rule
    public final Play play = new Play();

    @Test
    public void buttonsOpenTheirScreensAndBackReturns() {
        Class<?>[] screens = { ChoiceMapScreen.class, HighscoreScreen.class, SettingScreen.class, AboutScreen.class };
        // Rows 130, 190, 220 and 250 on column 240 lead to map choice, high scores, settings and
        // about.
        int[] rows = { 130, 190, 220, 250 };
        for (int i = 0; i < rows.length; i++) {
            play.tap(240, rows[i]);
            assertSame(screens[i], play.screen().getClass());
            play.back();
            assertSame(MainMenuScreen.class, play.screen().getClass());
            // Each return slides the menu in again, and taps are dropped until it ends.
            play.seconds(1.2f);
        }
    }

    @Test
    public void loadGameWithoutSaveShowsTheMessageForAWhile() {
        play.tap(240, 160);
        MainMenuScreen menu = (MainMenuScreen) play.screen();
        assertTrue(menu.cLoad);
        play.seconds(0.7f);
        assertTrue(menu.cLoad);
        // The message lasts past 0.7 s and ends before 0.9 s.
        play.seconds(0.2f);
        assertFalse(menu.cLoad);
        assertSame(menu, play.screen());
    }

    @Test
    public void pressDraggedOffAButtonDoesNothingAndTapsDuringSlideInAreDropped() {
        play.touch(android.view.MotionEvent.ACTION_DOWN, 240, 130);
        // Released at y 300, off the row-130 button, so no screen opens.
        play.touch(android.view.MotionEvent.ACTION_UP, 240, 300);
        play.frames(1);
        assertSame(MainMenuScreen.class, play.screen().getClass());

        play.tap(240, 190);
        play.back();
        MainMenuScreen menu = (MainMenuScreen) play.screen();
        // start is true while the menu slides in after back.
        assertTrue(menu.start);
        play.tap(240, 130);
        assertSame(menu, play.screen());
        assertEquals(true, menu.start);
    }
}
