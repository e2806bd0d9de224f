/*
 * Tests of how Settings saves and loads its settings file and the saved game. They work directly
 * on the static Settings fields, through an AndroidFileIO built on Robolectric's application
 * assets. Setup turns proVersion off before each test, and load depends on that when it reads the
 * hard level.
 */
package com.mivavel.emulatorgame.tank1990;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.androidgames.framework.FileIO;
import com.badlogic.androidgames.framework.impl.AndroidFileIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;

/** The settings and saved-game files as AndroidFileIO keeps them in external storage. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFileTest {
    FileIO files;

    @Before
    public void files() {
        files = new AndroidFileIO(RuntimeEnvironment.getApplication().getAssets());
        Settings.proVersion = false;
    }

    /**
     * Writes raw text as UTF-8 over the named file and closes the stream through
     * try-with-resources. This lets a test put content into the file that save would never
     * produce.
     */
    void write(String name, String text) throws IOException {
        try (OutputStream out = files.writeFile(name)) {
            out.write(text.getBytes("UTF8"));
        }
    }

    @Test
    public void settingsRoundTrip() {
        Settings.soundEnabled = false;
        Settings.soundGame = true;
        Settings.soundMove = false;
        Settings.vibrateEnabled = false;
        Settings.mapMaxE = 12;
        Settings.mapMaxN = 30;
        Settings.level = 1;
        // A ten-digit score checks that large values survive the round trip.
        Settings.highscores = new int[] { 4500, 1234567890, 0 };
        Settings.save(files);

        // Every field is set to something other than what was saved, so each assertion below
        // passes only if load restored it.
        Settings.soundEnabled = Settings.soundMove = Settings.vibrateEnabled = true;
        Settings.mapMaxE = Settings.mapMaxN = 1;
        Settings.level = 0;
        Settings.highscores = new int[3];
        Settings.load(files);
        assertFalse(Settings.soundEnabled);
        assertTrue(Settings.soundGame);
        assertFalse(Settings.soundMove);
        assertFalse(Settings.vibrateEnabled);
        assertEquals(12, Settings.mapMaxE);
        assertEquals(30, Settings.mapMaxN);
        assertEquals(1, Settings.level);
        assertArrayEquals(new int[] { 4500, 1234567890, 0 }, Settings.highscores);
    }

    @Test
    public void unreadableBlocksFallBackToDefaultsAndHardNeedsThePro() throws IOException {
        // Level 2 is written but read back as 0 with proVersion off, while mapMaxE of 5 loads as
        // saved.
        Settings.level = 2;
        Settings.mapMaxE = 5;
        Settings.save(files);
        Settings.load(files);
        assertEquals(0, Settings.level);
        assertEquals(5, Settings.mapMaxE);

        // 600 characters that are not a number follow four lines of booleans in .tank1990. Load
        // then falls back to 1 for both map counters and to zeroed scores, replacing the 7s set
        // just before.
        StringBuilder blocks = new StringBuilder();
        for (int i = 0; i < 600; i++)
            blocks.append('x');
        write(".tank1990", "true\ntrue\ntrue\ntrue\n" + blocks + "\n");
        Settings.highscores = new int[] { 7, 7, 7 };
        Settings.load(files);
        assertEquals(1, Settings.mapMaxE);
        assertEquals(1, Settings.mapMaxN);
        assertArrayEquals(new int[3], Settings.highscores);
    }

    @Test
    public void savedGameRoundTripsAndIsGoneAfterDelete() {
        // The game is saved with level 1 and loaded with Settings.level at 0, so a level_game of 1
        // must come from the file.
        Settings.level = 1;
        World world = new World(7);
        world.score = 2300;
        world.tUser.life = 4;
        world.tUser.type = 2;
        world.tUser.ship = true;
        world.tankStt = new int[] { 1, 2, 3, 4 };
        world.win = true;
        assertTrue(Settings.saveGame(files, world));

        Settings.level = 0;
        World loaded = Settings.loadGame(files);
        assertEquals(7, loaded.map);
        assertEquals(1, loaded.level_game);
        assertEquals(2300, loaded.score);
        assertEquals(4, loaded.tUser.life);
        assertEquals(2, loaded.tUser.type);
        assertTrue(loaded.tUser.ship);
        assertArrayEquals(new int[] { 1, 2, 3, 4 }, loaded.tankStt);
        assertTrue(loaded.win);

        // After delete, loadGame returns null instead of a World.
        Settings.delete(files);
        assertNull(Settings.loadGame(files));
    }
}
