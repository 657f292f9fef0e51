/*
 * Derives pinch distance, twist angle and centre from the first two pointers of an event. No state
 * is kept between calls, so the caller compares successive results itself.
 */
package app.modules.editor.collage.view.zoom;

import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Geometry of the first two pointers of a touch event. The event must hold at least two.
 */
public final class MultiTouchUtils {

    private MultiTouchUtils() {
    }

    // Distance in pixels between the two fingers.
    public static float spacing(MotionEvent event) {
        // Only pointer indexes 0 and 1 are read, so any further fingers are ignored; fingers at
        // (0,0) and (3,4) give 5.
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    // Angle in degrees of the line from the second finger to the first, in (-180, 180].
    public static float rotation(MotionEvent event) {
        // Screen y grows downward, so a growing angle turns clockwise on screen; first finger at
        // (10,10) and second at (0,0) give 45.
        double dx = event.getX(0) - event.getX(1);
        double dy = event.getY(0) - event.getY(1);
        return (float) Math.toDegrees(Math.atan2(dy, dx));
    }

    // Writes the point halfway between the two fingers into point.
    public static void midPoint(PointF point, MotionEvent event) {
        // The result goes into the caller's PointF instead of a new object on every move event.
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }
}
