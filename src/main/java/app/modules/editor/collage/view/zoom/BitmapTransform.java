/*
 * Names four fixed orientation edits; no value carries an angle or amount of its own.
 */
package app.modules.editor.collage.view.zoom;

/**
 * Quarter turns and mirrors that ZoomImageView applies to its bitmap.
 */
public enum BitmapTransform {
    ROTATE_L,
    ROTATE_R,
    FLIP_H,
    FLIP_V
}
