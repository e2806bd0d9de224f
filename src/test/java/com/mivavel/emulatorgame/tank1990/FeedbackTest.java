/*
 * Checks feedback through the Play rule. A menu tap's vibration and click are tested against the
 * two settings, read from Robolectric's vibrator and SoundPool shadows. The activity lifecycle is
 * tested driving the real frame thread and the settings save.
 */
package com.mivavel.emulatorgame.tank1990;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.os.Environment;
import android.os.Vibrator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

/** Job 13: vibration and sounds follow the settings; the activity's pause and resume reach the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class FeedbackTest {
    @Rule
    public final Play play = new Play();

    @Test
    public void tapsVibrateAndClickOnlyWhenEnabled() throws Exception {
        // soundPool is package-private in AndroidAudio, so reflection reaches the pool whose plays
        // the shadow records.
        Field field = play.game.getAudio().getClass().getDeclaredField("soundPool");
        field.setAccessible(true);
        SoundPool pool = (SoundPool) field.get(play.game.getAudio());
        ShadowVibrator vibrator = shadowOf(play.game.getSystemService(Vibrator.class));

        play.tap(240, 190);
        assertTrue(vibrator.isVibrating());
        // The tap's vibration lasts 50 ms.
        assertEquals(50, vibrator.getMilliseconds());
        assertEquals(1, played(pool));

        play.back();
        play.seconds(1.2f);
        // Clears the first tap's records so the second tap is judged alone.
        ShadowVibrator.reset();
        shadowOf(pool).clearPlayed();
        Settings.vibrateEnabled = false;
        Settings.soundEnabled = false;
        play.tap(240, 190);
        assertFalse(vibrator.isVibrating());
        assertEquals(0, played(pool));
    }

    /** Assets load by descriptor, which gives no path or resource to look playbacks up by. */
    private static int played(SoundPool pool) {
        // Counts the shadow's private playedSounds list by reflection.
        return ReflectionHelpers.<List<?>>getField(shadowOf(pool), "playedSounds").size();
    }

    @Test
    public void resumeRunsTheScreenOnTheFrameThreadAndPauseStopsAndSaves() throws Exception {
        play.tap(240, 250);
        AboutScreen about = (AboutScreen) play.screen();
        int x = about.x;
        // resume reaches AndroidGame.onResume, which starts the render view's thread; that thread
        // calls update for 300 ms until pause joins it.
        play.controller.resume();
        Thread.sleep(300);
        play.controller.pause();
        assertNotEquals(x, about.x);
        x = about.x;
        // x stays put for 100 ms after pause, so the thread has stopped.
        Thread.sleep(100);
        assertEquals(x, about.x);

        play.back();
        // Pausing on the menu writes the .tank1990 file in external storage.
        play.controller.resume().pause();
        assertTrue(new File(Environment.getExternalStorageDirectory(), ".tank1990").exists());
    }
}
