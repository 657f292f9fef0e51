/*
 * Static exit-confirmation helper for one activity at a time. prepare() stores a weak reference,
 * and isReady() reports whether that activity is still alive and not leaving. show() builds the
 * confirmation dialog. Confirming clears the stored reference before finishing, so isReady() stays
 * false until prepare() is called again.
 */
package lib.launch.app.global.helper;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;

import editor.prophoto.piclayer.R;

/**
 * The exit step of the main screen: prepare() readies it for an activity, show() asks whether to
 * leave the app. While it is not ready, back falls through to the default handling.
 */
public final class BackPressHelper {

    // Held weakly so a destroyed screen is never kept alive by the helper.
    private static WeakReference<Activity> prepared;

    private BackPressHelper() {
    }

    public static void prepare(Activity activity) {
        // A later call replaces the earlier reference; only the latest activity counts.
        prepared = new WeakReference<>(activity);
    }

    // Ready while the prepared activity is alive and not already leaving.
    public static boolean isReady() {
        Activity activity = prepared != null ? prepared.get() : null;
        // A collected, finishing or destroyed activity all count as not ready.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    // Shows the exit question; "Exit" closes the activity, "Cancel" stays.
    public static void show(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(R.string.txt_exit_message)
                .setPositiveButton(R.string.txt_exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cleared before finish() so isReady() reports false immediately, even
                        // while the activity is still finishing.
                        prepared = null;
                        activity.finish();
                    }
                })
                .setNegativeButton(R.string.txt_cancel, null)
                .show();
    }
}
