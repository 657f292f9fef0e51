/*
 * Maps drawable names to fixed int ids written as literal numbers, unlike the two classes above
 * that copy their values from R. In the numbered fields a higher value always goes with a later
 * name in text order, so each unbroken run of values is also a run of names in order, and unnamed
 * values separate the runs. A final block gives a set of names the value 0, which callers must
 * check before using the id. The class holds only static constants, with no methods and no state,
 * so it needs no setup and no call order.
 */
package app.resources.base;

/**
 * Drawable resource ids.
 */
public final class DrawableIds {
  /**
   * Every field is a compile-time constant, so javac copies its value into each class that reads
   * it. Changing a number here reaches those callers only after they are recompiled as well.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230978;
  /**
   * From here each value is the one before it plus one; for example 2131230978 + 1 = 2131230979.
   * Subtracting a field's value from 2131230978 therefore gives its place in this run, counting
   * from 0.
   */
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
  /**
   * The _00001 and _00012 suffixes are compared as text, so these two switch frames sit side by
   * side in value even though the numbers in their names differ by 11.
   */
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
  /**
   * The abc_ic_ fields from 2131230999 to 2131231011 are icons only by name; the class keeps one
   * id for each name and nothing about size, tint or drawable type.
   */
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
  /**
   * The abc_list_selector_ names stay together only because the fields follow full-name order,
   * which puts shared prefixes next to each other; the class has no grouping of its own.
   */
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
  /**
   * This field ends the first unbroken run, which has 63 values, 2131230978 through 2131231040,
   * one field for each.
   */
  public static final int abc_spinner_textfield_background_material = 2131231040;
  /**
   * The jump from 2131231040 to 2131231043 leaves two values that no field here names. Mapping a
   * value back to a name through this class finds no match for them.
   */
  public static final int abc_switch_thumb_material = 2131231043;
  /**
   * The switch and tab fields carry on one by one from abc_switch_thumb_material, so
   * abc_text_cursor_material lands on 2131231047.
   */
  public static final int abc_switch_track_mtrl_alpha = 2131231044;
  public static final int abc_tab_indicator_material = 2131231045;
  public static final int abc_tab_indicator_mtrl_alpha = 2131231046;
  public static final int abc_text_cursor_material = 2131231047;
  /**
   * There are three unnamed values here, 2131231048 through 2131231050, after
   * abc_text_cursor_material ends at 2131231047.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 2131231051;
  /**
   * Six textfield and vector fields climb by one from 2131231051 to 2131231056, ending at
   * abc_vector_test.
   */
  public static final int abc_textfield_default_mtrl_alpha = 2131231052;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131231053;
  public static final int abc_textfield_search_default_mtrl_alpha = 2131231054;
  public static final int abc_textfield_search_material = 2131231055;
  public static final int abc_vector_test = 2131231056;
  /**
   * This gap is 66 values wide: 2131231057 through 2131231122 have no field in this class.
   */
  public static final int avd_hide_password = 2131231123;
  /**
   * The two avd_ fields are adjacent, 2131231123 and 2131231124, and their values follow their
   * name order: hide before show.
   */
  public static final int avd_show_password = 2131231124;
  /**
   * 2131231125 through 2131231275 are unnamed here. The checkbox and radio blocks that follow are
   * also split, by 2131231280 through 2131231285.
   */
  public static final int btn_checkbox_checked_mtrl = 2131231276;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231277;
  public static final int btn_checkbox_unchecked_mtrl = 2131231278;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231279;
  /**
   * The four radio fields take 2131231286 to 2131231289, which restarts the count after the
   * checkbox block ends at 2131231279.
   */
  public static final int btn_radio_off_mtrl = 2131231286;
  public static final int btn_radio_off_to_on_mtrl_animation = 2131231287;
  public static final int btn_radio_on_mtrl = 2131231288;
  public static final int btn_radio_on_to_off_mtrl_animation = 2131231289;
  /**
   * Between the last radio field at 2131231289 and this one, the 140 values 2131231290 through
   * 2131231429 have no name. The six design_ fields then run without a break to 2131231435.
   */
  public static final int design_bottom_navigation_item_background = 2131231430;
  public static final int design_fab_background = 2131231431;
  public static final int design_ic_visibility = 2131231432;
  public static final int design_ic_visibility_off = 2131231433;
  public static final int design_password_eye = 2131231434;
  public static final int design_snackbar_background = 2131231435;
  /**
   * After design_snackbar_background at 2131231435, the next named value is 2131231791, so the
   * three chip icons form a short run that ends at 2131231793.
   */
  public static final int ic_mtrl_chip_checked_black = 2131231791;
  public static final int ic_mtrl_chip_checked_circle = 2131231792;
  public static final int ic_mtrl_chip_close_circle = 2131231793;
  /**
   * 2131231988 falls between this field and navigation_empty_icon and has no name here.
   */
  public static final int mtrl_tabs_default_indicator = 2131231987;
  public static final int navigation_empty_icon = 2131231989;
  /**
   * navigation_empty_icon at 2131231989 and this field at 2131231995 leave the five values
   * 2131231990 to 2131231994 unnamed. From here twelve fields run without a break to 2131232006.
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
  /**
   * notify_ sorts after every notification_ name because y comes after i, so this field closes the
   * run at 2131232006.
   */
  public static final int notify_panel_notification_icon_bg = 2131232006;
  /**
   * The contiguous run from 2131232056 to 2131232102 covers 47 fields. A new field inserted by
   * name inside it would need a value outside the run, which would break the ascending order noted
   * above.
   */
  public static final int plaid_alert = 2131232056;
  public static final int plaid_arrow_left = 2131232057;
  public static final int plaid_arrow_right = 2131232058;
  public static final int plaid_barchart = 2131232059;
  public static final int plaid_book = 2131232060;
  public static final int plaid_call = 2131232061;
  public static final int plaid_chat = 2131232062;
  public static final int plaid_check = 2131232063;
  public static final int plaid_chevron_down = 2131232064;
  public static final int plaid_chevron_left = 2131232065;
  public static final int plaid_chevron_right = 2131232066;
  public static final int plaid_chevron_up = 2131232067;
  public static final int plaid_drive = 2131232068;
  public static final int plaid_info = 2131232069;
  /**
   * The _color names such as this one sit in the same run as the icons and backgrounds; the class
   * only ties a name to an id and records nothing about what each resource contains.
   */
  public static final int plaid_input_box_border_color = 2131232070;
  public static final int plaid_institution = 2131232071;
  public static final int plaid_list = 2131232072;
  public static final int plaid_list_item_background = 2131232073;
  public static final int plaid_list_item_ripple_background = 2131232074;
  public static final int plaid_loading_background = 2131232075;
  public static final int plaid_lock = 2131232076;
  public static final int plaid_mail = 2131232077;
  public static final int plaid_mobile = 2131232078;
  public static final int plaid_onepassword = 2131232079;
  public static final int plaid_piechart = 2131232080;
  public static final int plaid_primary_button_background = 2131232081;
  public static final int plaid_primary_default_background = 2131232082;
  public static final int plaid_primary_disabled_background = 2131232083;
  public static final int plaid_primary_focused_background = 2131232084;
  public static final int plaid_primary_pressed_background = 2131232085;
  public static final int plaid_search = 2131232086;
  public static final int plaid_secondary_button_background = 2131232087;
  /**
   * This run has two _button_text_color names, this one and plaid_tertiary_button_text_color, and
   * text order puts the tertiary one after plaid_shield.
   */
  public static final int plaid_secondary_button_text_color = 2131232088;
  public static final int plaid_secondary_default_background = 2131232089;
  public static final int plaid_secondary_disabled_background = 2131232090;
  public static final int plaid_secondary_focused_background = 2131232091;
  public static final int plaid_secondary_pressed_background = 2131232092;
  public static final int plaid_shield = 2131232093;
  public static final int plaid_tertiary_button_text_color = 2131232094;
  public static final int plaid_text_select_handle_end = 2131232095;
  public static final int plaid_text_select_handle_middle = 2131232096;
  public static final int plaid_text_select_handle_start = 2131232097;
  public static final int plaid_transfer = 2131232098;
  public static final int plaid_twitter = 2131232099;
  public static final int plaid_user = 2131232100;
  public static final int plaid_vertical_progress_background = 2131232101;
  /**
   * The plaid run ends here at 2131232102. tooltip_frame_dark picks up at 2131232253, so the 150
   * values 2131232103 through 2131232252 have no field.
   */
  public static final int plaid_x = 2131232102;
  /**
   * The two tooltip fields are adjacent and hold the highest values in the class, 2131232253 and
   * 2131232254.
   */
  public static final int tooltip_frame_dark = 2131232253;
  public static final int tooltip_frame_light = 2131232254;
  /**
   * Named by app.resources.drawable.DrawableIds but not among this build's resources: 0 is no resource.
   */
  public static final int abc_ic_star_black_16dp = 0;
  /**
   * Thirteen fields, this one included with the field above, share the value 0. A reverse lookup
   * from 0 cannot tell them apart, and they do not follow the rising order of the numbered fields,
   * so code that scans or sorts by value must skip 0.
   */
  public static final int abc_ic_star_black_36dp = 0;
  public static final int abc_ic_star_black_48dp = 0;
  public static final int abc_ic_star_half_black_16dp = 0;
  public static final int abc_ic_star_half_black_36dp = 0;
  public static final int abc_ic_star_half_black_48dp = 0;
  public static final int abc_text_select_handle_left_mtrl_dark = 0;
  public static final int abc_text_select_handle_left_mtrl_light = 0;
  public static final int abc_text_select_handle_middle_mtrl_dark = 0;
  public static final int abc_text_select_handle_middle_mtrl_light = 0;
  public static final int abc_text_select_handle_right_mtrl_dark = 0;
  public static final int abc_text_select_handle_right_mtrl_light = 0;
  /**
   * mtrl_snackbar_background is the last field. It is also the only name in the zero block without
   * the abc_ prefix, so it does not sit with the abc_ names in text order.
   */
  public static final int mtrl_snackbar_background = 0;
}
