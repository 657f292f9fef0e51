package app.modules.editor.collage.view.zoom;

import android.view.MotionEvent;
import android.view.View;

/**
 * Told about the gestures of a ZoomImageView.
 */
public interface OnZoomImageViewListener {

    // Every touch event, before the view handles it.
    void onTouch(View view, MotionEvent event);

    // The first finger went down.
    void onActionDown();

    // The last finger went up.
    void onActionUp();
}
