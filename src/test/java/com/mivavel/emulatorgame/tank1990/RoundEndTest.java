/*
 * Robolectric tests of a won round's end. winFirstMap empties map 1 of enemies, sets kill counts,
 * score and player state, and waits until the StatisticScreen has finished counting. Each test
 * then taps buttons on the bottom row (save, home, next) and checks the stored scores, the
 * unlocked map, the save file and the screen that follows.
 */
package com.mivavel.emulatorgame.tank1990;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/** Job 6: a won round's statistics, high score, unlocked map, save, and the three buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class RoundEndTest {
    @Rule
    public final Play play = new Play();

    /** Plays map 1 until every enemy is gone, with two light and one fast tank killed, then counts. */
    static StatisticScreen winFirstMap(Play play) {
        World world = play.playFirstMap().world;
        // With no enemies left to spawn and none on the board, the round counts as won.
        world.numberEnemy = 0;
        world.tEnemy = new TankEnemy[4];
        world.tankStt = new int[] { 2, 1, 0, 0 };
        world.score = 400;
        world.tUser.type = 1;
        world.tUser.life = 3;
        // The first 2.2 s let the round end move to the StatisticScreen. The next 1.5 s let its
        // count reach next == 4, and the buttons are tapped only after that.
        play.seconds(2.2f);
        StatisticScreen statistic = (StatisticScreen) play.screen();
        play.seconds(1.5f);
        assertEquals(4, statistic.next);
        return statistic;
    }

    @Test
    public void wonRoundKeepsScoreUnlocksSavesAndNextCarriesProgress() {
        StatisticScreen statistic = winFirstMap(play);
        assertEquals(400, Settings.highscores[0]);
        assertTrue("new high score banner", statistic.old_score < statistic.world.score);
        assertEquals(2, Settings.mapMaxE);

        // Save at (50, 290) writes .savetank to external storage, and a length over 900 bytes is
        // the check that it was written.
        play.tap(50, 290);
        assertTrue(statistic.cSave && statistic.save);
        assertTrue(new File(Environment.getExternalStorageDirectory(), ".savetank").length() > 900);

        // Next at (440, 290) opens map 2 after 3.5 s. The score, lives and tank type carry over,
        // while the kill counts start again at zero.
        play.tap(440, 290);
        play.seconds(3.5f);
        GameScreen next = (GameScreen) play.screen();
        assertEquals(2, next.mapLevel);
        assertEquals(400, next.world.score);
        assertEquals(3, next.world.tUser.life);
        assertEquals(1, next.world.tUser.type);
        assertArrayEquals(new int[4], next.world.tankStt);
    }

    @Test
    public void homeGoesToTheMenuAndNextAfterTheLastMapToAbout() {
        StatisticScreen statistic = winFirstMap(play);
        play.tap(240, 290);
        assertSame(MainMenuScreen.class, play.screen().getClass());

        // A won StatisticScreen for map 30, the last of the 30 maps, sends next to AboutScreen
        // instead of a new round.
        statistic.world.win = true;
        play.game.setScreen(new StatisticScreen(play.game, 30, statistic.world), false);
        play.seconds(1.5f);
        play.tap(440, 290);
        assertSame(AboutScreen.class, play.screen().getClass());
    }
}
