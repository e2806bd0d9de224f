/*
 * Robolectric tests that play map 1 through the Play rule. Each test taps or touches screen
 * points, advances time in frames or seconds, and then checks the World held by the GameScreen.
 * Every test begins in start(), which opens the first map and asserts that the player's start
 * counter is already 0.
 */
package com.mivavel.emulatorgame.tank1990;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 4: playing map 1 with the pad and the fire button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class PlayTest {
    @Rule
    public final Play play = new Play();
    GameScreen screen;
    World world;

    @Before
    public void start() {
        screen = play.playFirstMap();
        world = screen.world;
        assertEquals(0, world.tUser.start);
    }

    @Test
    public void padTapTurnsHoldMovesAndFireShootsWithTheOtherFinger() {
        // A quick tap on the pad at (20, 254) only turns the tank to action 2. It stays on column
        // 8 until the same point is held down.
        play.tap(20, 254);
        play.seconds(0.5f);
        assertEquals(2, world.tUser.action);
        assertEquals(8.0, world.tUser.x, 0);

        play.touch(MotionEvent.ACTION_DOWN, 20, 254);
        play.seconds(0.3f);
        double x = world.tUser.x;
        assertTrue("moves left while held", x < 8);
        // A second finger on the fire button at (450, 270), while the first still holds the pad,
        // puts a type 2 bullet in bUser[0] within one frame, and the tank keeps moving.
        play.secondFinger(MotionEvent.ACTION_POINTER_DOWN, 20, 254, 450, 270);
        play.frames(1);
        assertNotNull(world.bUser[0]);
        assertEquals(2, world.bUser[0].type);
        play.seconds(0.2f);
        assertTrue("still moving", world.tUser.x < x);

        play.touch(MotionEvent.ACTION_UP, 20, 254);
        // x is read only once 0.3 s have passed since the release, so the check that it holds
        // still over the next 0.3 s does not depend on motion still under way at the release.
        play.seconds(0.3f);
        x = world.tUser.x;
        play.seconds(0.3f);
        assertEquals(x, world.tUser.x, 0);
    }

    @Test
    public void aFrozenTankHeldOnThePadDoesNotMoveOnTheFrameTheFreezeEnds() {
        world.bonusTC = true;
        // The counter is half a frame short of 5, so the freeze ends during the next frame. That
        // same frame must not move the held tank off column 8.
        world.tickTimeBonusTC = 5 - Play.FRAME / 2;
        play.touch(MotionEvent.ACTION_DOWN, 20, 254);
        play.frames(1);
        assertFalse(world.bonusTC);
        assertEquals(8.0, world.tUser.x, 0);
    }

    @Test
    public void bulletCutsTheBrickAheadAndKillsAnEnemyForPoints() {
        // The shot from column 8 turns both bricks on row 21, at columns 8 and 9, into type 11.
        play.tap(450, 270);
        play.seconds(0.3f);
        assertEquals(11, world.mapMatrix[21][8].type);
        assertEquals(11, world.mapMatrix[21][9].type);

        // A type 1 enemy at column 8, row 22, sits in the path of the next shot. Killing it adds
        // 200 points, counts in tankStt[1] and fills slot 0 with another tank.
        TankEnemy enemy = new TankEnemy(3, 1, 0, 0, 8, 22);
        enemy.start = 0;
        world.tEnemy[0] = enemy;
        play.tap(450, 270);
        play.seconds(0.5f);
        assertEquals(200, world.score);
        assertEquals(1, world.tankStt[1]);
        assertTrue(world.tEnemy[0] != enemy);
    }

    @Test
    public void enemiesSpawnMoveAndFire() {
        int spawned = 0;
        for (TankEnemy e : world.tEnemy)
            if (e != null) spawned++;
        assertEquals(4, spawned);
        assertEquals(16, world.numberEnemy);
        boolean fired = false, moved = false;
        // Runs at most 150 frames and leaves early once an enemy bullet and an enemy with y above
        // 0 have both been seen.
        for (int i = 0; i < 150 && !(fired && moved); i++) {
            play.frames(1);
            for (Bullet b : world.bEnemy)
                fired |= b != null;
            for (TankEnemy e : world.tEnemy)
                moved |= e != null && e.y > 0;
        }
        assertTrue(fired);
        assertTrue(moved);
    }

    @Test
    public void lastLifeLostEndsTheGameInStatistics() {
        // With no lives and no protection left, tankBuzz ends the game: GameOver within 0.5 s,
        // then StatisticScreen after 4.5 s more.
        world.tUser.life = 0;
        world.tUser.protect = 0;
        world.tUser.tankBuzz();
        play.seconds(0.5f);
        assertSame(GameScreen.GameState.GameOver, screen.state);
        play.seconds(4.5f);
        assertSame(StatisticScreen.class, play.screen().getClass());
    }

    @Test
    public void aBulletThroughTheOpenedWallOnTheBaseEndsTheGame() {
        // Clears the two tiles on row 23 above the base, then fires a downward type 3 bullet from
        // column 12, row 18. Within 1 s the base becomes type 8.
        world.mapMatrix[23][12].type = world.mapMatrix[23][13].type = 0;
        world.bEnemy[3] = new Bullet(12, 18, 3, 0.75, 0);
        play.seconds(1);
        assertEquals(8, world.boss.type);
        assertSame(GameScreen.GameState.GameOver, screen.state);
    }
}
