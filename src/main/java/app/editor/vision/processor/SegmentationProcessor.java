/*
 * Runs one asynchronous image-segmentation pass per process call and turns the class mask it
 * returns into a tinted preview. process takes the given bitmap or else the original, builds an
 * analyzer from the setting and an MLFrame, and on success tints the picture with drawMask, shows
 * it on the overlay and the image view, and passes the foreground to report. Every path that ends,
 * including a missing source and a failed analysis, goes through report. The listeners read
 * maskColor and resultCallback when they fire, not when process is called.
 */
package app.editor.vision.processor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.widget.ImageView;

import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import com.obravia.analyze.views.overlay.GraphicOverlay;

/**
 * Segments a picture with the ML analyzer built from the given setting. The pixels of the chosen
 * class are tinted with the mask colour over the original and shown on the overlay and the image
 * view; the cut-out foreground goes to the ResultCallback.
 */
public class SegmentationProcessor implements FrameProcessor {

    private final Activity activity;
    private final MLImageSegmentationSetting setting;
    private final Bitmap originBitmap;
    private final ImageView imageView;
    // The pixel class the mask covers, for example 1 for the person.
    private final int category;
    /**
     * The default is blue at alpha 128, which blend weights at about half strength.
     */
    private int maskColor = Color.argb(128, 0, 0, 255);
    private ResultCallback resultCallback;

    public SegmentationProcessor(Activity activity, MLImageSegmentationSetting setting, Bitmap originBitmap, ImageView imageView, int category) {
        this.activity = activity;
        this.setting = setting;
        this.originBitmap = originBitmap;
        this.imageView = imageView;
        this.category = category;
    }

    public void setResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
    }

    @Override
    public void process(Bitmap bitmap, GraphicOverlay overlay) {
        // A null argument falls back to the bitmap given at construction; when both are null the
        // callback gets null at once and no analyzer is built.
        Bitmap source = bitmap != null ? bitmap : originBitmap;
        if (source == null) {
            report(null);
            return;
        }
        MLImageSegmentationAnalyzer analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
        MLFrame frame = new MLFrame.Creator().setBitmap(source).create();
        analyzer.asyncAnalyseFrame(frame)
                .addOnSuccessListener(segmentation -> {
                    // A success that arrives while the activity is finishing or destroyed is
                    // dropped entirely: no view update and no report.
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                    Bitmap masked = drawMask(source, segmentation.getMasks());
                    if (overlay != null) {
                        overlay.show(masked);
                    }
                    if (imageView != null) {
                        imageView.setImageBitmap(masked);
                    }
                    report(segmentation.getForeground());
                })
                .addOnFailureListener(e -> {
                    Log.e("SegmentationProcessor", "segmentation failed", e);
                    if (overlay != null) {
                        overlay.clear();
                    }
                    // A failure still reports (with no foreground), so the caller can end its
                    // waiting state.
                    report(null);
                });
    }

    /**
     * The source with the mask colour blended over every pixel of the chosen class.
     */
    public Bitmap drawMask(Bitmap source, byte[] masks) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int a = Color.alpha(maskColor);
        // A null mask or a fully transparent maskColor gives back an untinted copy of the source
        // pixels.
        if (masks != null && a > 0) {
            // Bounded by both lengths, so a mask shorter than the pixel array leaves the rest
            // untinted; mask index i is matched to pixel i in row-major order.
            for (int i = 0; i < pixels.length && i < masks.length; i++) {
                if (masks[i] == category) {
                    pixels[i] = blend(pixels[i], maskColor, a);
                }
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * Mixes each channel linearly, weighted by a/255. Example: a=128, over blue 255 and under blue
     * 0 give (255*128+0*127)/255 = 128. The alpha becomes the larger of a and the pixel's own, so
     * a transparent pixel under the mask turns at least half opaque.
     */
    private static int blend(int under, int over, int a) {
        int r = (Color.red(over) * a + Color.red(under) * (255 - a)) / 255;
        int g = (Color.green(over) * a + Color.green(under) * (255 - a)) / 255;
        int b = (Color.blue(over) * a + Color.blue(under) * (255 - a)) / 255;
        return Color.argb(Math.max(a, Color.alpha(under)), r, g, b);
    }

    /**
     * The only route to the caller; with no callback set, the result is dropped.
     */
    private void report(Bitmap foreground) {
        if (resultCallback != null) {
            resultCallback.onResult(foreground);
        }
    }

    public interface ResultCallback {
        void onResult(Bitmap bitmap);
    }
}
