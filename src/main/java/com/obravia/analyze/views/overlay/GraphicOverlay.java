/*
 * Holds a reference to one bitmap and paints it letterboxed in the view on each draw. show and
 * clear only swap that reference and ask for a redraw, so the bitmap is not copied and the caller
 * must keep it valid while it is shown.
 */
package com.obravia.analyze.views.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view that draws the last picture a frame processor gave it, scaled to fit and centred. It
 * draws nothing until a processor shows something, and again after clear().
 */
public class GraphicOverlay extends View {

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final RectF dst = new RectF();
    private Bitmap graphic;

    public GraphicOverlay(Context context) {
        super(context);
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(Bitmap bitmap) {
        graphic = bitmap;
        // postInvalidate can be called off the UI thread, so a processor thread may call show
        // directly; the redraw runs later on the UI thread.
        postInvalidate();
    }

    public void clear() {
        graphic = null;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A recycled bitmap cannot be drawn, and a view with no size has no area to fit into.
        if (graphic == null || graphic.isRecycled() || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Fit inside the view and keep the aspect ratio.
        float scale = Math.min((float) getWidth() / graphic.getWidth(), (float) getHeight() / graphic.getHeight());
        float w = graphic.getWidth() * scale;
        float h = graphic.getHeight() * scale;
        float left = (getWidth() - w) / 2f;
        float top = (getHeight() - h) / 2f;
        dst.set(left, top, left + w, top + h);
        canvas.drawBitmap(graphic, null, dst, paint);
    }
}
