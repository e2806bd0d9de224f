/*
 * Touch and key events as plain records that a poller takes in batches.
 */
package com.badlogic.androidgames.framework;

import java.util.List;

public interface Input {
    public static class KeyEvent {
        /**
         * Matches Android's ACTION_UP value, which AndroidInput copies into type.
         */
        public static final int KEY_UP = 1;

        public int type;
        public int keyCode;
    }

    public static class TouchEvent {
        public static final int TOUCH_DOWN = 0;
        public static final int TOUCH_UP = 1;
        public static final int TOUCH_DRAGGED = 2;

        public int type;
        /**
         * In frame-buffer pixels once AndroidInput has scaled them.
         */
        public int x, y;
    }

    /**
     * Both lists hold the events that arrived since the previous call.
     */
    public List<KeyEvent> getKeyEvents();

    public List<TouchEvent> getTouchEvents();
}
