/*
 * A scene2d event carrying a single String, fixed at construction and exposed through getText.
 */
package com.ObdaNo.BoxPuzzle.events;

import com.badlogic.gdx.scenes.scene2d.Event;

public class StringEvent extends Event {

    private String text;

    public StringEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
