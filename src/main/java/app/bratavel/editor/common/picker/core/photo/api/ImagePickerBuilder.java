/*
 * Gathers picker options in one Bundle and copies them as extras onto an explicit Intent for
 * PickImageActivity, which is launched for a result. The constructor seeds the minimum and maximum
 * limits, each setter overwrites one key and returns the builder for chaining, and start uses
 * either ImagePicker.REQUEST_CODE or the caller's request code plus a pick type extra.
 */
package app.bratavel.editor.common.picker.core.photo.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.photopicker.activity.PickImageActivity;

/**
 * Collects the picker settings and starts PickImageActivity with them. At least one photo must be
 * picked; the default maximum is nine.
 */
public class ImagePickerBuilder {

    // Extra with the caller's pick type, handed back in the result.
    public static final String KEY_PICK_TYPE = "KEY_PICK_TYPE";

    /**
     * Options no setter has touched are absent from the bundle, so PickImageActivity's own
     * defaults apply to them.
     */
    private final Bundle options = new Bundle();

    public ImagePickerBuilder() {
        options.putInt(PickImageActivity.KEY_LIMIT_MIN_IMAGE, 1);
        options.putInt(PickImageActivity.KEY_LIMIT_MAX_IMAGE, 9);
    }

    /**
     * Overwrites the default of nine and is stored as given.
     */
    public ImagePickerBuilder setMaxCount(int maxCount) {
        options.putInt(PickImageActivity.KEY_LIMIT_MAX_IMAGE, maxCount);
        return this;
    }

    public ImagePickerBuilder setCameraEnabled(boolean enabled) {
        options.putBoolean(PickImageActivity.KEY_SHOW_CAMERA, enabled);
        return this;
    }

    public ImagePickerBuilder setGifEnabled(boolean enabled) {
        options.putBoolean(PickImageActivity.KEY_SHOW_GIF, enabled);
        return this;
    }

    public ImagePickerBuilder setPreviewEnabled(boolean enabled) {
        options.putBoolean(PickImageActivity.KEY_SHOW_PREVIEW, enabled);
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(getIntent(activity), ImagePicker.REQUEST_CODE);
    }

    /**
     * The type travels under KEY_PICK_TYPE next to the options, and the result comes back to the
     * activity's onActivityResult under requestCode.
     */
    public void start(Activity activity, int requestCode, int type) {
        Intent intent = getIntent(activity);
        intent.putExtra(KEY_PICK_TYPE, type);
        activity.startActivityForResult(intent, requestCode);
    }

    private Intent getIntent(Activity activity) {
        Intent intent = new Intent(activity, PickImageActivity.class);
        intent.putExtras(options);
        return intent;
    }
}
