/*
 * Fluent builder: create() starts it, limit() and showCamera() adjust it, and start() launches
 * PickImageActivity for a result under REQUEST_CODE. The calling activity receives the picked
 * images in its onActivityResult and matches them by that code.
 */
package lib.story.picker.base.ui.builder.image;

import android.app.Activity;
import android.content.Intent;

import com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.photopicker.activity.PickImageActivity;

/**
 * Builder that opens the app's photo picker screen.
 */
public class ImagePicker {

    /**
     * Callers compare the requestCode in onActivityResult against this value.
     */
    public static final int REQUEST_CODE = 553;

    private int limit = 1;
    private boolean showCamera = true;

    public static ImagePicker create() {
        return new ImagePicker();
    }

    // Most images the user may pick.
    public ImagePicker limit(int limit) {
        // Not validated; the value is passed to the picker as given.
        this.limit = limit;
        return this;
    }

    public ImagePicker showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    // The picker lists still images only, so video is never offered whatever is asked.
    public ImagePicker includeVideo(boolean includeVideo) {
        return this;
    }

    public void start(Activity activity) {
        Intent intent = new Intent(activity, PickImageActivity.class);
        // The minimum is always 1 and GIFs are always hidden; only the maximum and the camera
        // option can be changed.
        intent.putExtra("KEY_LIMIT_MAX_IMAGE", limit);
        intent.putExtra("KEY_LIMIT_MIN_IMAGE", 1);
        intent.putExtra("KEY_SHOW_CAMERA", showCamera);
        intent.putExtra("KEY_SHOW_GIF", false);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
