/*
 * Displays a bitmap that the user can drag, pinch-zoom and twist through the view's image matrix,
 * and can also flip, rotate and rescale so that it covers the laid-out view. onTouch snapshots the
 * matrix when each gesture starts and rebuilds it from that snapshot on every move, so motion is
 * measured from where the gesture began. Two bitmaps are kept: bitmapOrigin is the source that
 * flips, rotations and cover sizing start from, and currentBitmap is whatever setImageBitmap last
 * displayed. setImageBitmap resets the matrix, so the flip paths save scale and translation before
 * the reset and restore them after it. Sizes come from two places: onLayout supplies layoutWidth
 * and viewHeight for covering, and setSize supplies sizeWidth and sizeHeight for centering and the
 * one-shot seek bar rescale.
 */
package com.obravia.photoeditor.collage.view.zoomimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.modules.editor.collage.view.zoom.BitmapTransform;
import app.modules.editor.collage.view.zoom.MultiTouchUtils;
import app.modules.editor.collage.view.zoom.OnZoomImageViewListener;

public class ZoomImageView extends AppCompatImageView implements View.OnTouchListener {

    /**
     * The bitmap last passed to setImageBitmap. Its width and height multiplied by the matrix
     * scale give the on-screen size.
     */
    public Bitmap currentBitmap;
    /**
     * Source bitmap that rotations and flips replace. Cover scaling always starts from it, not
     * from an already scaled copy.
     */
    public Bitmap bitmapOrigin;
    public OnZoomImageViewListener zoomImageViewListener;
    /**
     * Finger angle when the second pointer went down; each move rotates by the difference from
     * this angle.
     */
    public float startAngle = 0.0F;
    public float scaledHeight = 0.0F;
    public float scaledWidth = 0.0F;
    public int viewHeight = 0;
    public boolean autoFillBitmap = false;
    /**
     * False only until the first non-null bitmap is set. After that, every new bitmap is
     * translated by half of sizeWidth and sizeHeight.
     */
    public Boolean centered = false;
    public boolean seekBarFormat = false;
    /**
     * Non-null only from a second pointer going down until a pointer goes up or a new ACTION_DOWN
     * arrives. While it is set, rotation is applied during moves.
     */
    public float[] pointCoords = null;
    public PointF[] listPointOfPath = null;
    public Matrix matrix = new Matrix();
    public PointF midPoint = new PointF();
    /**
     * 0 is idle, 1 is a one-finger drag and 2 is a pinch; the down events set it and
     * ACTION_POINTER_UP clears it.
     */
    public int touchMode = 0;
    /**
     * Finger span when the second pointer went down; the pinch scale is the current span divided
     * by this value.
     */
    public float startDistance = 1.0F;
    public PointF savedScale = new PointF();
    public PointF savedTranslate = new PointF();
    /**
     * The matrix as it stood when the current gesture began. Each move restarts from it, so
     * per-event deltas do not add up.
     */
    public Matrix savedMatrix = new Matrix();

    public int sizeHeight = 0;
    public int sizeWidth = 0;
    public PointF startPoint = new PointF();
    public int layoutWidth = 0;

    /**
     * Rotations replace only bitmapOrigin and rebuild the display from it, so the matrix starts
     * over. Flips mirror both bitmaps and display the flipped one, which resets the matrix, then
     * write back only the saved scale and translation.
     */
    private void applyTransform(BitmapTransform transform) {
        switch (transform) {
            case ROTATE_L:
                bitmapOrigin = rotateBitmap(bitmapOrigin, BitmapTransform.ROTATE_L);
                fitBitmapToView();
                autoFillBitmap = true;
                applyAutoFill();
                return;
            case ROTATE_R:
                bitmapOrigin = rotateBitmap(bitmapOrigin, BitmapTransform.ROTATE_R);
                fitBitmapToView();
                autoFillBitmap = true;
                applyAutoFill();
                return;
            case FLIP_H:
                saveMatrixValues();
                currentBitmap = flipBitmap(currentBitmap, BitmapTransform.FLIP_H);
                bitmapOrigin = flipBitmap(bitmapOrigin, BitmapTransform.FLIP_H);
                setImageBitmap(currentBitmap);
                autoFillBitmap = true;
                applyAutoFill();
                restoreMatrixValues();
                return;
            case FLIP_V:
                saveMatrixValues();
                currentBitmap = flipBitmap(currentBitmap, BitmapTransform.FLIP_V);
                bitmapOrigin = flipBitmap(bitmapOrigin, BitmapTransform.FLIP_V);
                setImageBitmap(currentBitmap);
                autoFillBitmap = true;
                applyAutoFill();
                restoreMatrixValues();
                return;
            default:
                return;
        }
    }

    public ZoomImageView(Context context) {
        super(context);
        init();
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * A negative scale on one axis mirrors the image. Bitmap.createBitmap returns a new,
     * unfiltered bitmap of the same size, and src must be non-null.
     */
    public final Bitmap flipBitmap(Bitmap src, BitmapTransform type) {
        Matrix matrix = new Matrix();
        if (type == BitmapTransform.FLIP_V) {
            matrix.postScale(1.0F, -1.0F);
        }
        if (type == BitmapTransform.FLIP_H) {
            matrix.postScale(-1.0F, 1.0F);
        }
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, false);
    }

    /**
     * A 90 degree turn swaps the result's width and height, so 400x300 becomes 300x400;
     * applyTransform then refits it to the view.
     */
    public final Bitmap rotateBitmap(Bitmap bitmap, BitmapTransform type) {
        Matrix matrix = new Matrix();
        if (type == BitmapTransform.ROTATE_R) {
            matrix.postRotate(90.0F);
        }
        if (type == BitmapTransform.ROTATE_L) {
            matrix.postRotate(-90.0F);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    /**
     * The MATRIX scale type is needed for setImageMatrix to take effect.
     */
    public final void setupTouch() {
        setOnTouchListener(this);
        setScaleType(ScaleType.MATRIX);
    }

    // Rescales the original bitmap to cover the view when the displayed one is smaller than the view.
    public void applyAutoFill() {
        if (this.autoFillBitmap) {
            float[] values = new float[9];
            this.matrix.getValues(values);
            // values[0] and values[4] are the x and y scale, so this compares the on-screen size
            // with layoutWidth and viewHeight. bitmapOrigin must be set whenever this test passes.
            if (this.currentBitmap != null && (this.currentBitmap.getWidth() * values[0] < this.layoutWidth || this.currentBitmap.getHeight() * values[4] < this.viewHeight)) {
                // Width is matched first, and if the resulting height falls short, height is
                // matched instead. Example: a 400x300 source in a 1000x800 view gives 1000x750,
                // which is too short, so it becomes 1066x800 after the int casts.
                float lastScaleWidth = this.layoutWidth;
                float lastScaleHeight = bitmapOrigin.getHeight() * lastScaleWidth / bitmapOrigin.getWidth();
                if (lastScaleHeight < this.viewHeight) {
                    lastScaleWidth = bitmapOrigin.getWidth() * (float) this.viewHeight / bitmapOrigin.getHeight();
                    lastScaleHeight = this.viewHeight;
                }
                setImageBitmap(scaleBitmap(bitmapOrigin, (int) lastScaleHeight, (int) lastScaleWidth));
            }
            Log.e("statusFile", "fiolee");
            // Cleared whether or not a rescale happened. Another rescale needs the flag set again
            // by onLayout, setAutoFillBitmap, setFilImageNew or a transform.
            this.autoFillBitmap = false;
        }
    }

    /**
     * Does nothing when bitmapOrigin is null. It scales only when the source is larger than the
     * view on some axis, using the same width-then-height rule as applyAutoFill, so the result
     * covers the view and may overflow one side. Example: 2000x1000 in a 1000x800 view becomes
     * 1000x500, too short, so it becomes 1600x800. A source that already fits is shown at its own
     * size.
     */
    public final void fitBitmapToView() {
        if (bitmapOrigin != null) {
            if (bitmapOrigin.getWidth() > layoutWidth || bitmapOrigin.getHeight() > viewHeight) {
                float lastScaleWidth = layoutWidth;
                float lastScaleHeight = bitmapOrigin.getHeight() * lastScaleWidth / bitmapOrigin.getWidth();
                if (lastScaleHeight < viewHeight) {
                    lastScaleWidth = bitmapOrigin.getWidth() * (float) viewHeight / bitmapOrigin.getHeight();
                    lastScaleHeight = viewHeight;
                }

                setImageBitmap(scaleBitmap(bitmapOrigin, (int) lastScaleHeight, (int) lastScaleWidth));
                return;
            }
            setImageBitmap(bitmapOrigin);
        }
    }

    public void flipHorizontal() {
        applyTransform(BitmapTransform.FLIP_H);
    }

    public void flipVertical() {
        applyTransform(BitmapTransform.FLIP_V);
    }

    public Bitmap getBitmapOrigin() {
        return bitmapOrigin;
    }

    public PointF[] getListPointOfPath() {
        return listPointOfPath;
    }

    public OnZoomImageViewListener getOnZoomImageViewListener() {
        return zoomImageViewListener;
    }

    public final void init() {
        setupTouch();
    }

    /**
     * In an Android Matrix, entries 0 and 4 are the x and y scale, and entries 2 and 5 are the x
     * and y translation.
     */
    public final void saveMatrixValues() {
        float[] values = new float[9];
        matrix.getValues(values);
        savedScale.set(values[0], values[4]);
        savedTranslate.set(values[2], values[5]);
    }

    /**
     * Writes the saved scale and translation into the current matrix, keeps its other entries, and
     * displays it.
     */
    public void restoreMatrixValues() {
        float[] values = new float[9];
        matrix.getValues(values);
        values[2] = savedTranslate.x;
        values[5] = savedTranslate.y;
        values[0] = savedScale.x;
        values[4] = savedScale.y;
        matrix.setValues(values);
        setImageMatrix(matrix);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Marks the bitmap for refilling on the next applyAutoFill whenever the bounds change.
        // layoutWidth and viewHeight take the view's size from the edges passed to onLayout.
        if (changed) {
            autoFillBitmap = true;
            layoutWidth = right - left;
            this.viewHeight = bottom - top;
        }
    }

    /**
     * The external listener sees every event before this view handles it. Returning true keeps the
     * rest of the gesture coming to this view.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (zoomImageViewListener != null) {
            zoomImageViewListener.onTouch(view, motionEvent);
        }
        // Masking with ACTION_MASK strips the pointer index from the action.
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                Log.e("actionsee", "action 0");
                if (zoomImageViewListener != null) {
                    zoomImageViewListener.onActionDown();
                }
                // The snapshot and start point anchor the one-finger drag that ACTION_MOVE
                // applies.
                savedMatrix.set(matrix);
                startPoint.set(motionEvent.getX(), motionEvent.getY());
                touchMode = 1;
                pointCoords = null;
                // One-shot rescale armed by setSeekBarFormat. The matrix is rebuilt as a pure
                // scale equal to the current y scale, placed so the image is centered in sizeWidth
                // by sizeHeight.
                if (seekBarFormat) {
                    float[] values = new float[9];
                    getImageMatrix().getValues(values);
                    scaledWidth = currentBitmap.getWidth() * values[0];
                    scaledHeight = currentBitmap.getHeight() * values[4];
                    float scale = scaledHeight / currentBitmap.getHeight();
                    Log.d("updateMatrixSeekBar", "matrix=" + sizeWidth + "height = " + sizeHeight);
                    matrix.reset();
                    savedMatrix.set(matrix);
                    // The pivot puts the bitmap's top-left at half the leftover space, because
                    // scaling about p maps 0 to p(1 - scale). Example: sizeWidth 1000, a 500-wide
                    // bitmap and scale 1.2 give scaledWidth 600 and pivot x = 400 / 2 / -0.2 =
                    // -1000, and -1000 × -0.2 = 200 = (1000 - 600) / 2.
                    matrix.postScale(scale, scale, (sizeWidth - scaledWidth) / 2.0F / (1.0F - scale), (sizeHeight - scaledHeight) / 2.0F / (1.0F - scale));
                    savedMatrix.set(matrix);
                    seekBarFormat = false;
                    break;
                }
                break;
            case MotionEvent.ACTION_UP:
                Log.e("actionsee", "action 1");
                if (zoomImageViewListener != null) {
                    zoomImageViewListener.onActionUp();
                    break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                Log.e("actionsee", "action 2");
                float scale;
                if (touchMode == 1) {
                    Log.e("typeMove", "move 1");
                    // Restores the snapshot and adds the total finger offset since ACTION_DOWN, so
                    // the image follows the finger without drift.
                    matrix.set(savedMatrix);
                    Log.e("sdhflakjhdfe", (motionEvent.getX() - startPoint.x) + "                    " + (motionEvent.getY() - startPoint.y));
                    matrix.postTranslate(motionEvent.getX() - startPoint.x, motionEvent.getY() - startPoint.y);
                } else if (touchMode == 2) {
                    Log.e("typeMove", "move 2");
                    float newDist = MultiTouchUtils.spacing(motionEvent);
                    // Spans of 10 px or less leave the scale untouched for this event. Example: a
                    // start span of 200 and a current span of 300 give 1.5 about the midpoint
                    // recorded at pointer down. The 0.1 floor keeps the image from shrinking
                    // further.
                    if (newDist > 10.0F) {
                        matrix.set(savedMatrix);
                        scale = newDist / startDistance;
                        if (scale < 0.1F) {
                            scale = 0.1F;
                        }
                        matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                    if (pointCoords != null && motionEvent.getPointerCount() >= 2) {
                        Log.e("typeMove", "move 3");
                        // Rotation runs only in pinch mode with two pointers down, by the angle
                        // change since the second finger landed. The pivot on both axes is half
                        // the view's size times the x scale entry, plus the current translation.
                        float currentAngle = MultiTouchUtils.rotation(motionEvent) - startAngle;
                        float[] values = new float[9];
                        matrix.getValues(values);
                        float distanceMoveRight = values[2];
                        float distanceMoveBottom = values[5];
                        matrix.postRotate(currentAngle, (((float) (getWidth() / 2)) * values[0]) + distanceMoveRight, (((float) (getHeight() / 2)) * values[0]) + distanceMoveBottom);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                Log.e("actionsee", "action 5");
                // Pinch mode starts only when the fingers are more than 10 px apart; otherwise
                // touchMode stays 1 and moves keep dragging. The pointer coordinates and start
                // angle are recorded either way.
                startDistance = MultiTouchUtils.spacing(motionEvent);
                if (startDistance > 10.0F) {
                    savedMatrix.set(matrix);
                    MultiTouchUtils.midPoint(midPoint, motionEvent);
                    touchMode = 2;
                }
                pointCoords = new float[4];
                pointCoords[0] = motionEvent.getX(0);
                pointCoords[1] = motionEvent.getX(1);
                pointCoords[2] = motionEvent.getY(0);
                pointCoords[3] = motionEvent.getY(1);
                startAngle = MultiTouchUtils.rotation(motionEvent);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one of two fingers ends the gesture, and the remaining finger does
                // nothing until a new ACTION_DOWN.
                touchMode = 0;
                pointCoords = null;
                break;
        }
        // The matrix is pushed to the view after every event, including events that did not change
        // it.
        setImageMatrix(matrix);
        return true;
    }

    public void setAutoFillBitmap(boolean autoFillBitmap) {
        this.autoFillBitmap = autoFillBitmap;
    }

    @Override
    public void setBackgroundDrawable(Drawable d) {
        super.setBackgroundDrawable(d);
    }

    public void setBitmapOrigin(Bitmap bitmapOrigin) {
        this.bitmapOrigin = bitmapOrigin;
    }

    public void setFilImageNew() {
        this.autoFillBitmap = true;
        applyAutoFill();
    }

    /**
     * true switches to a fixed FIT_CENTER display with touch off, where the matrix no longer
     * applies. false reattaches the listener and returns to MATRIX mode.
     */
    public void setFreeTouch(boolean freeTouch) {
        if (freeTouch) {
            setOnTouchListener(null);
            setScaleType(ScaleType.FIT_CENTER);
            setUnTouch();
            return;
        }
        setTouch();
        setupTouch();
    }

    /**
     * A null bitmap clears the view but keeps the previous currentBitmap. Any non-null bitmap
     * starts from an identity matrix, so earlier pan, zoom and twist are lost. From the second
     * bitmap on, its top-left is moved to (sizeWidth / 2, sizeHeight / 2).
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        if (bm == null) {
            Log.e("ZoomImageView", "ZoomImageView setImageBitmap bm = null");
            return;
        }
        this.currentBitmap = bm;
        matrix.reset();
        if (centered) {
            Log.e("sdfadfe", "true");
            matrix.setTranslate((float) (sizeWidth / 2), (float) (sizeHeight / 2));
        }
        setImageMatrix(matrix);
        centered = true;
    }

    public void setListPointOfPath(PointF[] points) {
        this.listPointOfPath = points;
    }

    public void setOnZoomImageViewListener(OnZoomImageViewListener listener) {
        this.zoomImageViewListener = listener;
    }

    /**
     * Arms the one-shot rescale that the next ACTION_DOWN performs.
     */
    public void setSeekBarFormat() {
        seekBarFormat = true;
    }

    /**
     * Takes height first. These sizes feed centering and the seek bar rescale, not cover sizing.
     */
    public void setSize(int sizeHeight, int sizeWidth) {
        this.sizeHeight = sizeHeight;
        this.sizeWidth = sizeWidth;
    }

    public void setTouch() {
        setOnTouchListener(this);
    }

    public void setUnTouch() {
        setOnTouchListener(null);
    }

    /**
     * Returns a filtered bitmap of exactly newWidth by newHeight, scaling each axis independently;
     * a null input is returned unchanged. Parameters come in height-then-width order.
     */
    public Bitmap scaleBitmap(Bitmap bitmapToScale, int newHeight, int newWidth) {
        if (bitmapToScale == null) {
            return bitmapToScale;
        }
        int width = bitmapToScale.getWidth();
        int height = bitmapToScale.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) newWidth / width, (float) newHeight / height);
        return Bitmap.createBitmap(bitmapToScale, 0, 0, width, height, matrix, true);
    }
}
