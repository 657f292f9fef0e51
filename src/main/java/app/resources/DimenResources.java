/*
 * Holds named int constants that other code passes around as identifiers for size and spacing
 * entries, grouped by name prefix and listed alphabetically. Most fields get their value in the
 * declaration, which makes them compile-time constants that the Java compiler copies into every
 * class that reads them. The rest are blank finals filled in by the static initializer at the end,
 * so readers fetch them from this class at run time, and the first such read runs that
 * initializer. Each value here is larger than the one declared before it.
 */
package app.resources;

/**
 * Final and made only of static int fields, so there is no instance state and no reason to
 * subclass or construct it.
 */
public final class DimenResources {
	/**
	 * As a constant expression this value is embedded as 2131165948 in any class compiled against
	 * it, so changing it here only reaches those classes once they are recompiled.
	 */
	public static final int abc_action_bar_content_inset_material = 2131165948;
	public static final int abc_action_bar_content_inset_with_nav = 2131165949;
	public static final int abc_action_bar_default_height_material = 2131165950;
	public static final int abc_action_bar_default_padding_end_material = 2131165951;
	public static final int abc_action_bar_default_padding_start_material = 2131165952;
	public static final int abc_action_bar_elevation_material = 2131165953;
	public static final int abc_action_bar_icon_vertical_padding_material = 2131165954;
	public static final int abc_action_bar_overflow_padding_end_material = 2131165955;
	public static final int abc_action_bar_overflow_padding_start_material = 2131165956;
	/**
	 * Declared without a value and set to 2131165958 in the static block, so it is not a constant
	 * expression: it cannot be a switch case label or an annotation argument, and each read goes
	 * through this class.
	 */
	public static final int abc_action_bar_stacked_max_height;
	public static final int abc_action_bar_stacked_tab_max_width;
	/**
	 * Picks up at 2131165960, just after the static-set 2131165958 and 2131165959; 2131165957
	 * belongs to no field in this class.
	 */
	public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165960;
	public static final int abc_action_bar_subtitle_top_margin_material = 2131165961;
	public static final int abc_action_button_min_height_material = 2131165962;
	public static final int abc_action_button_min_width_material = 2131165963;
	public static final int abc_action_button_min_width_overflow_material = 2131165964;
	public static final int abc_alert_dialog_button_bar_height = 2131165965;
	public static final int abc_alert_dialog_button_dimen = 2131165966;
	public static final int abc_button_inset_horizontal_material = 2131165967;
	public static final int abc_button_inset_vertical_material = 2131165968;
	public static final int abc_button_padding_horizontal_material = 2131165969;
	public static final int abc_button_padding_vertical_material = 2131165970;
	/**
	 * Another static-set pair, 2131165971 and 2131165972, which sit between the inline 2131165970
	 * above and 2131165973 below.
	 */
	public static final int abc_cascading_menus_min_smallest_width;
	public static final int abc_config_prefDialogWidth;
	public static final int abc_control_corner_material = 2131165973;
	public static final int abc_control_inset_material = 2131165974;
	public static final int abc_control_padding_material = 2131165975;
	public static final int abc_dialog_corner_radius_material = 2131165976;
	public static final int abc_dialog_fixed_height_major = 2131165977;
	public static final int abc_dialog_fixed_height_minor = 2131165978;
	public static final int abc_dialog_fixed_width_major = 2131165979;
	public static final int abc_dialog_fixed_width_minor = 2131165980;
	public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165981;
	public static final int abc_dialog_list_padding_top_no_title = 2131165982;
	public static final int abc_dialog_min_width_major = 2131165983;
	public static final int abc_dialog_min_width_minor = 2131165984;
	public static final int abc_dialog_padding_material = 2131165985;
	public static final int abc_dialog_padding_top_material = 2131165986;
	public static final int abc_dialog_title_divider_material = 2131165987;
	public static final int abc_disabled_alpha_material_dark = 2131165988;
	public static final int abc_disabled_alpha_material_light = 2131165989;
	/**
	 * These two take 2131165990 and 2131165991 in the static block, just before the inline
	 * 2131165992 on the next line.
	 */
	public static final int abc_dropdownitem_icon_width;
	public static final int abc_dropdownitem_text_padding_left;
	public static final int abc_dropdownitem_text_padding_right = 2131165992;
	public static final int abc_edit_text_inset_bottom_material = 2131165993;
	public static final int abc_edit_text_inset_horizontal_material = 2131165994;
	public static final int abc_edit_text_inset_top_material = 2131165995;
	public static final int abc_floating_window_z = 2131165996;
	public static final int abc_list_item_height_large_material = 2131165997;
	public static final int abc_list_item_height_material = 2131165998;
	public static final int abc_list_item_height_small_material = 2131165999;
	public static final int abc_list_item_padding_horizontal_material = 2131166000;
	public static final int abc_panel_menu_list_width = 2131166001;
	public static final int abc_progress_bar_height_material = 2131166002;
	/**
	 * Set to 2131166003 and 2131166004 in the static block, between the inline 2131166002 and
	 * 2131166005.
	 */
	public static final int abc_search_view_preferred_height;
	public static final int abc_search_view_preferred_width;
	public static final int abc_seekbar_track_background_height_material = 2131166005;
	public static final int abc_seekbar_track_progress_height_material = 2131166006;
	public static final int abc_select_dialog_padding_start_material = 2131166007;
	/**
	 * The three star sizes take 2131166008 through 2131166010 from the static block, so the inline
	 * 2131166011 follows right on.
	 */
	public static final int abc_star_big;
	public static final int abc_star_medium;
	public static final int abc_star_small;
	public static final int abc_switch_padding = 2131166011;
	public static final int abc_text_size_body_1_material = 2131166012;
	public static final int abc_text_size_body_2_material = 2131166013;
	public static final int abc_text_size_button_material = 2131166014;
	public static final int abc_text_size_caption_material = 2131166015;
	public static final int abc_text_size_display_1_material = 2131166016;
	public static final int abc_text_size_display_2_material = 2131166017;
	public static final int abc_text_size_display_3_material = 2131166018;
	public static final int abc_text_size_display_4_material = 2131166019;
	public static final int abc_text_size_headline_material = 2131166020;
	public static final int abc_text_size_large_material = 2131166021;
	public static final int abc_text_size_medium_material = 2131166022;
	public static final int abc_text_size_menu_header_material = 2131166023;
	public static final int abc_text_size_menu_material = 2131166024;
	public static final int abc_text_size_small_material = 2131166025;
	public static final int abc_text_size_subhead_material = 2131166026;
	public static final int abc_text_size_subtitle_material_toolbar = 2131166027;
	public static final int abc_text_size_title_material = 2131166028;
	public static final int abc_text_size_title_material_toolbar = 2131166029;
	/**
	 * Values jump here from 2131166029 to 2131166119; nothing in this class uses the numbers in
	 * between.
	 */
	public static final int compat_button_inset_horizontal_material = 2131166119;
	public static final int compat_button_inset_vertical_material = 2131166120;
	public static final int compat_button_padding_horizontal_material = 2131166121;
	public static final int compat_button_padding_vertical_material = 2131166122;
	public static final int compat_control_corner_material = 2131166123;
	public static final int compat_notification_large_icon_max_height = 2131166124;
	public static final int compat_notification_large_icon_max_width = 2131166125;
	public static final int disabled_alpha_material_dark = 2131166255;
	public static final int disabled_alpha_material_light = 2131166256;
	public static final int highlight_alpha_material_colored = 2131166289;
	public static final int highlight_alpha_material_dark = 2131166290;
	public static final int highlight_alpha_material_light = 2131166291;
	public static final int hint_alpha_material_dark = 2131166292;
	public static final int hint_alpha_material_light = 2131166293;
	public static final int hint_pressed_alpha_material_dark = 2131166294;
	public static final int hint_pressed_alpha_material_light = 2131166295;
	public static final int notification_action_icon_size = 2131166624;
	public static final int notification_action_text_size = 2131166625;
	public static final int notification_big_circle_margin = 2131166626;
	public static final int notification_content_margin_start = 2131166627;
	public static final int notification_large_icon_height = 2131166628;
	public static final int notification_large_icon_width = 2131166629;
	public static final int notification_main_column_padding_top = 2131166630;
	public static final int notification_media_narrow_margin = 2131166631;
	public static final int notification_right_icon_size = 2131166632;
	public static final int notification_right_side_padding_top = 2131166633;
	public static final int notification_small_icon_background_padding = 2131166634;
	public static final int notification_small_icon_size_as_large = 2131166635;
	public static final int notification_subtext_size = 2131166636;
	public static final int notification_top_pad = 2131166637;
	public static final int notification_top_pad_large_text = 2131166638;
	public static final int tooltip_corner_radius = 2131167160;
	public static final int tooltip_horizontal_padding = 2131167161;
	public static final int tooltip_margin = 2131167162;
	/**
	 * Set to 2131167163 and 2131167164 in the static block, between the inline tooltip_margin and
	 * tooltip_vertical_padding values.
	 */
	public static final int tooltip_precise_anchor_extra_offset;
	public static final int tooltip_precise_anchor_threshold;
	public static final int tooltip_vertical_padding = 2131167165;
	/**
	 * The last two fields are both static-set, taking 2131167166 and 2131167167, the largest
	 * values in the class.
	 */
	public static final int tooltip_y_offset_non_touch;
	public static final int tooltip_y_offset_touch;

	static {
		// Each blank final declared above has to be assigned exactly once in this block, or the
		// class does not compile; giving one a value in its declaration instead turns it into an
		// inlined constant.
		abc_action_bar_stacked_max_height = 2131165958;
		abc_action_bar_stacked_tab_max_width = 2131165959;
		abc_cascading_menus_min_smallest_width = 2131165971;
		abc_config_prefDialogWidth = 2131165972;
		abc_dropdownitem_icon_width = 2131165990;
		abc_dropdownitem_text_padding_left = 2131165991;
		abc_search_view_preferred_height = 2131166003;
		abc_search_view_preferred_width = 2131166004;
		abc_star_big = 2131166008;
		abc_star_medium = 2131166009;
		abc_star_small = 2131166010;
		tooltip_precise_anchor_extra_offset = 2131167163;
		tooltip_precise_anchor_threshold = 2131167164;
		tooltip_y_offset_non_touch = 2131167166;
		// Runs once, when the class is initialized, so these fields hold their values before any
		// read from outside this class completes.
		tooltip_y_offset_touch = 2131167167;
	}
}
