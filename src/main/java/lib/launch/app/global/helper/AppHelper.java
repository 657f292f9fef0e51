/*
 * Keeps one lazily created shared instance. That instance holds a weak reference to the most
 * recently registered activity, so the activity can still be collected after it is destroyed.
 */
package lib.launch.app.global.helper;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Keeps the app's main screen once it is created, held weakly so it never leaks.
 */
public final class AppHelper {

    private static AppHelper instance;

    private WeakReference<Activity> mainActivity;

    private AppHelper() {
    }

    /**
     * Synchronized so that two threads calling it first at the same time still share a single
     * instance.
     */
    public static synchronized AppHelper getInstance() {
        if (instance == null) {
            instance = new AppHelper();
        }
        return instance;
    }

    // A later registration replaces the earlier one (the screen was recreated).
    public void register(Activity activity) {
        mainActivity = new WeakReference<>(activity);
    }
}
