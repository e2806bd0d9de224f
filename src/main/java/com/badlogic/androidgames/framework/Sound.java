/*
 * A loaded sound effect, played once per call at a given volume.
 */
package com.badlogic.androidgames.framework;

public interface Sound {
    public void play(float volume);
}
