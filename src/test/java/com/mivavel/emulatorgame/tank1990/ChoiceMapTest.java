/*
 * Opens the map choice before each test and drives its arrows and centre button through the Play
 * rule. It reads the chosen map number and flag, then the game screen the choice hands over to.
 */
package com.mivavel.emulatorgame.tank1990;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 3: arrows step and wrap, locked maps don't start, the centre starts the curtain, then the game. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class ChoiceMapTest {
    @Rule
    public final Play play = new Play();
    ChoiceMapScreen choice;

    @Before
    public void start() {
        play.tap(240, 130);
        choice = (ChoiceMapScreen) play.screen();
    }

    @Test
    public void lockedMapWaitsAndUnlockedMapStartsAfterTheCurtain() {
        play.tap(40, 150);
        // Left from map 1 wraps to the last map, 30.
        assertEquals(30, choice.nmap);
        play.tap(240, 100);
        // With the first-start settings Play.start sets, the centre tap leaves mapChosen false
        // here.
        assertFalse("map 30 is locked", choice.mapChosen);

        play.tap(440, 150);
        assertEquals(1, choice.nmap);
        play.tap(240, 100);
        assertTrue(choice.mapChosen);
        // At 2.5 s the curtain still runs; one more second brings the game screen.
        play.seconds(2.5f);
        assertSame(choice, play.screen());
        play.seconds(1f);
        GameScreen game = (GameScreen) play.screen();
        assertEquals(1, game.mapLevel);
        assertEquals(1, game.world.map);
    }

    @Test
    public void holdingAnArrowRepeatsUntilReleased() {
        play.touch(MotionEvent.ACTION_DOWN, 440, 150);
        // 0.35 s of held frames steps past map 2, so holding repeats without new taps.
        play.seconds(0.35f);
        int held = choice.nmap;
        assertTrue("steps past the first one", held > 2);
        play.touch(MotionEvent.ACTION_UP, 440, 150);
        // No steps come after the release.
        play.seconds(0.5f);
        assertEquals(held, choice.nmap);
    }

    @Test
    public void backKeyReturnsToTheMenu() {
        play.back();
        assertSame(MainMenuScreen.class, play.screen().getClass());
    }
}
