package com.badlogic.androidgames.framework;

/**
 * An image loaded by Graphics.newPixmap; screens only hand it back to drawPixmap.
 */
public interface Pixmap {
}
