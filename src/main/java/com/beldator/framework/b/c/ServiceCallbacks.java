package com.beldator.framework.b.c;

import com.beldator.framework.c.VoidCallback;

/**
 * Requests to the platform's game services; they are queued and return at once.
 */
public interface ServiceCallbacks {
    void queueLookup(String a, String b, String c);

    void queueUpload(String a, String b, String c, String d, String e, VoidCallback callback);
}
