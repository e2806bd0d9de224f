/*
 * Plain JUnit tests of World without Robolectric. Each test builds the board from emptyBoard(),
 * places tiles, enemies, bullets or items, and calls update with a fixed 1/30 s step and an action
 * code. Action 1 moves the player up, toward row 0, action 4 moves it right, and action 0 gives no
 * input. Bullet type 1 flies up and type 3 flies down. Tiles are indexed as mapMatrix[y][x].
 */
package com.mivavel.emulatorgame.tank1990;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** The rules of play in World: movement over tiles, bullets, hits, bonuses, lives and win. */
public class WorldTest {
    static final float FRAME = 1 / 30f;
    World world;

    /** An empty board with the base at columns 12-13, rows 24-25; the player spawned at (8, 24). */
    @Before
    public void emptyBoard() {
        // Settings are static and shared across tests, so each new board resets sound and level.
        Settings.soundEnabled = false;
        Settings.level = 0;
        world = new World(1);
        world.mapMatrix = new Map[26][26];
        for (int y = 0; y < 26; y++)
            for (int x = 0; x < 26; x++)
                world.mapMatrix[y][x] = new Map(x, y, x >= 12 && x <= 13 && y >= 24 ? 9 : 0);
        // boss is the top-left base tile.
        world.boss = world.mapMatrix[24][12];
        world.numberEnemy = 0;
        world.tUser.start = 0;
        // Without protect, the player can be hit from the first frame.
        world.tUser.protect = 0;
    }

    void set(int type, int x, int y) {
        world.mapMatrix[y][x].type = type;
    }

    void frames(int action, int n) {
        for (int i = 0; i < n; i++)
            world.update(FRAME, action);
    }

    /**
     * Always uses slot 0, so a later call replaces the enemy placed earlier.
     */
    TankEnemy enemy(int type, int hits, double x, double y) {
        TankEnemy enemy = new TankEnemy(0, type, hits, 0.25, x, y);
        enemy.start = 0;
        world.tEnemy[0] = enemy;
        return enemy;
    }

    void fire(Bullet[] slots, int slot, double x, double y, int type, int level) {
        slots[slot] = new Bullet(x, y, type, 0.75, level);
    }

    @Test
    public void brickSteelAndWaterBlockGrassAndSandDoNotAndTheShipCrossesWater() {
        // Brick (1), steel (5) and water (3) stop a tank moving up from row 24, while grass (2)
        // and sand (4) let it pass. In every case action stays 1.
        int[] types = { 1, 5, 3, 2, 4 };
        boolean[] blocks = { true, true, true, false, false };
        for (int i = 0; i < types.length; i++) {
            emptyBoard();
            set(types[i], 8, 23);
            frames(1, 6);
            assertEquals("type " + types[i], blocks[i], world.tUser.y == 24);
            assertEquals(1, world.tUser.action);
        }
        emptyBoard();
        set(3, 9, 23);
        // With the ship, the tank crosses water at column 9, the second column it covers, and
        // reaches row 22 in six frames.
        world.tUser.ship = true;
        frames(1, 6);
        assertEquals(22, world.tUser.y, 0);
    }

    @Test
    public void stoppingOnSandSlidesTwoMoreCells() {
        for (int x = 8; x < 16; x++) {
            set(4, x, 22);
            set(4, x, 23);
        }
        world.tUser.y = 22;
        // Three frames to the right reach column 9. After ten frames with no input, the tank has
        // slid on to column 11.
        frames(4, 3);
        assertEquals(9, world.tUser.x, 0);
        frames(0, 10);
        assertEquals(11, world.tUser.x, 0);
    }

    @Test
    public void secondHitClearsACutBrickSteelStopsBulletsAndStrongOnesClearIt() {
        set(11, 8, 20);
        set(11, 9, 20);
        // A level 0 bullet fired up from row 24 clears both cut bricks on row 20 in one hit and
        // ends with buzzStyle 2.
        fire(world.bUser, 0, 8, 24, 1, 0);
        frames(0, 8);
        assertEquals(0, world.mapMatrix[20][8].type);
        assertEquals(0, world.mapMatrix[20][9].type);
        assertEquals(2, world.bUser[0].buzzStyle);

        set(5, 4, 18);
        set(5, 5, 18);
        // Steel stops a level 0 bullet with buzzStyle 1 and stays type 5, but a level 2 bullet
        // clears both steel tiles.
        fire(world.bUser, 1, 4, 24, 1, 0);
        frames(0, 10);
        assertTrue(world.bUser[1].buzz);
        assertEquals(1, world.bUser[1].buzzStyle);
        assertEquals(5, world.mapMatrix[18][4].type);

        world.bUser[1] = null;
        fire(world.bUser, 1, 4, 24, 1, 2);
        frames(0, 10);
        assertEquals(0, world.mapMatrix[18][4].type);
        assertEquals(0, world.mapMatrix[18][5].type);
    }

    @Test
    public void enemiesTakeTheirHitsAndScoreByType() {
        // This type 3 enemy has one hit left. The first shot uses that hit up and scores nothing;
        // the second destroys the tank for 400 points and counts it in tankStt[3].
        TankEnemy armoured = enemy(3, 1, 8, 18);
        world.bonus3 = true;
        fire(world.bUser, 0, 8, 24, 1, 0);
        frames(0, 10);
        assertEquals(0, armoured.buzz);
        assertEquals(0, world.score);
        world.bUser[0] = null;
        fire(world.bUser, 0, 8, 24, 1, 0);
        frames(0, 10);
        assertEquals(1, armoured.buzz);
        assertEquals(400, world.score);
        assertEquals(1, world.tankStt[3]);

        // A type 4 enemy with no hits left dies from one shot for 500 points, and tankStt[3] stays
        // at 1.
        TankEnemy upgraded = enemy(4, 0, 8, 18);
        fire(world.bUser, 0, 8, 24, 1, 0);
        frames(0, 10);
        assertEquals(1, upgraded.buzz);
        assertEquals(900, world.score);
        assertEquals(1, world.tankStt[3]);
    }

    @Test
    public void hittingAnEnemyWithThreeHitsLeftDropsABonus() {
        enemy(0, 3, 8, 18);
        world.bonus3 = true;
        fire(world.bUser, 0, 8, 24, 1, 0);
        frames(0, 10);
        assertNotNull(world.itemBonus);
    }

    @Test
    public void playerBonusesHelpThePlayer() {
        int[] types = { 5, 7, 1, 2, 4, 3 };
        for (int type : types) {
            emptyBoard();
            // Each item lands on the player at (8, 24) and is taken in one frame for 500 points.
            // The enemy at (0, 0) gives bonus 4 a tank to destroy.
            TankEnemy enemy = enemy(0, 0, 0, 0);
            world.itemBonus = new Item(type, 8, 24);
            frames(0, 1);
            assertNull(world.itemBonus);
            assertEquals(500, world.score);
            if (type == 5) assertEquals(1, world.tUser.type);
            if (type == 7) assertEquals(3, world.tUser.life);
            if (type == 1) assertEquals(1, world.tUser.protect);
            if (type == 2) assertEquals(5, world.mapMatrix[23][12].type);
            if (type == 4) assertEquals(1, enemy.buzz);
            if (type == 3) assertTrue(world.bonus3);
        }
    }

    @Test
    public void enemyBonusesHurtThePlayer() {
        set(1, 12, 23);
        enemy(0, 0, 4, 4);
        // An item dropped on the enemy's cell (4, 4) is taken by the enemy. Bonus 2 strips the
        // brick at (12, 23) above the base and scores nothing.
        world.itemBonus = new Item(2, 4, 4);
        frames(0, 1);
        assertEquals(0, world.mapMatrix[23][12].type);
        assertEquals(0, world.score);

        enemy(0, 0, 4, 4);
        world.itemBonus = new Item(3, 4, 4);
        frames(0, 1);
        assertTrue(world.bonusTC);
        frames(1, 6);
        assertEquals("the player is frozen", 24, world.tUser.y, 0);
    }

    @Test
    public void enemyBulletsTakeUpgradesThenLivesThenEndTheGame() {
        world.tUser.type = 1;
        // A downward bullet from row 18 hits the player. The first hit only drops the tank from
        // type 1 to 0; the second, at type 0, destroys it.
        fire(world.bEnemy, 0, 8, 18, 3, 0);
        frames(0, 10);
        assertEquals(0, world.tUser.type);
        assertEquals(0, world.tUser.buzz);

        fire(world.bEnemy, 0, 8, 18, 3, 0);
        frames(0, 10);
        assertEquals(1, world.tUser.buzz);
        // x is moved to 3 first, so that respawning at column 8 with protection and life 1 shows a
        // real reset.
        world.tUser.x = 3;
        world.makeTUser();
        assertEquals(1, world.tUser.life);
        assertEquals(8, world.tUser.x, 0);
        assertEquals(1, world.tUser.protect);

        // Two more respawns leave no lives, which ends the game without a win.
        world.makeTUser();
        world.makeTUser();
        assertTrue(world.gameOver);
        assertFalse(world.win);
    }

    @Test
    public void protectionAbsorbsHits() {
        world.tUser.protect = 1;
        fire(world.bEnemy, 0, 8, 18, 3, 0);
        frames(0, 10);
        assertEquals(0, world.tUser.buzz);
        // The absorbed bullet ends with buzzStyle 5, and the player is not destroyed.
        assertEquals(5, world.bEnemy[0].buzzStyle);
    }

    @Test
    public void theRoundIsWonOnceEveryEnemyIsSpawnedAndGone() {
        // One enemy is still to spawn. After a frame it is on the board and numberEnemy is 0, but
        // the round is won only once slot 0 is emptied.
        world.numberEnemy = 1;
        frames(0, 1);
        assertFalse(world.win);
        assertEquals(0, world.numberEnemy);
        world.tEnemy[0] = null;
        frames(0, 1);
        assertTrue(world.win);
    }
}
