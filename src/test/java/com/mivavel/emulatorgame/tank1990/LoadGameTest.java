/*
 * Wins map 1 and returns to the menu, then starts a second activity and loads the game. It checks
 * the statistic screen and the next map's game state.
 */
package com.mivavel.emulatorgame.tank1990;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 7: a game saved after map 1 is loaded from the menu of a new activity and goes on at map 2. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class LoadGameTest {
    @Rule
    public final Play play = new Play();

    @Test
    public void loadedGameContinuesAtTheNextMap() {
        RoundEndTest.winFirstMap(play);
        play.tap(50, 290);
        play.tap(240, 290);
        // restart, unlike start, keeps the static settings, so the new activity sees the first
        // one's save.
        play.restart();
        play.tap(240, 160);
        StatisticScreen statistic = (StatisticScreen) play.screen();
        assertEquals(1, statistic.mapLevel);
        // The score of 400 earned on map 1 survives the load.
        assertEquals(400, statistic.world.score);
        play.tap(440, 290);
        play.seconds(3.5f);
        GameScreen game = (GameScreen) play.screen();
        assertEquals(2, game.mapLevel);
        assertEquals(400, game.world.score);
        assertEquals(3, game.world.tUser.life);
    }
}
