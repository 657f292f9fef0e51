/*
 * Draws three evenly spaced rounded bars scaled to whatever bounds it is given, with a 24dp
 * intrinsic size. Colour, alpha and colour filter all change the same Paint and then call
 * invalidateSelf so the icon redraws.
 */
package ui.widget.menu.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;

import androidx.annotation.NonNull;

/**
 * Menu ("hamburger") icon: three rounded bars in one colour.
 */
public class MenuIconDrawable extends android.graphics.drawable.Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;

    public MenuIconDrawable(Context context) {
        // 24dp converted to pixels; at density 2.0 this is 48px for both width and height.
        size = Math.round(24 * context.getResources().getDisplayMetrics().density);
        paint.setStyle(Paint.Style.FILL);
        // Opaque black until setColor is called.
        paint.setColor(0xFF000000);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect b = getBounds();
        // Bars span the middle 3/4 of the width; each is 1/8 of the height, spaced 1/4 apart.
        float left = b.left + b.width() / 8f;
        float right = b.right - b.width() / 8f;
        float bar = b.height() / 8f;
        for (int i = 0; i < 3; i++) {
            // With a 48px square: the bar is 6px high, centres fall at 12, 24 and 36, so the first
            // bar spans 9 to 15, and left and right are 6 and 42.
            float top = b.top + b.height() * (i + 1) / 4f - bar / 2f;
            // A corner radius of half the bar height gives fully rounded ends.
            canvas.drawRoundRect(left, top, right, top + bar, bar / 2f, bar / 2f, paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because only the bars are painted and the alpha can change.
        return PixelFormat.TRANSLUCENT;
    }
}
