/*
 * Holds integer identifiers for drawable resources, one public static final int per resource name,
 * for other code to pass wherever a drawable id is expected. Most fields are compile-time
 * constants, so the compiler copies their values into every class that reads them. Eight fields
 * are instead blank finals assigned in the static block at the end, so readers load them from this
 * class at run time, which first runs that block. Values rise strictly in declaration order, so no
 * two fields share an id.
 */
package app.resources2;

/**
 * The class has no instance state and nothing in it changes after class initialization, so every
 * read of a given field gives the same number for the life of the program.
 */
public final class DrawableResourceIds {
    /**
     * Because this initializer is a constant expression, a class that reads this field compiles
     * the number itself into its own code. Changing the value here reaches such a class only when
     * that class is recompiled too.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230978;
    public static final int abc_action_bar_item_background_material = 2131230979;
    public static final int abc_btn_borderless_material = 2131230980;
    public static final int abc_btn_check_material = 2131230981;
    public static final int abc_btn_check_material_anim = 2131230982;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230983;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230984;
    public static final int abc_btn_colored_material = 2131230985;
    public static final int abc_btn_default_mtrl_shape = 2131230986;
    public static final int abc_btn_radio_material = 2131230987;
    public static final int abc_btn_radio_material_anim = 2131230988;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230989;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230990;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230991;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230992;
    public static final int abc_cab_background_internal_bg = 2131230993;
    public static final int abc_cab_background_top_material = 2131230994;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230995;
    public static final int abc_control_background_material = 2131230996;
    public static final int abc_dialog_material_background = 2131230997;
    public static final int abc_edit_text_material = 2131230998;
    public static final int abc_ic_ab_back_material = 2131230999;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131231000;
    public static final int abc_ic_clear_material = 2131231001;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131231002;
    public static final int abc_ic_go_search_api_material = 2131231003;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131231004;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131231005;
    public static final int abc_ic_menu_overflow_material = 2131231006;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131231007;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131231008;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131231009;
    public static final int abc_ic_search_api_material = 2131231010;
    public static final int abc_ic_voice_search_api_material = 2131231011;
    public static final int abc_item_background_holo_dark = 2131231012;
    public static final int abc_item_background_holo_light = 2131231013;
    public static final int abc_list_divider_material = 2131231014;
    public static final int abc_list_divider_mtrl_alpha = 2131231015;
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
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131231026;
    public static final int abc_popup_background_mtrl_mult = 2131231027;
    public static final int abc_ratingbar_indicator_material = 2131231028;
    public static final int abc_ratingbar_material = 2131231029;
    public static final int abc_ratingbar_small_material = 2131231030;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131231031;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231032;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231033;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131231034;
    public static final int abc_scrubber_track_mtrl_alpha = 2131231035;
    public static final int abc_seekbar_thumb_material = 2131231036;
    public static final int abc_seekbar_tick_mark_material = 2131231037;
    public static final int abc_seekbar_track_material = 2131231038;
    public static final int abc_spinner_mtrl_am_alpha = 2131231039;
    public static final int abc_spinner_textfield_background_material = 2131231040;
    /**
     * Values are not contiguous: this one follows 2131231040, and no field in this class holds
     * 2131231041 or 2131231042. Callers must not compute one id from another by adding an offset.
     */
    public static final int abc_switch_thumb_material = 2131231043;
    public static final int abc_switch_track_mtrl_alpha = 2131231044;
    public static final int abc_tab_indicator_material = 2131231045;
    public static final int abc_tab_indicator_mtrl_alpha = 2131231046;
    public static final int abc_text_cursor_material = 2131231047;
    public static final int abc_textfield_activated_mtrl_alpha = 2131231051;
    public static final int abc_textfield_default_mtrl_alpha = 2131231052;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131231053;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131231054;
    public static final int abc_textfield_search_material = 2131231055;
    public static final int abc_vector_test = 2131231056;
    /**
     * The largest jump so far, from 2131231056 to 2131231123, shows that declaration order matches
     * value order while the spacing between values varies.
     */
    public static final int avd_hide_password = 2131231123;
    public static final int avd_show_password = 2131231124;
    public static final int btn_checkbox_checked_mtrl = 2131231276;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231277;
    public static final int btn_checkbox_unchecked_mtrl = 2131231278;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231279;
    public static final int btn_radio_off_mtrl = 2131231286;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231287;
    public static final int btn_radio_on_mtrl = 2131231288;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231289;
    /**
     * With no initializer here, this blank final must be assigned exactly once in the static
     * block. Otherwise compilation fails. Until then it is not a constant expression, so it cannot
     * appear as a switch case label. Code reading it sees 2131231430, fetched from this class at
     * run time.
     */
    public static final int design_bottom_navigation_item_background;
    public static final int design_fab_background = 2131231431;
    public static final int design_ic_visibility = 2131231432;
    public static final int design_ic_visibility_off = 2131231433;
    /**
     * Assigned 2131231434 in the static block. That value sits between the constants on its two
     * neighbouring lines, 2131231433 and 2131231435, so the ordering holds across both kinds of
     * field.
     */
    public static final int design_password_eye;
    public static final int design_snackbar_background = 2131231435;
    public static final int ic_clock_black_24dp = 2131231657;
    public static final int ic_keyboard_black_24dp = 2131231732;
    public static final int ic_mtrl_checked_circle = 2131231790;
    public static final int ic_mtrl_chip_checked_black = 2131231791;
    public static final int ic_mtrl_chip_checked_circle = 2131231792;
    public static final int ic_mtrl_chip_close_circle = 2131231793;
    public static final int material_cursor_drawable = 2131231944;
    /**
     * Also a blank final. Its value, 2131231947, is set only in the static block, and compiled
     * code in other classes holds no copy of it.
     */
    public static final int material_ic_calendar_black_24dp;
    public static final int material_ic_clear_black_24dp = 2131231948;
    /**
     * Set to 2131231949 in the static block, between the constants 2131231948 and 2131231950
     * declared around it.
     */
    public static final int material_ic_edit_black_24dp;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231950;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231951;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231952;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231953;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231954;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231955;
    public static final int mtrl_dialog_background = 2131231979;
    /**
     * This and the next field are blank finals holding 2131231980 and 2131231981. Together with
     * the constants 2131231979 and 2131231982 around them, the run is contiguous.
     */
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down;
    public static final int mtrl_ic_arrow_drop_up = 2131231982;
    public static final int mtrl_ic_cancel;
    public static final int mtrl_ic_error = 2131231984;
    public static final int mtrl_popupmenu_background = 2131231985;
    public static final int mtrl_popupmenu_background_dark = 2131231986;
    public static final int mtrl_tabs_default_indicator = 2131231987;
    /**
     * The last blank final, assigned 2131231989. The next constant is 2131231995, so the values
     * between are not held by any field here.
     */
    public static final int navigation_empty_icon;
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
     * Constants resume after a jump from 2131232006. The final three fields are the highest ids in
     * the class.
     */
    public static final int test_custom_background = 2131232246;
    public static final int tooltip_frame_dark = 2131232253;
    public static final int tooltip_frame_light = 2131232254;

    // Assigned at class initialization so these are not compile-time constants
    static {
        // Each assignment below runs once, in order, when the class is first initialized. Every
        // blank final declared above is assigned here exactly once. Adding a blank final field
        // without a line here, or assigning one twice, is a compile error.
        design_bottom_navigation_item_background = 2131231430;
        design_password_eye = 2131231434;
        material_ic_calendar_black_24dp = 2131231947;
        material_ic_edit_black_24dp = 2131231949;
        mtrl_dropdown_arrow = 2131231980;
        mtrl_ic_arrow_drop_down = 2131231981;
        mtrl_ic_cancel = 2131231983;
        // The last assignment. After this block finishes, every field holds its value, and any
        // later read returns it unchanged.
        navigation_empty_icon = 2131231989;
    }
}
