package com.beldator.framework.c;

/**
 * Receives the result of work that may finish later.
 */
public interface ResultCallback {
    void onResult(Object result);
}
