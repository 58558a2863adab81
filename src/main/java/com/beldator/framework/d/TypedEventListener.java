package com.beldator.framework.d;

import com.badlogic.gdx.scenes.scene2d.EventListener;

/**
 * Listener for one event class; handle accepts only events of eventType.
 */
public abstract class TypedEventListener implements EventListener {

    protected final Class eventType;

    protected TypedEventListener(Class eventType) {
        this.eventType = eventType;
    }
}
