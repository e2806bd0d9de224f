/*
 * Starts the real Tank1990Game activity under Robolectric. It polls the current screen every 20
 * ms, for up to 20 s, until a MainMenuScreen with start false appears. It then requires every
 * public static field of Assets to be non-null and 30 maps to be loaded.
 */
package com.mivavel.emulatorgame.tank1990;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Job 1: the activity's own frame thread loads everything and reaches the sliding-in menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class StartTest {
    @Test
    public void frameThreadLoadsAssetsAndReachesTheMenu() throws Exception {
        ActivityController<Tank1990Game> controller = Robolectric.buildActivity(Tank1990Game.class).setup();
        Tank1990Game game = controller.get();
        try {
            long end = System.currentTimeMillis() + 20000;
            while (!(game.getCurrentScreen() instanceof MainMenuScreen && !((MainMenuScreen) game.getCurrentScreen()).start)
                    && System.currentTimeMillis() < end)
                Thread.sleep(20);
            // Prints the screen reached, so a timeout shows which screen the game stopped on.
            System.out.println("Screen reached: " + game.getCurrentScreen().getClass().getSimpleName());
            assertTrue(game.getCurrentScreen() instanceof MainMenuScreen);
            assertFalse("menu slid in", ((MainMenuScreen) game.getCurrentScreen()).start);
            for (Field f : Assets.class.getFields())
                if (Modifier.isStatic(f.getModifiers()))
                    assertNotNull(f.getName(), f.get(null));
            assertEquals(30, Assets.map.length);
        } finally {
            // Pauses, stops and destroys the activity even when an assertion fails.
            controller.pause().stop().destroy();
        }
    }
}
