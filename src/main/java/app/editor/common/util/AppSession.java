/*
 * Keeps the latest session start in a static field; each start call overwrites it with the
 * elapsed-realtime clock, which keeps counting during deep sleep.
 */
package app.editor.common.util;

import android.os.SystemClock;

/**
 * Marks the start of an editing session.
 */
public class AppSession {

    private static long startedAt;

    /**
     * Records the session start and returns it (elapsed realtime, ms).
     */
    public static long start() {
        startedAt = SystemClock.elapsedRealtime();
        return startedAt;
    }
}
