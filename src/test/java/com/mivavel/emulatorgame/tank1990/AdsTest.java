/*
 * Checks the ad side of AndroidGame through the Play rule: the banner's visibility as screens
 * change, and the static interstitial and showStat flag around a hand-over to the menu after a won
 * round. Before reading them it waits for the timer task and the UI thread.
 */
package com.mivavel.emulatorgame.tank1990;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.badlogic.androidgames.framework.impl.AndroidGame;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 12: the banner on the menu and map choice only; the interstitial once after a round. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class AdsTest {
    @Rule
    public final Play play = new Play();

    @Test
    public void bannerShowsOnTheMenuAndMapChoiceOnly() {
        assertEquals(View.VISIBLE, play.banner.getVisibility());
        play.tap(240, 250);
        assertEquals(View.GONE, play.banner.getVisibility());
        play.back();
        assertEquals(View.VISIBLE, play.banner.getVisibility());
        // Waits out the menu's slide-in, during which taps are dropped.
        play.seconds(1.2f);
        play.tap(240, 130);
        assertEquals(View.VISIBLE, play.banner.getVisibility());
        play.tap(240, 100);
        // 3.5 s takes the map choice past its curtain into the game.
        play.seconds(3.5f);
        assertEquals(View.GONE, play.banner.getVisibility());
    }

    @Test
    public void interstitialShowsOnceWhenGoingHomeAfterARound() throws Exception {
        RoundEndTest.winFirstMap(play);
        assertTrue(AndroidGame.showStat);
        InterstitialAd shown = AndroidGame.interstitial;
        play.tap(240, 290);
        waitForTheTimer();
        assertFalse(shown.isLoaded());
        assertFalse(AndroidGame.showStat);

        InterstitialAd next = AndroidGame.interstitial;
        // A fresh interstitial object has replaced the shown one in the static field.
        assertNotSame(shown, next);
        play.seconds(1.2f);
        play.tap(240, 250);
        // With showStat now false, this back to the menu leaves the loaded interstitial in place.
        play.back();
        waitForTheTimer();
        assertSame(next, AndroidGame.interstitial);
        assertTrue(next.isLoaded());
    }

    /** shedulershow runs on the timer half a second after the hand-over, then posts to the UI thread. */
    private void waitForTheTimer() throws InterruptedException {
        // 800 ms covers the 500 ms delay. Up to 40 polls of 100 ms, 4 s more, then wait for
        // showStat to drop, and idle runs what was posted to the main looper.
        Thread.sleep(800);
        for (int i = 0; i < 40 && AndroidGame.showStat; i++)
            Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
