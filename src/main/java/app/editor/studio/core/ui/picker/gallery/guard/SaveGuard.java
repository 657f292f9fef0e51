/*
 * A check-then-request gate for saving: from Android 10 it always allows, and below that it allows
 * only when the write permission is granted, otherwise starting the system permission prompt.
 */
package app.editor.studio.core.ui.picker.gallery.guard;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Decides whether a picture may be written now. Before Android 10 writing to shared storage needs
 * WRITE_EXTERNAL_STORAGE; when it is missing it is asked for and saving waits for the next try.
 */
public class SaveGuard {

    public static final int REQUEST_WRITE_STORAGE = 142;

    public static boolean canSave(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The answer arrives in the activity's onRequestPermissionsResult under
        // REQUEST_WRITE_STORAGE; this call returns false at once, so the caller has to try saving
        // again after a grant.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_STORAGE);
        return false;
    }
}
