package com.ObdaNo.BoxPuzzle.state;

/**
 * Tiles only accept taps in READY.
 */
public enum GameState {
    READY,
    INPROGRESS
    ,WON // person won the game
}
