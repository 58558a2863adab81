/*
 * Three kinds of hit: an event with a numeric value, a screen name, and a timing in milliseconds
 * with a label.
 */
package com.beldator.framework.b.b;

/**
 * Receives analytics hits.
 */
public interface AnalyticsTracker {
    void sendEvent(String category, String action, String label, long value);

    void sendScreen(String name);

    void sendTiming(String category, String variable, long millis, String label);
}
