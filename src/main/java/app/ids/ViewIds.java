/*
 * Re-exports selected R.id values as static int constants, so code in other packages can reach
 * these ids through ViewIds.
 */
package app.ids;

import editor.prophoto.piclayer.R;

/**
 * View ids of the pic layer screens, read from the app's R so that they always match the layouts.
 */
public final class ViewIds {
    /**
     * Each constant has the same name as its XML id; a new view id needs a constant of the same
     * name here.
     */
    public static final int btn_back = R.id.btn_back;
    public static final int img_theme_thumb = R.id.img_theme_thumb;
    public static final int layout_edit = R.id.layout_edit;
    public static final int layout_item = R.id.layout_item;
    public static final int loading = R.id.loading;
    public static final int loading_theme = R.id.loading_theme;
    public static final int lv_frames = R.id.lv_frames;
    public static final int lv_tag_frame_slot = R.id.lv_tag_frame_slot;
    public static final int pic_layer_icon = R.id.pic_layer_icon;
    public static final int pic_layer_name = R.id.pic_layer_name;
    public static final int premium_img = R.id.premium_img;
    public static final int rl_background_tag = R.id.rl_background_tag;
    public static final int rl_top = R.id.rl_top;
    public static final int text_top_tap_live_sticker = R.id.text_top_tap_live_sticker;
    public static final int tv_tag_frames = R.id.tv_tag_frames;
    public static final int vpg_main = R.id.vpg_main;
}
