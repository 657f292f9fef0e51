/*
 * Drives a ZoomImageView with synthetic touch events and reads back its image matrix and bitmaps.
 * It runs under Robolectric with native graphics, so Bitmap pixels and Matrix math are real. setUp
 * lays the view out at 200 x 100 in a fresh activity, hands it one bitmap as both origin and shown
 * image, and registers a listener that records callback names in calls. Each test then feeds a
 * gesture through touch, which dispatches like a real screen event, and checks matrix entries, the
 * callback order or the mirrored pixels. JUnit makes a new instance per test, so view and calls
 * never carry over from one test to the next.
 */
package com.obravia.photoeditor.collage.view.zoomimage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.modules.editor.collage.view.zoom.OnZoomImageViewListener;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZoomImageViewTest {

    /**
     * Tolerance for float matrix entries, which come out of float arithmetic rather than as exact
     * values.
     */
    private static final float EPS = 1e-3f;

    private ZoomImageView view;
    private final List<String> calls = new ArrayList<>();

    // Left half red, right half blue, top row green: every flip can be told apart.
    private static Bitmap picture() {
        // 40 x 20 has the same 2:1 ratio as the 200 x 100 view, so filling it takes one factor of
        // 5 on both axes and crops nothing.
        Bitmap b = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 20; y++) {
            for (int x = 0; x < 40; x++) {
                b.setPixel(x, y, y == 0 ? Color.GREEN : x < 20 ? Color.RED : Color.BLUE);
            }
        }
        return b;
    }

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so it can take a content
        // view and lay it out.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        view = new ZoomImageView(activity);
        FrameLayout root = new FrameLayout(activity);
        // Placed away from the parent's corner: the view's size, not its edges, sets the fill.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(200, 100);
        params.setMargins(30, 20, 0, 0);
        root.addView(view, params);
        activity.setContentView(root);
        // Idling the main looper lets the posted layout pass run; the assertion checks that the
        // view really got its 200 px width before any bitmap goes in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(200, view.getWidth());
        Bitmap bitmap = picture();
        // The same Bitmap object goes in as origin and as shown image; the flip test reads both
        // afterwards.
        view.setBitmapOrigin(bitmap);
        view.setImageBitmap(bitmap);
        view.setOnZoomImageViewListener(new OnZoomImageViewListener() {
            @Override
            public void onTouch(View v, MotionEvent event) {
                calls.add("touch");
            }

            @Override
            public void onActionDown() {
                calls.add("down");
            }

            @Override
            public void onActionUp() {
                calls.add("up");
            }
        });
    }

    /**
     * Copies the nine entries of the current image matrix, which the tests index with constants
     * such as Matrix.MTRANS_X.
     */
    private float[] values() {
        float[] v = new float[9];
        view.getImageMatrix().getValues(v);
        return v;
    }

    /**
     * Builds one event with a pointer for each (x, y) pair and gives pointer i the id i, so id and
     * index agree. dispatchTouchEvent sends the event through the normal view path, so the view's
     * own touch handling and the listener both run.
     */
    private void touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // After the coordinates come meta state, button state, x and y precision (both 1), device
        // id, edge flags, source and flags, all zero.
        MotionEvent event = MotionEvent.obtain(now, now, action, count, props, coords,
                0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    // Second finger down (pointer index 1).
    private static int pointerDown() {
        // The pointer index sits in the bits above the action mask: with a shift of 8 this is 5 |
        // 256 = 261.
        return MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    }

    @Test
    public void oneFingerDragsTheImageAndTellsTheListener() {
        touch(MotionEvent.ACTION_DOWN, 50, 50);
        touch(MotionEvent.ACTION_MOVE, 60, 55);
        touch(MotionEvent.ACTION_MOVE, 80, 70);
        touch(MotionEvent.ACTION_UP, 80, 70);
        float[] v = values();
        // Measured from the touch-down point: the two moves do not add up.
        assertEquals(30, v[Matrix.MTRANS_X], EPS);
        assertEquals(20, v[Matrix.MTRANS_Y], EPS);
        assertEquals(1, v[Matrix.MSCALE_X], EPS);
        // onTouch arrives for all four events and comes ahead of onActionDown and onActionUp; the
        // two moves add no extra down or up.
        assertEquals(List.of("touch", "down", "touch", "touch", "touch", "up"), calls);
    }

    @Test
    public void pinchZoomsAroundTheMidpointWithinItsLimits() {
        touch(MotionEvent.ACTION_DOWN, 0, 100);
        touch(pointerDown(), 0, 100, 300, 100);
        // The span grows from 300 to 600 px, a scale of 2. Keeping the midpoint (150, 100) fixed
        // gives translations of 150 - 2 * 150 = -150 and 100 - 2 * 100 = -100.
        touch(MotionEvent.ACTION_MOVE, 0, 100, 600, 100);
        float[] v = values();
        assertEquals(2, v[Matrix.MSCALE_X], EPS);
        assertEquals(2, v[Matrix.MSCALE_Y], EPS);
        // The midpoint (150, 100) stays where it was.
        assertEquals(-150, v[Matrix.MTRANS_X], EPS);
        assertEquals(-100, v[Matrix.MTRANS_Y], EPS);

        // Fingers 10 px or closer leave the matrix as it is.
        touch(MotionEvent.ACTION_MOVE, 0, 100, 8, 100);
        // Here the span is 8 px.
        assertArrayEquals(v, values(), EPS);

        // Never below a tenth of the scale the pinch started with (12 / 300 would be 0.04).
        touch(MotionEvent.ACTION_MOVE, 0, 100, 12, 100);
        // The pinch started on the identity matrix, so the floor is 0.1 * 1.
        assertEquals(0.1f, values()[Matrix.MSCALE_X], EPS);

        // Lifting a finger ends the pinch: the remaining finger does nothing.
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                0, 100, 12, 100);
        float[] afterPinch = values();
        touch(MotionEvent.ACTION_MOVE, 50, 150);
        assertArrayEquals(afterPinch, values(), EPS);
    }

    @Test
    public void twoFingersTurnTheImage() {
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(pointerDown(), 100, 100, 200, 100);
        // The second finger swings a quarter turn around the first at the same distance.
        touch(MotionEvent.ACTION_MOVE, 100, 100, 100, 200);
        float[] v = values();
        // Measured from the first finger, the second goes from (100, 0) to (0, 100): a turn of +90
        // degrees at the same 100 px distance. The scale entry is therefore cos 90 = 0, and the
        // skew entries are -sin 90 = -1 and sin 90 = 1.
        assertEquals(0, v[Matrix.MSCALE_X], EPS);
        assertEquals(1, v[Matrix.MSKEW_Y], EPS);
        assertEquals(-1, v[Matrix.MSKEW_X], EPS);
    }

    @Test
    public void flipsMirrorThePictureAndKeepItsPlacement() {
        // A drag of 7, 9 before flipping gives a translation that the flips must leave alone.
        touch(MotionEvent.ACTION_DOWN, 0, 0);
        touch(MotionEvent.ACTION_MOVE, 7, 9);
        touch(MotionEvent.ACTION_UP, 7, 9);

        view.flipHorizontal();
        // currentBitmap is read straight from the field: it is the bitmap the view shows after the
        // flip.
        Bitmap shown = view.currentBitmap;
        // Auto-fill has rescaled the 2:1 picture to cover the 200 x 100 view exactly.
        assertEquals(200, shown.getWidth());
        assertEquals(100, shown.getHeight());
        // The bottom row stays clear of the green top row. After a horizontal flip, blue is on the
        // left and red on the right, checked a couple of pixels in from each edge.
        assertEquals(Color.BLUE, shown.getPixel(2, shown.getHeight() - 1));
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() - 3, shown.getHeight() - 1));
        // The origin bitmap is mirrored too: its x 0 now holds blue where red was.
        assertEquals(Color.BLUE, view.getBitmapOrigin().getPixel(0, 10));
        float[] v = values();
        assertEquals(7, v[Matrix.MTRANS_X], EPS);
        assertEquals(9, v[Matrix.MTRANS_Y], EPS);

        view.flipVertical();
        Bitmap origin = view.getBitmapOrigin();
        // The vertical flip moves the green top row to y 19. At x 5, y 0 is blue because the
        // horizontal flip already moved blue to the left.
        assertEquals(Color.GREEN, origin.getPixel(5, 19));
        assertEquals(Color.BLUE, origin.getPixel(5, 0));
        // The translation still holds after the second flip.
        assertEquals(7, values()[Matrix.MTRANS_X], EPS);
    }
}
