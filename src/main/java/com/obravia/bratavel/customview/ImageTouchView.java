/*
 * Wraps the zoom view at a size fixed in the constructor and normalises each new picture: it is
 * kept as the original for later transforms, scaled to fit that size whole, and placed centred
 * through the view's matrix, which the gestures then change.
 */
package com.obravia.bratavel.customview;

import android.content.Context;
import android.graphics.Bitmap;

import com.obravia.photoeditor.collage.view.zoomimage.ZoomImageView;

/**
 * The cut-out person in the pic layer: a ZoomImageView of a fixed size, so the user can move and
 * pinch-zoom it. A new picture is first fitted whole into that size and centred.
 */
public class ImageTouchView extends ZoomImageView {

    public ImageTouchView(Context context, int width, int height) {
        super(context);
        setSize(height, width);
        layoutWidth = width;
        viewHeight = height;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // With no bitmap or no usable size there is nothing to fit, so the base view takes it as
        // is.
        if (bm == null || sizeWidth <= 0 || sizeHeight <= 0) {
            super.setImageBitmap(bm);
            return;
        }
        // The original is kept for the zoom view's rotate and flip.
        bitmapOrigin = bm;
        // A 2000x1000 picture in a 500x500 size gets scale 0.25, so it becomes 500x250 and is
        // shifted down by 125.
        float scale = Math.min((float) sizeWidth / bm.getWidth(), (float) sizeHeight / bm.getHeight());
        // Math.max keeps each side at least one pixel for very thin pictures.
        int w = Math.max(1, Math.round(bm.getWidth() * scale));
        int h = Math.max(1, Math.round(bm.getHeight() * scale));
        // A picture that already fits exactly is used without rescaling.
        super.setImageBitmap(w == bm.getWidth() && h == bm.getHeight() ? bm : scaleBitmap(bm, h, w));
        // Start centred; gestures go on from this matrix.
        matrix.setTranslate((sizeWidth - w) / 2f, (sizeHeight - h) / 2f);
        setImageMatrix(matrix);
    }
}
