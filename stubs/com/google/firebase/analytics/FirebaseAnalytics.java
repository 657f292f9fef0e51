// Stand-in for com.google.firebase.analytics.FirebaseAnalytics, which no package registry serves here:
// it keeps the calls the app makes (getInstance, logEvent) and only writes each event to the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    /**
     * The context argument is ignored here, whereas the Firebase SDK uses it to reach the app's
     * Firebase setup.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    // Logs the event name (and its parameters, if any); nothing is sent anywhere.
    public void logEvent(String name, Bundle params) {
        Log.i(TAG, "logEvent: " + name + (params != null ? " " + params : ""));
    }
}
