/*
 * Maps layout names to int identifiers through public static final fields, with no methods or
 * logic. Every value shares the upper half 0x7f0d, and the lower half rises strictly in
 * declaration order, which is also alphabetical by name, with gaps where no field exists. All
 * fields but activity_photo_edit are compile-time constants, so any class that reads them gets the
 * value copied into its own bytecode and must be recompiled when a value here changes.
 * activity_photo_edit is a blank final set in the static initializer, so it is read from this
 * class at run time instead.
 */
package app.resource.layout;

/**
 * Declared final so it cannot be subclassed; it serves only as a namespace for the constants and
 * keeps no other state.
 */
public final class LayoutIds {
  /**
   * The first run is dense: 28 fields take 0x0008 through 0x0023, since 0x23 - 0x08 + 1 = 28, so
   * no lower-half value in that range is free for a new entry.
   */
  public static final int abc_action_bar_title_item = 0x7f0d0008;
  public static final int abc_action_bar_up_container = 0x7f0d0009;
  public static final int abc_action_menu_item_layout = 0x7f0d000a;
  public static final int abc_action_menu_layout = 0x7f0d000b;
  public static final int abc_action_mode_bar = 0x7f0d000c;
  public static final int abc_action_mode_close_item_material = 0x7f0d000d;
  public static final int abc_activity_chooser_view = 0x7f0d000e;
  public static final int abc_activity_chooser_view_list_item = 0x7f0d000f;
  public static final int abc_alert_dialog_button_bar_material = 0x7f0d0010;
  public static final int abc_alert_dialog_material = 0x7f0d0011;
  public static final int abc_alert_dialog_title_material = 0x7f0d0012;
  public static final int abc_cascading_menu_item_layout = 0x7f0d0013;
  public static final int abc_dialog_title_material = 0x7f0d0014;
  public static final int abc_expanded_menu_layout = 0x7f0d0015;
  public static final int abc_list_menu_item_checkbox = 0x7f0d0016;
  public static final int abc_list_menu_item_icon = 0x7f0d0017;
  public static final int abc_list_menu_item_layout = 0x7f0d0018;
  public static final int abc_list_menu_item_radio = 0x7f0d0019;
  public static final int abc_popup_menu_header_item_layout = 0x7f0d001a;
  public static final int abc_popup_menu_item_layout = 0x7f0d001b;
  public static final int abc_screen_content_include = 0x7f0d001c;
  public static final int abc_screen_simple = 0x7f0d001d;
  public static final int abc_screen_simple_overlay_action_mode = 0x7f0d001e;
  public static final int abc_screen_toolbar = 0x7f0d001f;
  public static final int abc_search_dropdown_item_icons_2line = 0x7f0d0020;
  public static final int abc_search_view = 0x7f0d0021;
  public static final int abc_select_dialog_material = 0x7f0d0022;
  public static final int abc_tooltip = 0x7f0d0023;
  /**
   * The lower half jumps from 0x0023 (35) to 0x002a (42), so the six values 0x0024 to 0x0029 are
   * not used by any field in this class.
   */
  public static final int activity_endisable_service = 0x7f0d002a;
  /**
   * A blank final: it has no initializer, so Java requires exactly one assignment in a static
   * initializer before class initialisation ends. Because it is not a constant expression, it
   * cannot be used as a case label in a switch. Readers fetch the current value from this class,
   * which triggers its initialisation on first use.
   */
  public static final int activity_photo_edit;
  /**
   * 0x003b continues the ascending order past the 0x002d given to activity_photo_edit in the
   * static block, leaving the 13 values 0x002e to 0x003a unused here.
   */
  public static final int appglobal_linear_main = 0x7f0d003b;
  public static final int browser_actions_context_menu_page = 0x7f0d0040;
  public static final int browser_actions_context_menu_row = 0x7f0d0041;
  /**
   * Five consecutive values, 0x0046 to 0x004a, follow a gap after 0x0041.
   */
  public static final int com_facebook_activity_layout = 0x7f0d0046;
  public static final int com_facebook_device_auth_dialog_fragment = 0x7f0d0047;
  public static final int com_facebook_login_fragment = 0x7f0d0048;
  public static final int com_facebook_smart_device_dialog_fragment = 0x7f0d0049;
  public static final int com_facebook_tooltip_bubble = 0x7f0d004a;
  public static final int component_app_rate_dialog = 0x7f0d004b;
  public static final int component_custom_rating_bar = 0x7f0d004c;
  /**
   * 0x004d is skipped between 0x004c above and 0x004e here, and 0x0050 and 0x0052 are skipped just
   * below.
   */
  public static final int crop_image_activity = 0x7f0d004e;
  public static final int crop_image_view = 0x7f0d004f;
  public static final int custom_dialog = 0x7f0d0051;
  public static final int default_indicator = 0x7f0d0053;
  /**
   * 15 fields, 0x0054 to 0x0062, are consecutive, since 0x62 - 0x54 + 1 = 15.
   */
  public static final int design_bottom_navigation_item = 0x7f0d0054;
  public static final int design_bottom_sheet_dialog = 0x7f0d0055;
  public static final int design_layout_snackbar = 0x7f0d0056;
  public static final int design_layout_snackbar_include = 0x7f0d0057;
  public static final int design_layout_tab_icon = 0x7f0d0058;
  public static final int design_layout_tab_text = 0x7f0d0059;
  public static final int design_menu_item_action_area = 0x7f0d005a;
  public static final int design_navigation_item = 0x7f0d005b;
  public static final int design_navigation_item_header = 0x7f0d005c;
  public static final int design_navigation_item_separator = 0x7f0d005d;
  public static final int design_navigation_item_subheader = 0x7f0d005e;
  public static final int design_navigation_menu = 0x7f0d005f;
  public static final int design_navigation_menu_item = 0x7f0d0060;
  public static final int design_text_input_end_icon = 0x7f0d0061;
  public static final int design_text_input_start_icon = 0x7f0d0062;
  public static final int df_ad_fb_view = 0x7f0d0063;
  public static final int df_ad_layout_new = 0x7f0d0064;
  /**
   * From here the dialog_ names are sparse: 0x0067, 0x0069, 0x006d, 0x0070, 0x0074, 0x0076 and
   * 0x0077 leave holes of one to three values between them.
   */
  public static final int dialog_cartoon_draw = 0x7f0d0067;
  public static final int dialog_check_people = 0x7f0d0069;
  public static final int dialog_download_effect = 0x7f0d006d;
  public static final int dialog_loading = 0x7f0d0070;
  public static final int dialog_portrait_separate = 0x7f0d0074;
  public static final int dialog_register_premium_success = 0x7f0d0076;
  public static final int dialog_remove_ads = 0x7f0d0077;
  public static final int ex_ad_exit_view = 0x7f0d007e;
  public static final int exo_list_divider = 0x7f0d0080;
  public static final int exo_player_control_view = 0x7f0d0082;
  public static final int exo_player_view = 0x7f0d0083;
  public static final int exo_track_selection_dialog = 0x7f0d0085;
  public static final int expand_button = 0x7f0d0086;
  public static final int fragment_intro = 0x7f0d008e;
  public static final int fragment_intro2 = 0x7f0d008f;
  public static final int fragment_intro_content = 0x7f0d0090;
  public static final int fullsnap = 0x7f0d0094;
  public static final int hms_download_progress = 0x7f0d0097;
  public static final int image_frame = 0x7f0d0098;
  public static final int intro_layout = 0x7f0d009a;
  public static final int intro_layout2 = 0x7f0d009b;
  /**
   * The largest hole in the class: after intro_layout2 at 0x009b the next value is 0x00cb, so the
   * 47 values 0x009c to 0x00ca have no field.
   */
  public static final int list_item_detail = 0x7f0d00cb;
  public static final int list_item_right_detail = 0x7f0d00cc;
  public static final int list_section = 0x7f0d00cd;
  public static final int list_section_centered = 0x7f0d00ce;
  public static final int list_view = 0x7f0d00cf;
  /**
   * Four consecutive values, 0x00d4 to 0x00d7, hold the makebeautys_ layouts. ConfirmDialog,
   * PropertiesDialog and SaveQualityDialog inflate layouts with the same names, but they reach
   * them through ResLayout rather than this class.
   */
  public static final int makebeautys_dialog_confirm = 0x7f0d00d4;
  public static final int makebeautys_dialog_properties = 0x7f0d00d5;
  public static final int makebeautys_dialog_save_eraser = 0x7f0d00d6;
  public static final int makebeautys_dialog_save_quality = 0x7f0d00d7;
  /**
   * 31 fields run without a gap from 0x00da to 0x00f8, because 0xf8 - 0xda + 1 = 31.
   */
  public static final int material_chip_input_combo = 0x7f0d00da;
  public static final int material_clock_display = 0x7f0d00db;
  public static final int material_clock_display_divider = 0x7f0d00dc;
  public static final int material_clock_period_toggle = 0x7f0d00dd;
  public static final int material_clock_period_toggle_land = 0x7f0d00de;
  public static final int material_clockface_textview = 0x7f0d00df;
  public static final int material_clockface_view = 0x7f0d00e0;
  public static final int material_radial_view_group = 0x7f0d00e1;
  public static final int material_textinput_timepicker = 0x7f0d00e2;
  public static final int material_time_chip = 0x7f0d00e3;
  public static final int material_time_input = 0x7f0d00e4;
  public static final int material_timepicker = 0x7f0d00e5;
  public static final int material_timepicker_dialog = 0x7f0d00e6;
  public static final int material_timepicker_textinput_display = 0x7f0d00e7;
  public static final int material_view_toolbar = 0x7f0d00e8;
  public static final int max_native_ad_banner_icon_and_text_layout = 0x7f0d00e9;
  public static final int max_native_ad_banner_view = 0x7f0d00ea;
  public static final int max_native_ad_leader_view = 0x7f0d00eb;
  public static final int max_native_ad_media_banner_view = 0x7f0d00ec;
  public static final int max_native_ad_mrec_view = 0x7f0d00ed;
  public static final int max_native_ad_vertical_banner_view = 0x7f0d00ee;
  public static final int max_native_ad_vertical_leader_view = 0x7f0d00ef;
  public static final int max_native_ad_vertical_media_banner_view = 0x7f0d00f0;
  public static final int mediation_debugger_ad_unit_detail_activity = 0x7f0d00f1;
  public static final int mediation_debugger_multi_ad_activity = 0x7f0d00f2;
  public static final int messenger_button_send_blue_large = 0x7f0d00f3;
  public static final int messenger_button_send_blue_round = 0x7f0d00f4;
  public static final int messenger_button_send_blue_small = 0x7f0d00f5;
  public static final int messenger_button_send_white_large = 0x7f0d00f6;
  public static final int messenger_button_send_white_round = 0x7f0d00f7;
  public static final int messenger_button_send_white_small = 0x7f0d00f8;
  /**
   * 28 consecutive fields cover 0x00fb to 0x0116. The step from
   * mtrl_alert_select_dialog_multichoice (0x00ff) to mtrl_alert_select_dialog_singlechoice
   * (0x0100) is an ordinary carry within the lower 16 bits, so the 0x7f0d upper half stays the
   * same.
   */
  public static final int mtrl_alert_dialog = 0x7f0d00fb;
  public static final int mtrl_alert_dialog_actions = 0x7f0d00fc;
  public static final int mtrl_alert_dialog_title = 0x7f0d00fd;
  public static final int mtrl_alert_select_dialog_item = 0x7f0d00fe;
  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0d00ff;
  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0d0100;
  public static final int mtrl_calendar_day = 0x7f0d0101;
  public static final int mtrl_calendar_day_of_week = 0x7f0d0102;
  public static final int mtrl_calendar_days_of_week = 0x7f0d0103;
  public static final int mtrl_calendar_horizontal = 0x7f0d0104;
  public static final int mtrl_calendar_month = 0x7f0d0105;
  public static final int mtrl_calendar_month_labeled = 0x7f0d0106;
  public static final int mtrl_calendar_month_navigation = 0x7f0d0107;
  public static final int mtrl_calendar_months = 0x7f0d0108;
  public static final int mtrl_calendar_vertical = 0x7f0d0109;
  public static final int mtrl_calendar_year = 0x7f0d010a;
  public static final int mtrl_layout_snackbar = 0x7f0d010b;
  public static final int mtrl_layout_snackbar_include = 0x7f0d010c;
  public static final int mtrl_picker_actions = 0x7f0d010d;
  public static final int mtrl_picker_dialog = 0x7f0d010e;
  public static final int mtrl_picker_fullscreen = 0x7f0d010f;
  public static final int mtrl_picker_header_dialog = 0x7f0d0110;
  public static final int mtrl_picker_header_fullscreen = 0x7f0d0111;
  public static final int mtrl_picker_header_selection_text = 0x7f0d0112;
  public static final int mtrl_picker_header_title_text = 0x7f0d0113;
  public static final int mtrl_picker_header_toggle = 0x7f0d0114;
  public static final int mtrl_picker_text_input_date = 0x7f0d0115;
  public static final int mtrl_picker_text_input_date_range = 0x7f0d0116;
  /**
   * my_dialog_rewards takes 0x0117, and 0x0118 is skipped before the notification_ run.
   */
  public static final int my_dialog_rewards = 0x7f0d0117;
  /**
   * 0x0119 to 0x0127 gives 15 consecutive values for 15 fields. The run ends before the 13-value
   * hole from 0x0128 to 0x0134.
   */
  public static final int notification_action = 0x7f0d0119;
  public static final int notification_action_tombstone = 0x7f0d011a;
  public static final int notification_media_action = 0x7f0d011b;
  public static final int notification_media_cancel_action = 0x7f0d011c;
  public static final int notification_template_big_media = 0x7f0d011d;
  public static final int notification_template_big_media_custom = 0x7f0d011e;
  public static final int notification_template_big_media_narrow = 0x7f0d011f;
  public static final int notification_template_big_media_narrow_custom = 0x7f0d0120;
  public static final int notification_template_custom_big = 0x7f0d0121;
  public static final int notification_template_icon_group = 0x7f0d0122;
  public static final int notification_template_lines_media = 0x7f0d0123;
  public static final int notification_template_media = 0x7f0d0124;
  public static final int notification_template_media_custom = 0x7f0d0125;
  public static final int notification_template_part_chronometer = 0x7f0d0126;
  public static final int notification_template_part_time = 0x7f0d0127;
  public static final int powerads_ad_dialog_moreapp = 0x7f0d0135;
  public static final int powerads_install_plugin = 0x7f0d0136;
  public static final int powerads_item_top_sug = 0x7f0d0137;
  /**
   * 17 fields from 0x0138 to 0x0148 are consecutive, ending with progress_indicator.
   */
  public static final int preference = 0x7f0d0138;
  public static final int preference_category = 0x7f0d0139;
  public static final int preference_category_material = 0x7f0d013a;
  public static final int preference_dialog_edittext = 0x7f0d013b;
  public static final int preference_dropdown = 0x7f0d013c;
  public static final int preference_dropdown_material = 0x7f0d013d;
  public static final int preference_information = 0x7f0d013e;
  public static final int preference_information_material = 0x7f0d013f;
  public static final int preference_list_fragment = 0x7f0d0140;
  public static final int preference_material = 0x7f0d0141;
  public static final int preference_recyclerview = 0x7f0d0142;
  public static final int preference_widget_checkbox = 0x7f0d0143;
  public static final int preference_widget_seekbar = 0x7f0d0144;
  public static final int preference_widget_seekbar_material = 0x7f0d0145;
  public static final int preference_widget_switch = 0x7f0d0146;
  public static final int preference_widget_switch_compat = 0x7f0d0147;
  public static final int progress_indicator = 0x7f0d0148;
  /**
   * After 0x0148 the values skip to 0x0158, leaving the 15 values 0x0149 to 0x0157 unused.
   */
  public static final int select_dialog_item_material = 0x7f0d0158;
  public static final int select_dialog_multichoice_material = 0x7f0d0159;
  public static final int select_dialog_singlechoice_material = 0x7f0d015a;
  /**
   * star_button_layout (0x0165) and support_simple_spinner_dropdown_item (0x0168) are isolated
   * values with holes on both sides.
   */
  public static final int star_button_layout = 0x7f0d0165;
  public static final int support_simple_spinner_dropdown_item = 0x7f0d0168;
  /**
   * 14 consecutive fields, 0x016a to 0x0177, close the dense part of the list.
   */
  public static final int test_action_chip = 0x7f0d016a;
  public static final int test_chip_zero_corner_radius = 0x7f0d016b;
  public static final int test_design_checkbox = 0x7f0d016c;
  public static final int test_design_radiobutton = 0x7f0d016d;
  public static final int test_reflow_chipgroup = 0x7f0d016e;
  public static final int test_toolbar = 0x7f0d016f;
  public static final int test_toolbar_custom_background = 0x7f0d0170;
  public static final int test_toolbar_elevation = 0x7f0d0171;
  public static final int test_toolbar_surface = 0x7f0d0172;
  public static final int text_view_with_line_height_from_appearance = 0x7f0d0173;
  public static final int text_view_with_line_height_from_layout = 0x7f0d0174;
  public static final int text_view_with_line_height_from_style = 0x7f0d0175;
  public static final int text_view_with_theme_line_height = 0x7f0d0176;
  public static final int text_view_without_line_height = 0x7f0d0177;
  /**
   * The last two fields hold the largest values, 0x0182 and 0x0183, after a ten-value hole from
   * 0x0178 to 0x0181.
   */
  public static final int upsdk_app_dl_progress_dialog = 0x7f0d0182;
  public static final int upsdk_ota_update_view = 0x7f0d0183;

  static {
    // This is the single assignment the blank final requires, and it runs once, when LayoutIds is
    // initialised. 0x002d fits between activity_endisable_service (0x002a) and
    // appglobal_linear_main (0x003b), so the class-wide ascending order holds. Moving this value
    // into the field declaration would make the field a compile-time constant that callers inline.
    activity_photo_edit = 0x7f0d002d;
  }
}
