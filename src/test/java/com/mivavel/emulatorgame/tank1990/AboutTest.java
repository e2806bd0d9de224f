/*
 * Runs the about screen through the Play rule. Its tank's x must change within 0.2 s of frames. A
 * tap at the lower right must start a VIEW intent without leaving the screen, and one at the lower
 * left must go back to the main menu.
 */
package com.mivavel.emulatorgame.tank1990;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 10: the about screen's moving tank, its store link in this free version, and back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class AboutTest {
    @Rule
    public final Play play = new Play();

    @Test
    public void proButtonOpensTheStoreLinkAndBackLeaves() {
        play.tap(240, 250);
        AboutScreen about = (AboutScreen) play.screen();
        int x = about.x;
        play.seconds(0.2f);
        assertNotEquals(x, about.x);

        play.tap(400, 290);
        // Robolectric records started activities instead of launching them, so the intent is read
        // back from the shadow.
        Intent store = shadowOf(play.game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertSame(about, play.screen());

        play.tap(40, 290);
        assertSame(MainMenuScreen.class, play.screen().getClass());
    }
}
