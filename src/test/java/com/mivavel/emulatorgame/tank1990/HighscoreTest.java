/*
 * Opens the high score screen with three set scores. A held press on its back button must set btn
 * to 1 within a frame, and the release must return to the menu.
 */
package com.mivavel.emulatorgame.tank1990;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.MotionEvent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 8: the high score screen, left by its back button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class HighscoreTest {
    @Rule
    public final Play play = new Play();

    @Test
    public void backButtonHighlightsWhileHeldAndLeaves() {
        // Three scores, one of them 0, for the screen to show.
        Settings.highscores = new int[] { 350, 1200, 0 };
        play.tap(240, 190);
        HighscoreScreen scores = (HighscoreScreen) play.screen();
        play.touch(MotionEvent.ACTION_DOWN, 40, 290);
        play.frames(1);
        assertEquals(1, scores.btn);
        play.touch(MotionEvent.ACTION_UP, 40, 290);
        play.frames(1);
        assertSame(MainMenuScreen.class, play.screen().getClass());
    }
}
