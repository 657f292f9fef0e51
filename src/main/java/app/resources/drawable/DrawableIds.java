/*
 * Re-exports int identifiers from app.resources.base.DrawableIds under the same names, so code can
 * read each one through this class without naming the base class. Each field is a public static
 * final int set directly from the same-named field of that class, so the two always hold equal
 * values and either can be used where the other is expected. The class has no methods and no state
 * beyond these constants, and needs no call order; its 169 aliases are listed in name order.
 */
package app.resources.drawable;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance carries nothing because every member is static. A value
 * read here and one read from the same-named base field are the same int, so == comparisons across
 * the two classes match.
 */
public final class DrawableIds {
  /**
   * Whether each alias is a compile-time constant depends on its source. If the base field is a
   * static final int with a constant initializer, this field is constant too, and javac copies the
   * number into every class that reads it. A change in the base value then reaches those readers
   * only after they are recompiled. Otherwise the value is read once, when this class is
   * initialized, and reading it first triggers initialization of the base class.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = app.resources.base.DrawableIds.abc_ab_share_pack_mtrl_alpha;
  public static final int abc_action_bar_item_background_material = app.resources.base.DrawableIds.abc_action_bar_item_background_material;
  /**
   * Every initializer names a base field with exactly the same name. If that field is renamed or
   * removed, this line stops compiling. Its type must also widen to int without a cast, so a long
   * or float source would be rejected here.
   */
  public static final int abc_btn_borderless_material = app.resources.base.DrawableIds.abc_btn_borderless_material;
  public static final int abc_btn_check_material = app.resources.base.DrawableIds.abc_btn_check_material;
  public static final int abc_btn_check_material_anim = app.resources.base.DrawableIds.abc_btn_check_material_anim;
  /**
   * A switch such as case abc_btn_check_to_on_mtrl_000: compiles only while this alias is a
   * constant expression, which holds only if the base field is one. If two aliases ever ended up
   * with equal values, they would also be rejected as duplicate case labels in the same switch.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = app.resources.base.DrawableIds.abc_btn_check_to_on_mtrl_000;
  public static final int abc_btn_check_to_on_mtrl_015 = app.resources.base.DrawableIds.abc_btn_check_to_on_mtrl_015;
  public static final int abc_btn_colored_material = app.resources.base.DrawableIds.abc_btn_colored_material;
  public static final int abc_btn_default_mtrl_shape = app.resources.base.DrawableIds.abc_btn_default_mtrl_shape;
  public static final int abc_btn_radio_material = app.resources.base.DrawableIds.abc_btn_radio_material;
  public static final int abc_btn_radio_material_anim = app.resources.base.DrawableIds.abc_btn_radio_material_anim;
  public static final int abc_btn_radio_to_on_mtrl_000 = app.resources.base.DrawableIds.abc_btn_radio_to_on_mtrl_000;
  public static final int abc_btn_radio_to_on_mtrl_015 = app.resources.base.DrawableIds.abc_btn_radio_to_on_mtrl_015;
  public static final int abc_btn_switch_to_on_mtrl_00001 = app.resources.base.DrawableIds.abc_btn_switch_to_on_mtrl_00001;
  public static final int abc_btn_switch_to_on_mtrl_00012 = app.resources.base.DrawableIds.abc_btn_switch_to_on_mtrl_00012;
  public static final int abc_cab_background_internal_bg = app.resources.base.DrawableIds.abc_cab_background_internal_bg;
  public static final int abc_cab_background_top_material = app.resources.base.DrawableIds.abc_cab_background_top_material;
  public static final int abc_cab_background_top_mtrl_alpha = app.resources.base.DrawableIds.abc_cab_background_top_mtrl_alpha;
  public static final int abc_control_background_material = app.resources.base.DrawableIds.abc_control_background_material;
  public static final int abc_dialog_material_background = app.resources.base.DrawableIds.abc_dialog_material_background;
  public static final int abc_edit_text_material = app.resources.base.DrawableIds.abc_edit_text_material;
  /**
   * Each icon alias in this run is forwarded on its own; nothing here groups or validates them. A
   * caller asking for abc_ic_clear_material gets exactly the int stored in the base field of that
   * name.
   */
  public static final int abc_ic_ab_back_material = app.resources.base.DrawableIds.abc_ic_ab_back_material;
  public static final int abc_ic_arrow_drop_right_black_24dp = app.resources.base.DrawableIds.abc_ic_arrow_drop_right_black_24dp;
  public static final int abc_ic_clear_material = app.resources.base.DrawableIds.abc_ic_clear_material;
  public static final int abc_ic_commit_search_api_mtrl_alpha = app.resources.base.DrawableIds.abc_ic_commit_search_api_mtrl_alpha;
  public static final int abc_ic_go_search_api_material = app.resources.base.DrawableIds.abc_ic_go_search_api_material;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = app.resources.base.DrawableIds.abc_ic_menu_copy_mtrl_am_alpha;
  public static final int abc_ic_menu_cut_mtrl_alpha = app.resources.base.DrawableIds.abc_ic_menu_cut_mtrl_alpha;
  public static final int abc_ic_menu_overflow_material = app.resources.base.DrawableIds.abc_ic_menu_overflow_material;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = app.resources.base.DrawableIds.abc_ic_menu_paste_mtrl_am_alpha;
  public static final int abc_ic_menu_selectall_mtrl_alpha = app.resources.base.DrawableIds.abc_ic_menu_selectall_mtrl_alpha;
  public static final int abc_ic_menu_share_mtrl_alpha = app.resources.base.DrawableIds.abc_ic_menu_share_mtrl_alpha;
  public static final int abc_ic_search_api_material = app.resources.base.DrawableIds.abc_ic_search_api_material;
  public static final int abc_ic_star_black_16dp = app.resources.base.DrawableIds.abc_ic_star_black_16dp;
  public static final int abc_ic_star_black_36dp = app.resources.base.DrawableIds.abc_ic_star_black_36dp;
  public static final int abc_ic_star_black_48dp = app.resources.base.DrawableIds.abc_ic_star_black_48dp;
  public static final int abc_ic_star_half_black_16dp = app.resources.base.DrawableIds.abc_ic_star_half_black_16dp;
  public static final int abc_ic_star_half_black_36dp = app.resources.base.DrawableIds.abc_ic_star_half_black_36dp;
  public static final int abc_ic_star_half_black_48dp = app.resources.base.DrawableIds.abc_ic_star_half_black_48dp;
  public static final int abc_ic_voice_search_api_material = app.resources.base.DrawableIds.abc_ic_voice_search_api_material;
  public static final int abc_item_background_holo_dark = app.resources.base.DrawableIds.abc_item_background_holo_dark;
  public static final int abc_item_background_holo_light = app.resources.base.DrawableIds.abc_item_background_holo_light;
  public static final int abc_list_divider_material = app.resources.base.DrawableIds.abc_list_divider_material;
  public static final int abc_list_divider_mtrl_alpha = app.resources.base.DrawableIds.abc_list_divider_mtrl_alpha;
  public static final int abc_list_focused_holo = app.resources.base.DrawableIds.abc_list_focused_holo;
  public static final int abc_list_longpressed_holo = app.resources.base.DrawableIds.abc_list_longpressed_holo;
  public static final int abc_list_pressed_holo_dark = app.resources.base.DrawableIds.abc_list_pressed_holo_dark;
  public static final int abc_list_pressed_holo_light = app.resources.base.DrawableIds.abc_list_pressed_holo_light;
  public static final int abc_list_selector_background_transition_holo_dark = app.resources.base.DrawableIds.abc_list_selector_background_transition_holo_dark;
  public static final int abc_list_selector_background_transition_holo_light = app.resources.base.DrawableIds.abc_list_selector_background_transition_holo_light;
  public static final int abc_list_selector_disabled_holo_dark = app.resources.base.DrawableIds.abc_list_selector_disabled_holo_dark;
  public static final int abc_list_selector_disabled_holo_light = app.resources.base.DrawableIds.abc_list_selector_disabled_holo_light;
  public static final int abc_list_selector_holo_dark = app.resources.base.DrawableIds.abc_list_selector_holo_dark;
  public static final int abc_list_selector_holo_light = app.resources.base.DrawableIds.abc_list_selector_holo_light;
  public static final int abc_menu_hardkey_panel_mtrl_mult = app.resources.base.DrawableIds.abc_menu_hardkey_panel_mtrl_mult;
  /**
   * When the base fields are not constants, these assignments run top to bottom during class
   * initialization. Each line reads only the base class and never another field of this class, so
   * reordering lines does not change any value.
   */
  public static final int abc_popup_background_mtrl_mult = app.resources.base.DrawableIds.abc_popup_background_mtrl_mult;
  public static final int abc_ratingbar_indicator_material = app.resources.base.DrawableIds.abc_ratingbar_indicator_material;
  public static final int abc_ratingbar_material = app.resources.base.DrawableIds.abc_ratingbar_material;
  public static final int abc_ratingbar_small_material = app.resources.base.DrawableIds.abc_ratingbar_small_material;
  public static final int abc_scrubber_control_off_mtrl_alpha = app.resources.base.DrawableIds.abc_scrubber_control_off_mtrl_alpha;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = app.resources.base.DrawableIds.abc_scrubber_control_to_pressed_mtrl_000;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = app.resources.base.DrawableIds.abc_scrubber_control_to_pressed_mtrl_005;
  public static final int abc_scrubber_primary_mtrl_alpha = app.resources.base.DrawableIds.abc_scrubber_primary_mtrl_alpha;
  public static final int abc_scrubber_track_mtrl_alpha = app.resources.base.DrawableIds.abc_scrubber_track_mtrl_alpha;
  public static final int abc_seekbar_thumb_material = app.resources.base.DrawableIds.abc_seekbar_thumb_material;
  public static final int abc_seekbar_tick_mark_material = app.resources.base.DrawableIds.abc_seekbar_tick_mark_material;
  public static final int abc_seekbar_track_material = app.resources.base.DrawableIds.abc_seekbar_track_material;
  public static final int abc_spinner_mtrl_am_alpha = app.resources.base.DrawableIds.abc_spinner_mtrl_am_alpha;
  public static final int abc_spinner_textfield_background_material = app.resources.base.DrawableIds.abc_spinner_textfield_background_material;
  public static final int abc_switch_thumb_material = app.resources.base.DrawableIds.abc_switch_thumb_material;
  public static final int abc_switch_track_mtrl_alpha = app.resources.base.DrawableIds.abc_switch_track_mtrl_alpha;
  public static final int abc_tab_indicator_material = app.resources.base.DrawableIds.abc_tab_indicator_material;
  public static final int abc_tab_indicator_mtrl_alpha = app.resources.base.DrawableIds.abc_tab_indicator_mtrl_alpha;
  /**
   * Names follow plain character order, in which an underscore sorts before a lowercase letter.
   * For example, abc_text_cursor_material comes before abc_textfield_activated_mtrl_alpha because
   * '_' (0x5F) is lower than 'f' (0x66). Keeping new aliases in that order makes a missing
   * counterpart easy to spot when comparing against the base class.
   */
  public static final int abc_text_cursor_material = app.resources.base.DrawableIds.abc_text_cursor_material;
  public static final int abc_text_select_handle_left_mtrl_dark = app.resources.base.DrawableIds.abc_text_select_handle_left_mtrl_dark;
  public static final int abc_text_select_handle_left_mtrl_light = app.resources.base.DrawableIds.abc_text_select_handle_left_mtrl_light;
  public static final int abc_text_select_handle_middle_mtrl_dark = app.resources.base.DrawableIds.abc_text_select_handle_middle_mtrl_dark;
  public static final int abc_text_select_handle_middle_mtrl_light = app.resources.base.DrawableIds.abc_text_select_handle_middle_mtrl_light;
  public static final int abc_text_select_handle_right_mtrl_dark = app.resources.base.DrawableIds.abc_text_select_handle_right_mtrl_dark;
  public static final int abc_text_select_handle_right_mtrl_light = app.resources.base.DrawableIds.abc_text_select_handle_right_mtrl_light;
  public static final int abc_textfield_activated_mtrl_alpha = app.resources.base.DrawableIds.abc_textfield_activated_mtrl_alpha;
  public static final int abc_textfield_default_mtrl_alpha = app.resources.base.DrawableIds.abc_textfield_default_mtrl_alpha;
  public static final int abc_textfield_search_activated_mtrl_alpha = app.resources.base.DrawableIds.abc_textfield_search_activated_mtrl_alpha;
  public static final int abc_textfield_search_default_mtrl_alpha = app.resources.base.DrawableIds.abc_textfield_search_default_mtrl_alpha;
  public static final int abc_textfield_search_material = app.resources.base.DrawableIds.abc_textfield_search_material;
  public static final int abc_vector_test = app.resources.base.DrawableIds.abc_vector_test;
  /**
   * From here on the prefixes change from abc_ to avd_, btn_, design_, ic_, mtrl_, navigation_,
   * notification_, notify_ and others. Each line still follows the same one-to-one pattern, so a
   * field's name alone is enough to find its source in the base class.
   */
  public static final int avd_hide_password = app.resources.base.DrawableIds.avd_hide_password;
  public static final int avd_show_password = app.resources.base.DrawableIds.avd_show_password;
  public static final int btn_checkbox_checked_mtrl = app.resources.base.DrawableIds.btn_checkbox_checked_mtrl;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = app.resources.base.DrawableIds.btn_checkbox_checked_to_unchecked_mtrl_animation;
  public static final int btn_checkbox_unchecked_mtrl = app.resources.base.DrawableIds.btn_checkbox_unchecked_mtrl;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = app.resources.base.DrawableIds.btn_checkbox_unchecked_to_checked_mtrl_animation;
  public static final int btn_radio_off_mtrl = app.resources.base.DrawableIds.btn_radio_off_mtrl;
  public static final int btn_radio_off_to_on_mtrl_animation = app.resources.base.DrawableIds.btn_radio_off_to_on_mtrl_animation;
  public static final int btn_radio_on_mtrl = app.resources.base.DrawableIds.btn_radio_on_mtrl;
  public static final int btn_radio_on_to_off_mtrl_animation = app.resources.base.DrawableIds.btn_radio_on_to_off_mtrl_animation;
  public static final int design_bottom_navigation_item_background = app.resources.base.DrawableIds.design_bottom_navigation_item_background;
  public static final int design_fab_background = app.resources.base.DrawableIds.design_fab_background;
  public static final int design_ic_visibility = app.resources.base.DrawableIds.design_ic_visibility;
  public static final int design_ic_visibility_off = app.resources.base.DrawableIds.design_ic_visibility_off;
  public static final int design_password_eye = app.resources.base.DrawableIds.design_password_eye;
  public static final int design_snackbar_background = app.resources.base.DrawableIds.design_snackbar_background;
  public static final int ic_mtrl_chip_checked_black = app.resources.base.DrawableIds.ic_mtrl_chip_checked_black;
  public static final int ic_mtrl_chip_checked_circle = app.resources.base.DrawableIds.ic_mtrl_chip_checked_circle;
  public static final int ic_mtrl_chip_close_circle = app.resources.base.DrawableIds.ic_mtrl_chip_close_circle;
  public static final int mtrl_snackbar_background = app.resources.base.DrawableIds.mtrl_snackbar_background;
  public static final int mtrl_tabs_default_indicator = app.resources.base.DrawableIds.mtrl_tabs_default_indicator;
  public static final int navigation_empty_icon = app.resources.base.DrawableIds.navigation_empty_icon;
  /**
   * A name that is a prefix of another sorts first. So notification_bg precedes
   * notification_bg_low, and notification_bg_low_pressed precedes notification_bg_normal because
   * 'l' comes before 'n'.
   */
  public static final int notification_action_background = app.resources.base.DrawableIds.notification_action_background;
  public static final int notification_bg = app.resources.base.DrawableIds.notification_bg;
  public static final int notification_bg_low = app.resources.base.DrawableIds.notification_bg_low;
  public static final int notification_bg_low_normal = app.resources.base.DrawableIds.notification_bg_low_normal;
  public static final int notification_bg_low_pressed = app.resources.base.DrawableIds.notification_bg_low_pressed;
  public static final int notification_bg_normal = app.resources.base.DrawableIds.notification_bg_normal;
  public static final int notification_bg_normal_pressed = app.resources.base.DrawableIds.notification_bg_normal_pressed;
  public static final int notification_icon_background = app.resources.base.DrawableIds.notification_icon_background;
  public static final int notification_template_icon_bg = app.resources.base.DrawableIds.notification_template_icon_bg;
  public static final int notification_template_icon_low_bg = app.resources.base.DrawableIds.notification_template_icon_low_bg;
  public static final int notification_tile_bg = app.resources.base.DrawableIds.notification_tile_bg;
  public static final int notify_panel_notification_icon_bg = app.resources.base.DrawableIds.notify_panel_notification_icon_bg;
  /**
   * This run of aliases follows the same pattern as those above. Each one is forwarded unchanged,
   * so removing a field here breaks only code that reads it through this class, not code that
   * reads the base class directly.
   */
  public static final int plaid_alert = app.resources.base.DrawableIds.plaid_alert;
  public static final int plaid_arrow_left = app.resources.base.DrawableIds.plaid_arrow_left;
  public static final int plaid_arrow_right = app.resources.base.DrawableIds.plaid_arrow_right;
  public static final int plaid_barchart = app.resources.base.DrawableIds.plaid_barchart;
  public static final int plaid_book = app.resources.base.DrawableIds.plaid_book;
  public static final int plaid_call = app.resources.base.DrawableIds.plaid_call;
  public static final int plaid_chat = app.resources.base.DrawableIds.plaid_chat;
  public static final int plaid_check = app.resources.base.DrawableIds.plaid_check;
  public static final int plaid_chevron_down = app.resources.base.DrawableIds.plaid_chevron_down;
  public static final int plaid_chevron_left = app.resources.base.DrawableIds.plaid_chevron_left;
  public static final int plaid_chevron_right = app.resources.base.DrawableIds.plaid_chevron_right;
  public static final int plaid_chevron_up = app.resources.base.DrawableIds.plaid_chevron_up;
  public static final int plaid_drive = app.resources.base.DrawableIds.plaid_drive;
  public static final int plaid_info = app.resources.base.DrawableIds.plaid_info;
  /**
   * Names ending in _color or _background sit here beside icon names. This class does not check
   * what kind of item a number identifies; it only forwards the int, so a caller gets whatever the
   * base field holds.
   */
  public static final int plaid_input_box_border_color = app.resources.base.DrawableIds.plaid_input_box_border_color;
  public static final int plaid_institution = app.resources.base.DrawableIds.plaid_institution;
  public static final int plaid_list = app.resources.base.DrawableIds.plaid_list;
  public static final int plaid_list_item_background = app.resources.base.DrawableIds.plaid_list_item_background;
  public static final int plaid_list_item_ripple_background = app.resources.base.DrawableIds.plaid_list_item_ripple_background;
  public static final int plaid_loading_background = app.resources.base.DrawableIds.plaid_loading_background;
  public static final int plaid_lock = app.resources.base.DrawableIds.plaid_lock;
  public static final int plaid_mail = app.resources.base.DrawableIds.plaid_mail;
  public static final int plaid_mobile = app.resources.base.DrawableIds.plaid_mobile;
  public static final int plaid_onepassword = app.resources.base.DrawableIds.plaid_onepassword;
  public static final int plaid_piechart = app.resources.base.DrawableIds.plaid_piechart;
  /**
   * The button background and its default, disabled, focused and pressed variants are separate
   * aliases, each forwarded independently. This class does not relate them to one another, so a
   * new state variant needs its own line here as well as its field in the base class.
   */
  public static final int plaid_primary_button_background = app.resources.base.DrawableIds.plaid_primary_button_background;
  public static final int plaid_primary_default_background = app.resources.base.DrawableIds.plaid_primary_default_background;
  public static final int plaid_primary_disabled_background = app.resources.base.DrawableIds.plaid_primary_disabled_background;
  public static final int plaid_primary_focused_background = app.resources.base.DrawableIds.plaid_primary_focused_background;
  public static final int plaid_primary_pressed_background = app.resources.base.DrawableIds.plaid_primary_pressed_background;
  public static final int plaid_search = app.resources.base.DrawableIds.plaid_search;
  public static final int plaid_secondary_button_background = app.resources.base.DrawableIds.plaid_secondary_button_background;
  public static final int plaid_secondary_button_text_color = app.resources.base.DrawableIds.plaid_secondary_button_text_color;
  public static final int plaid_secondary_default_background = app.resources.base.DrawableIds.plaid_secondary_default_background;
  public static final int plaid_secondary_disabled_background = app.resources.base.DrawableIds.plaid_secondary_disabled_background;
  public static final int plaid_secondary_focused_background = app.resources.base.DrawableIds.plaid_secondary_focused_background;
  public static final int plaid_secondary_pressed_background = app.resources.base.DrawableIds.plaid_secondary_pressed_background;
  public static final int plaid_shield = app.resources.base.DrawableIds.plaid_shield;
  public static final int plaid_tertiary_button_text_color = app.resources.base.DrawableIds.plaid_tertiary_button_text_color;
  /**
   * The end, middle and start handle names sort alphabetically rather than by position, which is
   * why middle falls between end and start.
   */
  public static final int plaid_text_select_handle_end = app.resources.base.DrawableIds.plaid_text_select_handle_end;
  public static final int plaid_text_select_handle_middle = app.resources.base.DrawableIds.plaid_text_select_handle_middle;
  public static final int plaid_text_select_handle_start = app.resources.base.DrawableIds.plaid_text_select_handle_start;
  public static final int plaid_transfer = app.resources.base.DrawableIds.plaid_transfer;
  public static final int plaid_twitter = app.resources.base.DrawableIds.plaid_twitter;
  public static final int plaid_user = app.resources.base.DrawableIds.plaid_user;
  public static final int plaid_vertical_progress_background = app.resources.base.DrawableIds.plaid_vertical_progress_background;
  public static final int plaid_x = app.resources.base.DrawableIds.plaid_x;
  /**
   * The class ends with the tooltip_frame_ aliases. An id added to the base class is not visible
   * through this class until a matching line is written here, because nothing copies fields across
   * automatically.
   */
  public static final int tooltip_frame_dark = app.resources.base.DrawableIds.tooltip_frame_dark;
  public static final int tooltip_frame_light = app.resources.base.DrawableIds.tooltip_frame_light;
}
