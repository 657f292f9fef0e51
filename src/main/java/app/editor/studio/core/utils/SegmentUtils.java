/*
 * Pixel tests on a segmentation foreground bitmap, where alpha 0 means background. cropBitmap
 * trims to the bounding box of the non-transparent pixels, hasPerson compares their count with a
 * share of all pixels, and notifyFailure posts a toast to the UI thread. Both pixel methods read
 * the whole bitmap into an int array of width times height and expect a bitmap that is not null.
 */
package app.editor.studio.core.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.Toast;

import app.editor.bratavel.R;

/**
 * Rules for a segmentation foreground: a pixel belongs to the person when it is not transparent.
 */
public class SegmentUtils {

    /** Share of the picture that must be foreground for a person to count as found. */
    public static final float MIN_PERSON_RATIO = 0.02f;

    /**
     * The smallest part of the bitmap that holds all its non-transparent pixels, or null when
     * every pixel is transparent.
     */
    public static Bitmap cropBitmap(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // The bounds start inverted (left=w, right=-1), so the first foreground pixel sets all
        // four; if right is still -1 after the scan, no foreground pixel was found.
        int left = w, top = h, right = -1, bottom = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (Color.alpha(pixels[y * w + x]) != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) {
            return null;
        }
        // Example: foreground only at x 3..5 and y 2..4 gives a 3 by 3 crop whose corner is at
        // (3,2).
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }

    /**
     * Whether at least MIN_PERSON_RATIO of the pixels are foreground.
     */
    public static boolean hasPerson(Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int count = 0;
        for (int p : pixels) {
            if (Color.alpha(p) != 0) {
                count++;
            }
        }
        // Example: on a 100 by 100 bitmap at least 200 pixels must be non-transparent. count > 0
        // also rejects a bitmap with no pixels, where the threshold would be 0.
        return count >= MIN_PERSON_RATIO * pixels.length && count > 0;
    }

    /**
     * Tells the user the person could not be separated from the picture.
     */
    public static void notifyFailure(Activity activity) {
        activity.runOnUiThread(() -> Toast.makeText(activity, R.string.editor_segment_failed, Toast.LENGTH_LONG).show());
    }
}
