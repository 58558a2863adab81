package com.ObdaNo.BoxPuzzle.platform;

import android.os.Handler;
import android.os.Message;

import com.beldator.framework.b.c.CallbackAdapter;
import com.beldator.framework.c.VoidCallback;

/**
 * Forwards share and rate requests to the Android handler as messages, so the calls return without
 * waiting.
 */
public class PlayServicesAdapter extends CallbackAdapter {

    private Handler handler;

    public PlayServicesAdapter(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void share(String title, String message, String link) {
        // What 22 carries a String array in the order title, message, link; the handler
        // must read it in that order.
        Message m = Message.obtain();
        m.what = 22;
        m.obj = new String[] {title, message, link};
        handler.sendMessage(m);
    }

    @Override
    public void showRateDialog(String title, String text, String storeLink, String rateLabel, String discardLabel, VoidCallback callback) {
        Message m = Message.obtain();
        // What 21 carries six objects in parameter order, with the callback last.
        m.what = 21;
        m.obj = new Object[] {title, text, storeLink, rateLabel, discardLabel, callback};
        handler.sendMessage(m);
    }
}
