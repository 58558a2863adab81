/*
 * A scene2d event carrying one int, set at construction and read back through getValue.
 */
package com.ObdaNo.BoxPuzzle.events;

import com.badlogic.gdx.scenes.scene2d.Event;

public class IntEvent extends Event {
    private int value;

    public IntEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
