/*
 * Names int identifiers for drawable entries, covering a long abc_ run and shorter button,
 * notification and tooltip runs, in alphabetical order. Some fields are initialized where they are
 * declared and so are compile-time constants copied into the classes that use them. The others are
 * blank finals that only get their numbers in the static initializer at the end, which keeps them
 * real field reads tied to this class's initialization. The abc_ fields fill every integer from
 * 2131230978 to 2131231056 with no gaps, and each value in the class exceeds the one declared
 * above it.
 */
package app.resources;

/**
 * Only static int fields, and final, so it is neither subclassed nor given any instance state.
 */
public final class DrawableResources {
	/**
	 * Given no value here; the static block sets it to 2131230978, the lowest number in the class,
	 * so it cannot be used where Java demands a constant expression.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha;
	/**
	 * Inline constant 2131230979, so code compiled against it holds that number directly and sees
	 * a new value here only after recompiling.
	 */
	public static final int abc_action_bar_item_background_material = 2131230979;
	public static final int abc_btn_borderless_material;
	public static final int abc_btn_check_material;
	public static final int abc_btn_check_material_anim;
	/**
	 * Follows three static-set fields holding 2131230980 to 2131230982, which is why the inline
	 * numbers resume at 2131230983.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230983;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131230984;
	public static final int abc_btn_colored_material;
	public static final int abc_btn_default_mtrl_shape;
	public static final int abc_btn_radio_material;
	public static final int abc_btn_radio_material_anim;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230989;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230990;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230991;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230992;
	/**
	 * The three cab background fields take 2131230993 to 2131230995 in the static block, ahead of
	 * the inline 2131230996.
	 */
	public static final int abc_cab_background_internal_bg;
	public static final int abc_cab_background_top_material;
	public static final int abc_cab_background_top_mtrl_alpha;
	public static final int abc_control_background_material = 2131230996;
	public static final int abc_dialog_material_background;
	public static final int abc_edit_text_material;
	public static final int abc_ic_ab_back_material;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131231000;
	public static final int abc_ic_clear_material = 2131231001;
	public static final int abc_ic_commit_search_api_mtrl_alpha;
	public static final int abc_ic_go_search_api_material = 2131231003;
	public static final int abc_ic_menu_copy_mtrl_am_alpha;
	public static final int abc_ic_menu_cut_mtrl_alpha;
	public static final int abc_ic_menu_overflow_material = 2131231006;
	public static final int abc_ic_menu_paste_mtrl_am_alpha;
	public static final int abc_ic_menu_selectall_mtrl_alpha;
	public static final int abc_ic_menu_share_mtrl_alpha;
	public static final int abc_ic_search_api_material = 2131231010;
	public static final int abc_ic_voice_search_api_material = 2131231011;
	public static final int abc_item_background_holo_dark = 2131231012;
	public static final int abc_item_background_holo_light = 2131231013;
	public static final int abc_list_divider_material = 2131231014;
	public static final int abc_list_divider_mtrl_alpha;
	public static final int abc_list_focused_holo = 2131231016;
	public static final int abc_list_longpressed_holo = 2131231017;
	public static final int abc_list_pressed_holo_dark = 2131231018;
	public static final int abc_list_pressed_holo_light = 2131231019;
	public static final int abc_list_selector_background_transition_holo_dark = 2131231020;
	public static final int abc_list_selector_background_transition_holo_light = 2131231021;
	public static final int abc_list_selector_disabled_holo_dark = 2131231022;
	public static final int abc_list_selector_disabled_holo_light = 2131231023;
	public static final int abc_list_selector_holo_dark = 2131231024;
	public static final int abc_list_selector_holo_light = 2131231025;
	/**
	 * A run of five static-set fields, 2131231026 to 2131231030, sits between the inline
	 * 2131231025 above and 2131231031 below.
	 */
	public static final int abc_menu_hardkey_panel_mtrl_mult;
	public static final int abc_popup_background_mtrl_mult;
	public static final int abc_ratingbar_indicator_material;
	public static final int abc_ratingbar_material;
	public static final int abc_ratingbar_small_material;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131231031;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231032;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231033;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131231034;
	public static final int abc_scrubber_track_mtrl_alpha = 2131231035;
	/**
	 * The longest static-set run, ten fields holding 2131231036 to 2131231045, ending just before
	 * the inline 2131231046.
	 */
	public static final int abc_seekbar_thumb_material;
	public static final int abc_seekbar_tick_mark_material;
	public static final int abc_seekbar_track_material;
	public static final int abc_spinner_mtrl_am_alpha;
	public static final int abc_spinner_textfield_background_material;
	public static final int abc_star_black_48dp;
	public static final int abc_star_half_black_48dp;
	public static final int abc_switch_thumb_material;
	public static final int abc_switch_track_mtrl_alpha;
	public static final int abc_tab_indicator_material;
	public static final int abc_tab_indicator_mtrl_alpha = 2131231046;
	public static final int abc_text_cursor_material;
	public static final int abc_text_select_handle_left_mtrl;
	public static final int abc_text_select_handle_middle_mtrl;
	public static final int abc_text_select_handle_right_mtrl;
	public static final int abc_textfield_activated_mtrl_alpha;
	public static final int abc_textfield_default_mtrl_alpha;
	public static final int abc_textfield_search_activated_mtrl_alpha;
	public static final int abc_textfield_search_default_mtrl_alpha;
	public static final int abc_textfield_search_material;
	/**
	 * Closes the abc_ run at 2131231056; from 2131230978 up to here that is 79 consecutive
	 * numbers, one per field.
	 */
	public static final int abc_vector_test = 2131231056;
	/**
	 * Values jump from 2131231056 to 2131231276; no field in this class holds a number in between,
	 * and another gap follows after 2131231279.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131231276;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231277;
	public static final int btn_checkbox_unchecked_mtrl = 2131231278;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231279;
	public static final int btn_radio_off_mtrl = 2131231286;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131231287;
	public static final int btn_radio_on_mtrl = 2131231288;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131231289;
	/**
	 * Notification entries run in sequence from 2131231995 to 2131232006.
	 */
	public static final int notification_action_background = 2131231995;
	public static final int notification_bg = 2131231996;
	public static final int notification_bg_low = 2131231997;
	public static final int notification_bg_low_normal = 2131231998;
	public static final int notification_bg_low_pressed = 2131231999;
	public static final int notification_bg_normal = 2131232000;
	public static final int notification_bg_normal_pressed = 2131232001;
	public static final int notification_icon_background = 2131232002;
	public static final int notification_template_icon_bg = 2131232003;
	public static final int notification_template_icon_low_bg = 2131232004;
	public static final int notification_tile_bg = 2131232005;
	public static final int notify_panel_notification_icon_bg = 2131232006;
	/**
	 * The two tooltip frames hold the highest values in the class.
	 */
	public static final int tooltip_frame_dark = 2131232253;
	public static final int tooltip_frame_light = 2131232254;

	static {
		// Each assignment here matches a blank final above, in declaration order; leaving one out
		// or assigning one twice stops the class compiling.
		abc_ab_share_pack_mtrl_alpha = 2131230978;
		abc_btn_borderless_material = 2131230980;
		abc_btn_check_material = 2131230981;
		abc_btn_check_material_anim = 2131230982;
		abc_btn_colored_material = 2131230985;
		abc_btn_default_mtrl_shape = 2131230986;
		abc_btn_radio_material = 2131230987;
		abc_btn_radio_material_anim = 2131230988;
		abc_cab_background_internal_bg = 2131230993;
		abc_cab_background_top_material = 2131230994;
		abc_cab_background_top_mtrl_alpha = 2131230995;
		abc_dialog_material_background = 2131230997;
		abc_edit_text_material = 2131230998;
		abc_ic_ab_back_material = 2131230999;
		abc_ic_commit_search_api_mtrl_alpha = 2131231002;
		abc_ic_menu_copy_mtrl_am_alpha = 2131231004;
		abc_ic_menu_cut_mtrl_alpha = 2131231005;
		abc_ic_menu_paste_mtrl_am_alpha = 2131231007;
		abc_ic_menu_selectall_mtrl_alpha = 2131231008;
		abc_ic_menu_share_mtrl_alpha = 2131231009;
		abc_list_divider_mtrl_alpha = 2131231015;
		abc_menu_hardkey_panel_mtrl_mult = 2131231026;
		abc_popup_background_mtrl_mult = 2131231027;
		abc_ratingbar_indicator_material = 2131231028;
		abc_ratingbar_material = 2131231029;
		abc_ratingbar_small_material = 2131231030;
		abc_seekbar_thumb_material = 2131231036;
		abc_seekbar_tick_mark_material = 2131231037;
		abc_seekbar_track_material = 2131231038;
		abc_spinner_mtrl_am_alpha = 2131231039;
		abc_spinner_textfield_background_material = 2131231040;
		abc_star_black_48dp = 2131231041;
		abc_star_half_black_48dp = 2131231042;
		abc_switch_thumb_material = 2131231043;
		abc_switch_track_mtrl_alpha = 2131231044;
		abc_tab_indicator_material = 2131231045;
		abc_text_cursor_material = 2131231047;
		abc_text_select_handle_left_mtrl = 2131231048;
		abc_text_select_handle_middle_mtrl = 2131231049;
		abc_text_select_handle_right_mtrl = 2131231050;
		abc_textfield_activated_mtrl_alpha = 2131231051;
		abc_textfield_default_mtrl_alpha = 2131231052;
		abc_textfield_search_activated_mtrl_alpha = 2131231053;
		abc_textfield_search_default_mtrl_alpha = 2131231054;
		// The final assignment, 2131231055, lands just below abc_vector_test's inline 2131231056,
		// completing the unbroken abc_ sequence.
		abc_textfield_search_material = 2131231055;
	}
}
