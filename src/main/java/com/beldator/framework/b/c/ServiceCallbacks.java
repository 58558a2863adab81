package com.beldator.framework.b.c;

import com.beldator.framework.c.VoidCallback;

/**
 * Requests to the platform's game services; they are queued and return at once.
 */
public interface ServiceCallbacks {
    void share(String title, String message, String link);

    void showRateDialog(String title, String text, String storeLink, String rateLabel, String discardLabel, VoidCallback callback);
}
