/*
 * Stores three bitmaps and a target area, works out where the photo goes once when data is set,
 * and on each draw paints the background and the mask stretched over the whole area with the photo
 * fitted between them. Any of the three may be null and is then skipped.
 */
package com.obravia.photoeditor.collage.editor.fotoprocess.doubleModel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * The "Double" pic layer: the background, the cut-out photo fitted whole and centred on it, and
 * the mask on top at an adjustable alpha, all in a width x height square.
 */
public class DoubleView extends View {

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint maskPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final RectF area = new RectF();
    private final RectF photoRect = new RectF();
    private Bitmap mask, background, photo;

    public DoubleView(Context context) {
        super(context);
        // The mask starts fully opaque until setAlphaForImageMask is called.
        maskPaint.setAlpha(255);
    }

    /**
     * Alpha of the mask, 0 (hidden) to 255 (opaque).
     */
    public void setAlphaForImageMask(int alpha) {
        // Out-of-range values are clamped: 300 gives 255 and -5 gives 0.
        maskPaint.setAlpha(Math.max(0, Math.min(255, alpha)));
    }

    public void setDataForView(Bitmap mask, Bitmap background, Bitmap photo, int width, int height) {
        this.mask = mask;
        this.background = background;
        this.photo = photo;
        area.set(0, 0, width, height);
        if (photo != null) {
            // A 1000x1000 area and an 800x1200 photo give scale 0.833, so the photo is drawn about
            // 667x1000 with its left edge near 167.
            float scale = Math.min((float) width / photo.getWidth(), (float) height / photo.getHeight());
            float w = photo.getWidth() * scale;
            float h = photo.getHeight() * scale;
            photoRect.set((width - w) / 2f, (height - h) / 2f, (width + w) / 2f, (height + h) / 2f);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (background != null) {
            // A null source rect draws the whole bitmap, stretched to the area.
            canvas.drawBitmap(background, null, area, paint);
        }
        if (photo != null) {
            canvas.drawBitmap(photo, null, photoRect, paint);
        }
        if (mask != null) {
            canvas.drawBitmap(mask, null, area, maskPaint);
        }
    }
}
