package com.ObdaNo.BoxPuzzle.platform;

import android.os.Handler;
import android.os.Message;

import com.beldator.framework.b.c.CallbackAdapter;
import com.beldator.framework.c.VoidCallback;

/**
 * Forwards leaderboard requests to the Android handler as messages, so the calls return without
 * waiting.
 */
public class PlayServicesAdapter extends CallbackAdapter {

    private Handler handler;

    public PlayServicesAdapter(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void queueLookup(String leaderboardName, String scoreStr, String tag) {
        // What 22 carries a String array in the order leaderboardName, scoreStr, tag; the handler
        // must read it in that order.
        Message m = Message.obtain();
        m.what = 22;
        m.obj = new String[] {leaderboardName, scoreStr, tag};
        handler.sendMessage(m);
    }

    @Override
    public void queueUpload(String scoreStr, String leaderBoardId, String imagePath, String title, String packageName, VoidCallback callback) {
        Message m = Message.obtain();
        // What 21 carries six objects in parameter order, with the callback last.
        m.what = 21;
        m.obj = new Object[] {scoreStr, leaderBoardId, imagePath, title, packageName, callback};
        handler.sendMessage(m);
    }
}
