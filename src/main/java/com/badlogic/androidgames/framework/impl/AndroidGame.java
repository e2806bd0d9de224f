/*
 * Hosts the game in one Android activity. onCreate builds the frame buffer, the render view, the
 * graphics, file, audio and input services and the first screen, lays the view under a banner ad
 * and loads an interstitial. The lifecycle callbacks pass resume, pause and dispose to the current
 * screen and start or stop the frame thread. Screens reach the services through the getters and
 * switch with setScreen, which can schedule a timer task.
 */
package com.badlogic.androidgames.framework.impl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.badlogic.androidgames.framework.Audio;
import com.badlogic.androidgames.framework.FileIO;
import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Graphics;
import com.badlogic.androidgames.framework.Input;
import com.badlogic.androidgames.framework.Screen;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;

/**
 * The Activity every game extends: the screens draw into a 480x320 frame buffer that the render
 * view scales to the screen, and touches are scaled back to frame-buffer pixels.
 */
public abstract class AndroidGame extends Activity implements Game {
    /**
     * Raised by a finished round; shedulershow shows the interstitial once and clears it.
     */
    public static boolean showStat = false;
    /**
     * Static like showStat, so every activity instance shares it and tests read it without one;
     * each onCreate replaces it.
     */
    public static InterstitialAd interstitial;

    AndroidRenderView renderView;
    Graphics graphics;
    Audio audio;
    Input input;
    FileIO fileIO;
    Screen screen;
    AdView adView;
    Timer timer = new Timer();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int frameBufferWidth = 480;
        int frameBufferHeight = 320;
        Bitmap frameBuffer = Bitmap.createBitmap(frameBufferWidth,
                frameBufferHeight, Config.RGB_565);

        // These factors map display pixels to frame-buffer pixels for AndroidInput. On a 960x640
        // display both are 0.5, so a touch at (480, 320) becomes (240, 160).
        float scaleX = (float) frameBufferWidth
                / getResources().getDisplayMetrics().widthPixels;
        float scaleY = (float) frameBufferHeight
                / getResources().getDisplayMetrics().heightPixels;

        renderView = new AndroidRenderView(this, frameBuffer);
        graphics = new AndroidGraphics(getAssets(), frameBuffer);
        fileIO = new AndroidFileIO(getAssets());
        audio = new AndroidAudio(this);
        // Built after the render view, since it registers its touch and key listeners on it.
        input = new AndroidInput(renderView, scaleX, scaleY);
        // Comes last so any getter the start screen calls already returns a built service.
        screen = getStartScreen();

        adView = new AdView(this);
        adView.loadAd(new AdRequest.Builder().build());
        FrameLayout layout = new FrameLayout(this);
        layout.addView(renderView);
        // Added second, so the banner lies over the render view at the top centre; the tests' Play
        // finds both views by these child indexes.
        layout.addView(adView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(layout);

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen resumes before the frame thread starts, so no update reaches it unresumed.
        screen.resume();
        renderView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping the frame thread first, which joins it, keeps update and present from running
        // during the screen's pause or dispose.
        renderView.pause();
        screen.pause();

        // Dispose only when the activity is ending, not on a pause it will come back from.
        if (isFinishing())
            screen.dispose();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any task setScreen still has scheduled; a cancelled Timer accepts no new tasks.
        timer.cancel();
    }

    public Input getInput() {
        return input;
    }

    public FileIO getFileIO() {
        return fileIO;
    }

    public Graphics getGraphics() {
        return graphics;
    }

    public Audio getAudio() {
        return audio;
    }

    /**
     * A hand-over with addstart (back toward the main menu) lets shedulershow show the
     * interstitial that a finished round asked for.
     */
    public void setScreen(Screen screen, boolean addstart) {
        // The outgoing screen gets pause then dispose and the incoming one gets resume. Only then
        // does it become current, for the frame thread's next getCurrentScreen call.
        this.screen.pause();
        this.screen.dispose();
        screen.resume();
        this.screen = screen;
        if (addstart)
            timer.schedule(new shedulershow(this), 500);
    }

    public Screen getCurrentScreen() {
        return screen;
    }

    /**
     * delay is the vibration length in milliseconds.
     */
    public void vibrate(int delay) {
        ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(delay);
    }

    public void openLink(Intent intent) {
        startActivity(intent);
    }

    public void showAd() {
        setAdVisibility(View.VISIBLE);
    }

    public void hideAd() {
        setAdVisibility(View.GONE);
    }

    /**
     * Views may only change on the UI thread, so the change is posted there; showAd and hideAd can
     * thus be called from the frame thread.
     */
    private void setAdVisibility(final int visibility) {
        runOnUiThread(new Runnable() {
            public void run() {
                adView.setVisibility(visibility);
            }
        });
    }
}
