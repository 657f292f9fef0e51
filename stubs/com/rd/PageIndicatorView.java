// Stand-in for com.rd.PageIndicatorView (romandanylyk/pageindicatorview), which no package registry
// serves here: a small dot indicator with the three calls the app makes (setCount, setProgress,
// setSelection). Unselected dots are grey; the selected dot is drawn in the accent colour and slides
// between dots while a page is being scrolled.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    private static final int UNSELECTED_COLOR = Color.parseColor("#80FFFFFF");
    private static final int SELECTED_COLOR = Color.parseColor("#FFC107");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private int count;
    private int selection;
    // Where the selected dot is drawn, in dots (selection plus scroll progress).
    private float drawnPosition;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    /**
     * The attributes are passed only to View. The indicator's own layout attributes, such as
     * count, colours and radius, are not read here. The library takes them from the layout.
     */
    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 4 * density;
        spacing = 8 * density;
    }

    public void setCount(int count) {
        this.count = Math.max(0, count);
        if (selection >= this.count) {
            setSelection(0);
        }
        requestLayout();
        invalidate();
    }

    public int getCount() {
        return count;
    }

    public void setSelection(int position) {
        if (position < 0 || position >= count) {
            return;
        }
        selection = position;
        drawnPosition = position;
        invalidate();
    }

    public int getSelection() {
        return selection;
    }

    // The selected dot moves from dot position toward the next dot (the first after the last) by progress.
    public void setProgress(int position, float progress) {
        if (position < 0 || position >= count) {
            return;
        }
        progress = Math.max(0f, Math.min(1f, progress));
        drawnPosition = position + progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (count * 2 * radius + Math.max(0, count - 1) * spacing)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count == 0) {
            return;
        }
        float contentWidth = count * 2 * radius + (count - 1) * spacing;
        float left = (getWidth() - contentWidth) / 2f + radius;
        float cy = getHeight() / 2f;
        paint.setColor(UNSELECTED_COLOR);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * (2 * radius + spacing), cy, radius, paint);
        }
        paint.setColor(SELECTED_COLOR);
        float position = drawnPosition;
        if (position > count - 1) {
            // Past the last dot: fade over to the first one.
            float fraction = position - (count - 1);
            paint.setAlpha((int) (255 * (1 - fraction)));
            canvas.drawCircle(left + (count - 1) * (2 * radius + spacing), cy, radius, paint);
            paint.setAlpha((int) (255 * fraction));
            canvas.drawCircle(left, cy, radius, paint);
        } else {
            canvas.drawCircle(left + position * (2 * radius + spacing), cy, radius, paint);
        }
    }
}
