package app.modules.bratavel;

import editor.prophoto.piclayer.R;

/**
 * Drawable ids of the pic layer browser, read from the app's R.
 */
public final class DrawableIds {
    public static final int bg_main = R.drawable.bg_main;
}
