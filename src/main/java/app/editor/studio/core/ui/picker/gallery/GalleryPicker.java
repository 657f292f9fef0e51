/*
 * Wraps an ImagePickerBuilder behind the editor's own method names: each Builder setter forwards
 * one value, and start launches the picker with the caller's request code and pick type. Gif
 * selection has no setter here, so KEY_SHOW_GIF stays absent and PickImageActivity's own default
 * applies.
 */
package app.editor.studio.core.ui.picker.gallery;

import android.app.Activity;

import app.bratavel.editor.common.picker.core.photo.api.ImagePicker;
import app.bratavel.editor.common.picker.core.photo.api.ImagePickerBuilder;

/**
 * The editor's name for the photo picker; it opens the same picker screen as ImagePicker.
 */
public class GalleryPicker {

    public static Builder builder() {
        return new Builder();
    }

    // Hands every setting on to an ImagePickerBuilder.
    public static class Builder {
        private final ImagePickerBuilder picker = ImagePicker.builder();

        /**
         * The count becomes the maximum; the minimum stays at the one set by the
         * ImagePickerBuilder constructor.
         */
        public Builder setCount(int count) {
            picker.setMaxCount(count);
            return this;
        }

        public Builder setCameraEnabled(boolean enabled) {
            picker.setCameraEnabled(enabled);
            return this;
        }

        public Builder setPreviewEnabled(boolean enabled) {
            picker.setPreviewEnabled(enabled);
            return this;
        }

        public void start(Activity activity, int requestCode, int type) {
            picker.start(activity, requestCode, type);
        }
    }
}
