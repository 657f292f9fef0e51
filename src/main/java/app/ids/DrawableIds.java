package app.ids;

import editor.prophoto.piclayer.R;

/**
 * Drawable ids of the pic layer lists, read from the app's R.
 */
public final class DrawableIds {
    public static final int background_top_pic_layer = R.drawable.background_top_pic_layer;
    public static final int background_top_pic_layer_click = R.drawable.background_top_pic_layer_click;
    public static final int default_load_error = R.drawable.default_load_error;
    public static final int default_load_image = R.drawable.default_load_image;
}
