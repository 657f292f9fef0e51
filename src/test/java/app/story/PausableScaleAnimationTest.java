/*
 * Checks that PausableScaleAnimation, while paused is set, freezes its scale at the value reached
 * on the first frame drawn after pausing. After unpausing it goes on from that value, as if the
 * paused span had not passed. scaleAt draws one frame at a given time and reads the X scale back
 * from the resulting matrix.
 */
package app.story;

import static org.junit.Assert.assertEquals;

import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PausableScaleAnimationTest {

    private static float scaleAt(PausableScaleAnimation animation, long time) {
        Transformation t = new Transformation();
        // The overload a View calls while drawing.
        animation.getTransformation(time, t, 1f);
        float[] v = new float[9];
        t.getMatrix().getValues(v);
        // The pivot is at 0 and the Y scale stays 1, so MSCALE_X alone carries the animation's
        // progress.
        return v[Matrix.MSCALE_X];
    }

    @Test
    public void holdsItsProgressWhilePausedAndGoesOnFromThereAfter() {
        // A story progress bar: grows from 0 to full width in one second.
        PausableScaleAnimation animation = new PausableScaleAnimation(0f, 1f, 1f, 1f,
                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f);
        animation.setDuration(1000);
        animation.setInterpolator(new LinearInterpolator());
        // The sizes only resolve the pivot. With ABSOLUTE pivots at 0, they do not change the
        // scale values.
        animation.initialize(100, 10, 100, 10);
        animation.setStartTime(10_000);

        // 400 of 1000 ms with a linear interpolator gives a scale of 0.4.
        assertEquals(0.4f, scaleAt(animation, 10_400), 1e-3f);
        // Paused between frames: the next frame's progress is held.
        animation.paused = true;
        // The first frame after pausing still advances to 416 ms, giving 0.416. A frame at 12000
        // ms must then stay at 0.416 instead of ending at full width.
        assertEquals(0.416f, scaleAt(animation, 10_416), 1e-3f);
        assertEquals(0.416f, scaleAt(animation, 12_000), 1e-3f);
        animation.paused = false;
        // 2100 ms have passed since the start, less the 1584 ms from 10416 to 12000 spent paused.
        // That leaves 516 ms, which gives a scale of 0.516.
        assertEquals(0.516f, scaleAt(animation, 12_100), 1e-3f);
    }
}
