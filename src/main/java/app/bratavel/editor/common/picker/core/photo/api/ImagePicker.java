/*
 * Hands out a fresh ImagePickerBuilder on every call, so settings never carry over from one picker
 * to the next.
 */
package app.bratavel.editor.common.picker.core.photo.api;

/**
 * Entry point of the photo picker: ImagePicker.builder()...start(activity).
 */
public class ImagePicker {

    // Request code used when the caller gives none.
    public static final int REQUEST_CODE = 233;

    public static ImagePickerBuilder builder() {
        return new ImagePickerBuilder();
    }
}
