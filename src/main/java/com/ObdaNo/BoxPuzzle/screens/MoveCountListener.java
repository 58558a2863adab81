/*
 * Forwards a board's move-count events to the game screen's control panel.
 */
package com.ObdaNo.BoxPuzzle.screens;

import com.ObdaNo.BoxPuzzle.events.IntEvent;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.beldator.framework.d.TypedEventListener;

class MoveCountListener extends TypedEventListener {

    final GameScreen gameScreen;

    MoveCountListener(GameScreen gameScreen, Class eventType) {
        super(eventType);
        this.gameScreen = gameScreen;
    }

    public boolean onMovesChanged(IntEvent event) {
        gameScreen.topBar.setMovesText(String.valueOf(event.getValue()));
        return true;
    }

    @Override
    public boolean handle(Event event) {
        // The type check runs first, so the cast only happens on a match; other events return
        // false and keep propagating.
        return eventType.isInstance(event) && onMovesChanged((IntEvent) event);
    }
}
