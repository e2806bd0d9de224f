/*
 * Declares the services a screen reaches through the game: input, files, graphics, audio,
 * switching and querying screens, vibration, opening an intent, and showing or hiding ads.
 */
package com.badlogic.androidgames.framework;

import android.content.Intent;

public interface Game {
    public Input getInput();

    public FileIO getFileIO();

    public Graphics getGraphics();

    public Audio getAudio();

    public void setScreen(Screen screen, boolean addstart);

    public Screen getCurrentScreen();

    public Screen getStartScreen();
    
    public void vibrate(int delay);
    
    public void openLink(Intent intent);
    
    public void showAd();
    
    public void hideAd();
    
}
