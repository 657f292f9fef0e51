/*
 * Scale animation that holds its current frame while the public paused flag is true, by moving its
 * start time forward on each frame.
 */
package app.story;

import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;

public final class PausableScaleAnimation extends ScaleAnimation {

    public long pauseOffset;
    public boolean paused;

    public PausableScaleAnimation(float fromX, float toX, float fromY, float toY, int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
        super(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue);

    }

    @Override
    public boolean getTransformation(long currentTime, Transformation outTransformation, float
            scale) {

        // The first paused frame stores the elapsed time; later frames set start to now minus that
        // offset, so 300 ms in stays 300 ms in. This method never resets pauseOffset when paused
        // turns false.
        if (paused && pauseOffset == 0) pauseOffset = currentTime - getStartTime();
        if (paused) setStartTime(currentTime - pauseOffset);
        return super.getTransformation(currentTime, outTransformation, scale);
    }
}
