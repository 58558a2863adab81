/*
 * Turns a board's solved event into the game screen's victory display, passing the event text.
 */
package com.ObdaNo.BoxPuzzle.screens;

import com.ObdaNo.BoxPuzzle.events.StringEvent;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.beldator.framework.d.TypedEventListener;

class SolvedListener extends TypedEventListener {

    final GameScreen gameScreen;

    SolvedListener(GameScreen gameScreen, Class eventType) {
        super(eventType);
        this.gameScreen = gameScreen;
    }

    public boolean onSolved(StringEvent event) {
        gameScreen.showVictory(event.getText());
        return true;
    }

    @Override
    public boolean handle(Event event) {
        // Non-matching events short-circuit to false before the cast.
        return eventType.isInstance(event) && onSolved((StringEvent) event);
    }
}
