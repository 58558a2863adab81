// Stand-in for the Google Analytics tracker: logs each hit under the tag "GoogleAnalytics" and
// sends nothing.
package com.beldator.framework.a;

import android.content.Context;
import android.util.Log;

import com.beldator.framework.b.b.AnalyticsTracker;

public class GoogleAnalyticsTracker implements AnalyticsTracker {

    private static final String TAG = "GoogleAnalytics";
    private final String trackingId;

    public GoogleAnalyticsTracker(Context context, String trackingId, boolean debug) {
        this.trackingId = trackingId;
    }

    @Override
    public void sendEvent(String category, String action, String label, long value) {
        Log.i(TAG, trackingId + " event: " + category + " | " + action + " | " + label + " | " + value);
    }

    @Override
    public void sendScreen(String name) {
        Log.i(TAG, trackingId + " screen: " + name);
    }

    @Override
    public void sendTiming(String category, String variable, long millis, String label) {
        Log.i(TAG, trackingId + " timing: " + category + " | " + variable + " | " + millis + " | " + label);
    }
}
