/*
 * Base for work run on its own thread: start spawns a worker that runs the ProgressCallback, then
 * marks finished and calls the listeners.
 */
package com.beldator.framework.runtime;

import com.beldator.framework.c.SessionData;
import com.beldator.framework.game.BaseGame;

import java.util.ArrayList;
import java.util.List;

public abstract class BackgroundTask {

    public static BaseGame game;
    public static SessionData platform;

    private Thread worker;

    public boolean finished;

    protected int progress = 1;

    protected final int total;

    protected List listeners;

    protected BackgroundTask(int total) {
        this.total = total;
        listeners = new ArrayList();
    }

    public static BaseGame getGame() {
        if (game == null) throw new IllegalStateException("game must be set");
        return game;
    }

    public void start(ProgressCallback callback) {
        worker = new Thread(new TaskRunnable(this, callback));
        worker.start();
    }

    public abstract void loadAssets();

    public void onFinish() {
        //NOP
    }

    /**
     * progress starts at 1, so with total 4 this reports 25 before any step; integer math, and
     * total 0 throws.
     */
    public int getPercent() {
        return progress * 100 / total;
    }
}
