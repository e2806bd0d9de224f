/*
 * Keeps two buffer-and-hand-out list pairs, one for touches and one for keys, guarded by the
 * object's monitor. The listener callbacks append to the buffers. Each get call moves the buffered
 * events, in arrival order, into the returned list and empties the buffer.
 */
package com.badlogic.androidgames.framework.impl;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;

import com.badlogic.androidgames.framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the view's touches, every finger's, scaled to frame-buffer pixels, and its keys on the
 * UI thread; the frame thread takes them with getTouchEvents and getKeyEvents.
 */
public class AndroidInput implements Input, OnTouchListener, OnKeyListener {
    float scaleX, scaleY;
    List<TouchEvent> touchEventsBuffer = new ArrayList<TouchEvent>();
    /**
     * The list handed out: cleared and refilled on each get call, so a caller must finish with it
     * before calling again.
     */
    List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();
    List<KeyEvent> keyEventsBuffer = new ArrayList<KeyEvent>();
    List<KeyEvent> keyEvents = new ArrayList<KeyEvent>();

    public AndroidInput(View view, float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        view.setOnTouchListener(this);
        view.setOnKeyListener(this);
        // Key events go to the focused view, so the view takes focus to reach onKey.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        synchronized (this) {
            int action = event.getActionMasked();
            // A move carries every finger, so with two fingers down each move gives two
            // TOUCH_DRAGGED events.
            if (action == MotionEvent.ACTION_MOVE) {
                for (int i = 0; i < event.getPointerCount(); i++)
                    addTouchEvent(TouchEvent.TOUCH_DRAGGED, event, i);
            } else if (action == MotionEvent.ACTION_DOWN
                    || action == MotionEvent.ACTION_POINTER_DOWN) {
                // getActionIndex picks the finger that went down; the other fingers are not
                // repeated.
                addTouchEvent(TouchEvent.TOUCH_DOWN, event, event.getActionIndex());
            } else if (action == MotionEvent.ACTION_UP
                    || action == MotionEvent.ACTION_POINTER_UP
                    || action == MotionEvent.ACTION_CANCEL) {
                // CANCEL counts as a release, so no press stays open.
                addTouchEvent(TouchEvent.TOUCH_UP, event, event.getActionIndex());
            }
        }
        // True on every event; only a view that takes the down gets the rest of the gesture.
        return true;
    }

    private void addTouchEvent(int type, MotionEvent event, int pointerIndex) {
        TouchEvent touchEvent = new TouchEvent();
        touchEvent.type = type;
        // The int cast truncates: with scaleX 0.5, a raw x of 301 gives 150. No pointer id is
        // kept, so fingers are told apart only by position.
        touchEvent.x = (int) (event.getX(pointerIndex) * scaleX);
        touchEvent.y = (int) (event.getY(pointerIndex) * scaleY);
        touchEventsBuffer.add(touchEvent);
    }

    /**
     * Keeps key downs and ups; ACTION_DOWN 0 and ACTION_UP 1 are the types the screens read. The
     * back key is consumed, so the screens decide what it does.
     */
    @Override
    public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
        // Repeated-key batches are left to the system and not buffered.
        if (event.getAction() == android.view.KeyEvent.ACTION_MULTIPLE)
            return false;
        synchronized (this) {
            KeyEvent keyEvent = new KeyEvent();
            keyEvent.keyCode = keyCode;
            keyEvent.type = event.getAction();
            keyEventsBuffer.add(keyEvent);
        }
        return keyCode == android.view.KeyEvent.KEYCODE_BACK;
    }

    @Override
    public synchronized List<KeyEvent> getKeyEvents() {
        keyEvents.clear();
        keyEvents.addAll(keyEventsBuffer);
        keyEventsBuffer.clear();
        return keyEvents;
    }

    @Override
    public synchronized List<TouchEvent> getTouchEvents() {
        touchEvents.clear();
        touchEvents.addAll(touchEventsBuffer);
        touchEventsBuffer.clear();
        return touchEvents;
    }
}
