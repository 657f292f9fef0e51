/*
 * A single-method contract, implemented by SegmentationProcessor, that takes a bitmap and draws
 * the outcome onto a GraphicOverlay.
 */
package app.editor.vision.processor;

import android.graphics.Bitmap;

import com.obravia.analyze.views.overlay.GraphicOverlay;

/**
 * Works on one picture and shows its result on the given overlay.
 */
public interface FrameProcessor {
    void process(Bitmap bitmap, GraphicOverlay overlay);
}
