/*
 * Makes sound effects from asset file names.
 */
package com.badlogic.androidgames.framework;

public interface Audio {
    public Sound newSound(String filename);
}
