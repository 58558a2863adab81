package com.beldator.framework.c;

/**
 * Told that something happened, with no value.
 */
public interface VoidCallback {
    void invoke();
}
