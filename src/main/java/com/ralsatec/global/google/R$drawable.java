/*
 * Gives each drawable entry a named int constant, in the nested-class form Android uses for
 * R.drawable, so other code can refer to a drawable by a field name instead of a bare number. The
 * class has only static final int fields and a private constructor, so it holds no mutable state
 * and needs no call order: callers just read the fields. Each field is a compile-time constant, so
 * javac copies its value into every class that reads it, and a changed value here reaches such a
 * class only after that class is recompiled.
 */
package com.ralsatec.global.google;

/**
 * Declared final so no subclass can be made. Fields are reached as R$drawable.name with no
 * instance.
 */
public final class R$drawable {
  /**
   * From here through abc_ic_search_api_material the values rise by one per field, from 2131165184
   * to 2131165214. The two _anim fields are the only exceptions, so an identifier cannot be worked
   * out from a field's place in the list.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131165184;
  
  public static final int abc_action_bar_item_background_material = 2131165185;
  
  public static final int abc_btn_borderless_material = 2131165186;
  
  public static final int abc_btn_check_material = 2131165187;
  
  /**
   * 2131165452 breaks the run: the field above holds 2131165187 and the one below holds
   * 2131165188, so adding one to a neighbour's value would give the wrong identifier.
   */
  public static final int abc_btn_check_material_anim = 2131165452;
  
  public static final int abc_btn_check_to_on_mtrl_000 = 2131165188;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131165189;
  
  public static final int abc_btn_colored_material = 2131165190;
  
  public static final int abc_btn_default_mtrl_shape = 2131165191;
  
  public static final int abc_btn_radio_material = 2131165192;
  
  /**
   * Like the other _anim field, 2131165440 sits outside the run: its neighbours hold 2131165192
   * and 2131165193.
   */
  public static final int abc_btn_radio_material_anim = 2131165440;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131165193;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131165194;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165195;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165196;
  
  public static final int abc_cab_background_internal_bg = 2131165197;
  
  public static final int abc_cab_background_top_material = 2131165198;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2131165199;
  
  public static final int abc_control_background_material = 2131165200;
  
  public static final int abc_dialog_material_background = 2131165201;
  
  public static final int abc_edit_text_material = 2131165202;
  
  public static final int abc_ic_ab_back_material = 2131165203;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131165204;
  
  public static final int abc_ic_clear_material = 2131165205;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165206;
  
  public static final int abc_ic_go_search_api_material = 2131165207;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165208;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131165209;
  
  public static final int abc_ic_menu_overflow_material = 2131165210;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165211;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165212;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2131165213;
  
  public static final int abc_ic_search_api_material = 2131165214;
  
  /**
   * These two star fields hold 2131165341 and 2131165329, out of step with the abc_ fields around
   * them. The next field jumps from 2131165214 to 2131165221, so no field in this class holds
   * 2131165215 through 2131165220.
   */
  public static final int abc_star_black_48dp = 2131165341;
  
  public static final int abc_star_half_black_48dp = 2131165329;
  
  public static final int abc_ic_voice_search_api_material = 2131165221;
  
  /**
   * From here through abc_text_cursor_material the values again rise by one, from 2131165222 to
   * 2131165255, 34 fields in all.
   */
  public static final int abc_item_background_holo_dark = 2131165222;
  
  public static final int abc_item_background_holo_light = 2131165223;
  
  public static final int abc_list_divider_material = 2131165224;
  
  public static final int abc_list_divider_mtrl_alpha = 2131165225;
  
  public static final int abc_list_focused_holo = 2131165226;
  
  public static final int abc_list_longpressed_holo = 2131165227;
  
  public static final int abc_list_pressed_holo_dark = 2131165228;
  
  public static final int abc_list_pressed_holo_light = 2131165229;
  
  public static final int abc_list_selector_background_transition_holo_dark = 2131165230;
  
  public static final int abc_list_selector_background_transition_holo_light = 2131165231;
  
  public static final int abc_list_selector_disabled_holo_dark = 2131165232;
  
  public static final int abc_list_selector_disabled_holo_light = 2131165233;
  
  public static final int abc_list_selector_holo_dark = 2131165234;
  
  public static final int abc_list_selector_holo_light = 2131165235;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165236;
  
  public static final int abc_popup_background_mtrl_mult = 2131165237;
  
  public static final int abc_ratingbar_indicator_material = 2131165238;
  
  public static final int abc_ratingbar_material = 2131165239;
  
  public static final int abc_ratingbar_small_material = 2131165240;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131165241;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165242;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165243;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 2131165244;
  
  public static final int abc_scrubber_track_mtrl_alpha = 2131165245;
  
  public static final int abc_seekbar_thumb_material = 2131165246;
  
  public static final int abc_seekbar_tick_mark_material = 2131165247;
  
  public static final int abc_seekbar_track_material = 2131165248;
  
  public static final int abc_spinner_mtrl_am_alpha = 2131165249;
  
  public static final int abc_spinner_textfield_background_material = 2131165250;
  
  public static final int abc_switch_thumb_material = 2131165251;
  
  public static final int abc_switch_track_mtrl_alpha = 2131165252;
  
  public static final int abc_tab_indicator_material = 2131165253;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131165254;
  
  public static final int abc_text_cursor_material = 2131165255;
  
  /**
   * The three select-handle fields hold 2131165355, 2131165444 and 2131165521, far from the values
   * of the fields beside them. The field after them resumes at 2131165262, so no field here holds
   * 2131165256 through 2131165261.
   */
  public static final int abc_text_select_handle_left_mtrl = 2131165355;
  
  public static final int abc_text_select_handle_middle_mtrl = 2131165444;
  
  public static final int abc_text_select_handle_right_mtrl = 2131165521;
  
  /**
   * Resumes the rising run at 2131165262, which continues by one to 2131165267 at abc_vector_test.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 2131165262;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131165263;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131165264;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131165265;
  
  public static final int abc_textfield_search_material = 2131165266;
  
  /**
   * Worked case of the inlining: a class that reads abc_vector_test has the literal 2131165267
   * written into its own bytecode. If this value became 2131165268 and that class were not
   * recompiled, it would go on using 2131165267.
   */
  public static final int abc_vector_test = 2131165267;
  
  /**
   * From here the values no longer follow declaration order. avd_hide_password holds 2131165333
   * and the next field holds 2131165350, and later neighbours differ by more than a hundred, so
   * each value must be read from its own field.
   */
  public static final int avd_hide_password = 2131165333;
  
  public static final int avd_show_password = 2131165350;
  
  public static final int btn_checkbox_checked_mtrl = 2131165361;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165378;
  
  public static final int btn_checkbox_unchecked_mtrl = 2131165492;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165345;
  
  public static final int btn_radio_off_mtrl = 2131165457;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 2131165375;
  
  public static final int btn_radio_on_mtrl = 2131165319;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 2131165328;
  
  /**
   * The common_google_signin_btn fields are grouped by name only. Their values jump about, for
   * example 2131165475, 2131165443 and then 2131165391, so no shared offset links them.
   */
  public static final int common_full_open_on_phone = 2131165392;
  
  public static final int common_google_signin_btn_icon_dark = 2131165475;
  
  public static final int common_google_signin_btn_icon_dark_focused = 2131165443;
  
  public static final int common_google_signin_btn_icon_dark_normal = 2131165391;
  
  public static final int common_google_signin_btn_icon_dark_normal_background = 2131165445;
  
  public static final int common_google_signin_btn_icon_disabled = 2131165342;
  
  public static final int common_google_signin_btn_icon_light = 2131165510;
  
  public static final int common_google_signin_btn_icon_light_focused = 2131165434;
  
  public static final int common_google_signin_btn_icon_light_normal = 2131165486;
  
  public static final int common_google_signin_btn_icon_light_normal_background = 2131165387;
  
  public static final int common_google_signin_btn_text_dark = 2131165336;
  
  public static final int common_google_signin_btn_text_dark_focused = 2131165506;
  
  public static final int common_google_signin_btn_text_dark_normal = 2131165371;
  
  public static final int common_google_signin_btn_text_dark_normal_background = 2131165511;
  
  public static final int common_google_signin_btn_text_disabled = 2131165518;
  
  public static final int common_google_signin_btn_text_light = 2131165446;
  
  public static final int common_google_signin_btn_text_light_focused = 2131165429;
  
  public static final int common_google_signin_btn_text_light_normal = 2131165407;
  
  public static final int common_google_signin_btn_text_light_normal_background = 2131165426;
  
  public static final int design_bottom_navigation_item_background = 2131165384;
  
  public static final int design_fab_background = 2131165310;
  
  public static final int design_ic_visibility = 2131165316;
  
  public static final int design_ic_visibility_off = 2131165517;
  
  public static final int design_password_eye = 2131165462;
  
  public static final int design_snackbar_background = 2131165327;
  
  /**
   * Both googleg fields hold values close together but not adjacent, 2131165415 and 2131165409,
   * and the lower value belongs to the later field.
   */
  public static final int googleg_disabled_color_18 = 2131165415;
  
  public static final int googleg_standard_color_18 = 2131165409;
  
  /**
   * The hg_sdk fields are listed alphabetically, but their values are not. The first three hold
   * 2131165473, 2131165496 and 2131165312, so position in this list says nothing about value.
   */
  public static final int hg_sdk_account_history_item = 2131165473;
  
  public static final int hg_sdk_bottom_bg = 2131165496;
  
  public static final int hg_sdk_check_box_style = 2131165312;
  
  public static final int hg_sdk_dialog_img_close = 2131165313;
  
  public static final int hg_sdk_help_item_style = 2131165398;
  
  public static final int hg_sdk_horizontal_scroll_bar = 2131165480;
  
  public static final int hg_sdk_horizontal_scroll_bar_bg = 2131165442;
  
  public static final int hg_sdk_icon_account = 2131165441;
  
  public static final int hg_sdk_icon_account_big = 2131165330;
  
  /**
   * Fields whose names differ only by a suffix such as _big, _mid or _suid still carry unrelated
   * values. For example, the account icon holds 2131165441 while its _big form holds 2131165330.
   */
  public static final int hg_sdk_icon_add_account = 2131165482;
  
  public static final int hg_sdk_icon_allow_down = 2131165435;
  
  public static final int hg_sdk_icon_back = 2131165500;
  
  public static final int hg_sdk_icon_check = 2131165352;
  
  public static final int hg_sdk_icon_common_use_bg = 2131165309;
  
  public static final int hg_sdk_icon_copy = 2131165399;
  
  public static final int hg_sdk_icon_current = 2131165501;
  
  public static final int hg_sdk_icon_email = 2131165305;
  
  public static final int hg_sdk_icon_email_login = 2131165459;
  
  public static final int hg_sdk_icon_facebook = 2131165431;
  
  public static final int hg_sdk_icon_facebook_big = 2131165483;
  
  public static final int hg_sdk_icon_facebook_mid = 2131165448;
  
  public static final int hg_sdk_icon_facebook_suid = 2131165343;
  
  public static final int hg_sdk_icon_gamecenter_mid = 2131165476;
  
  public static final int hg_sdk_icon_gamewith = 2131165433;
  
  public static final int hg_sdk_icon_google = 2131165502;
  
  public static final int hg_sdk_icon_google_big = 2131165326;
  
  public static final int hg_sdk_icon_google_mid = 2131165408;
  
  public static final int hg_sdk_icon_google_suid = 2131165470;
  
  public static final int hg_sdk_icon_help = 2131165402;
  
  public static final int hg_sdk_icon_help_call = 2131165365;
  
  public static final int hg_sdk_icon_help_facebook = 2131165347;
  
  public static final int hg_sdk_icon_ic_rm = 2131165497;
  
  public static final int hg_sdk_icon_line = 2131165396;
  
  public static final int hg_sdk_icon_line_big = 2131165468;
  
  public static final int hg_sdk_icon_line_mid = 2131165380;
  
  public static final int hg_sdk_icon_line_suid = 2131165484;
  
  public static final int hg_sdk_icon_login_hms = 2131165481;
  
  public static final int hg_sdk_icon_login_hms_big = 2131165314;
  
  public static final int hg_sdk_icon_login_hms_mid = 2131165417;
  
  public static final int hg_sdk_icon_login_oppo = 2131165455;
  
  public static final int hg_sdk_icon_login_oppo_big = 2131165340;
  
  public static final int hg_sdk_icon_login_oppo_mid = 2131165410;
  
  public static final int hg_sdk_icon_login_time = 2131165353;
  
  public static final int hg_sdk_icon_logo_phone = 2131165418;
  
  public static final int hg_sdk_icon_mail = 2131165509;
  
  public static final int hg_sdk_icon_pay_bazaar = 2131165422;
  
  public static final int hg_sdk_icon_pay_check = 2131165386;
  
  /**
   * As these are constant variables, any of them can serve as a case label in a switch on an int.
   * Two labels holding the same value would make that switch fail to compile.
   */
  public static final int hg_sdk_icon_pay_google = 2131165317;
  
  public static final int hg_sdk_icon_pay_hms = 2131165425;
  
  public static final int hg_sdk_icon_pay_more = 2131165508;
  
  public static final int hg_sdk_icon_pay_mycard = 2131165393;
  
  public static final int hg_sdk_icon_pay_onestore = 2131165360;
  
  public static final int hg_sdk_icon_pay_oppo = 2131165395;
  
  public static final int hg_sdk_icon_pay_uncheck = 2131165439;
  
  public static final int hg_sdk_icon_pay_vivo = 2131165522;
  
  public static final int hg_sdk_icon_suid = 2131165465;
  
  public static final int hg_sdk_icon_switch_account = 2131165405;
  
  public static final int hg_sdk_icon_tourist = 2131165464;
  
  public static final int hg_sdk_icon_tourist_big = 2131165403;
  
  public static final int hg_sdk_icon_twitter = 2131165411;
  
  public static final int hg_sdk_icon_twitter_big = 2131165416;
  
  public static final int hg_sdk_icon_twitter_mid = 2131165461;
  
  public static final int hg_sdk_icon_twitter_suid = 2131165337;
  
  public static final int hg_sdk_icon_uncheck = 2131165325;
  
  public static final int hg_sdk_icon_white_close = 2131165516;
  
  public static final int hg_sdk_img_logo = 2131165370;
  
  public static final int hg_sdk_input_disable_style = 2131165423;
  
  public static final int hg_sdk_input_style = 2131165498;
  
  public static final int hg_sdk_login_round = 2131165456;
  
  public static final int hg_sdk_progress_style = 2131165322;
  
  public static final int hg_sdk_protocols_accept_bg = 2131165321;
  
  public static final int hg_sdk_protocols_refuse_bg = 2131165351;
  
  public static final int hg_sdk_psd_edt_shape = 2131165493;
  
  public static final int hg_sdk_psd_setted_shape = 2131165406;
  
  public static final int hg_sdk_relate_text_bg = 2131165339;
  
  public static final int hg_sdk_round_red = 2131165383;
  
  public static final int hg_sdk_round_white = 2131165419;
  
  public static final int hg_sdk_scroll_bar_style = 2131165338;
  
  public static final int hg_sdk_stroke_corner_style = 2131165525;
  
  /**
   * 2131165527 is the largest value held by any field in this class.
   */
  public static final int hg_sdk_ultra_img_logo = 2131165527;
  
  /**
   * The ic_ and material_ fields below continue the scattered pattern, for example 2131165523
   * followed by 2131165526 and then 2131165514.
   */
  public static final int ic_clock_black_24dp = 2131165523;
  
  public static final int ic_keyboard_black_24dp = 2131165526;
  
  public static final int ic_mtrl_checked_circle = 2131165514;
  
  public static final int ic_mtrl_chip_checked_black = 2131165490;
  
  public static final int ic_mtrl_chip_checked_circle = 2131165499;
  
  public static final int ic_mtrl_chip_close_circle = 2131165463;
  
  public static final int material_cursor_drawable = 2131165394;
  
  public static final int material_ic_calendar_black_24dp = 2131165437;
  
  public static final int material_ic_clear_black_24dp = 2131165450;
  
  public static final int material_ic_edit_black_24dp = 2131165346;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165354;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165447;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165519;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165306;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 2131165420;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 2131165303;
  
  public static final int mtrl_dialog_background = 2131165388;
  
  public static final int mtrl_dropdown_arrow = 2131165505;
  
  public static final int mtrl_ic_arrow_drop_down = 2131165412;
  
  public static final int mtrl_ic_arrow_drop_up = 2131165453;
  
  public static final int mtrl_ic_cancel = 2131165421;
  
  public static final int mtrl_ic_error = 2131165485;
  
  public static final int mtrl_popupmenu_background = 2131165449;
  
  public static final int mtrl_popupmenu_background_dark = 2131165495;
  
  public static final int mtrl_tabs_default_indicator = 2131165427;
  
  /**
   * navigation_empty_icon holds 2131165302. It is followed by a block of fields whose values drop
   * back below 2131165300.
   */
  public static final int navigation_empty_icon = 2131165302;
  
  /**
   * The twelve notification fields rise by one from 2131165286 to 2131165297, so this block keeps
   * declaration order even though the fields above it do not.
   */
  public static final int notification_action_background = 2131165286;
  
  public static final int notification_bg = 2131165287;
  
  public static final int notification_bg_low = 2131165288;
  
  public static final int notification_bg_low_normal = 2131165289;
  
  public static final int notification_bg_low_pressed = 2131165290;
  
  public static final int notification_bg_normal = 2131165291;
  
  public static final int notification_bg_normal_pressed = 2131165292;
  
  public static final int notification_icon_background = 2131165293;
  
  public static final int notification_template_icon_bg = 2131165294;
  
  public static final int notification_template_icon_low_bg = 2131165295;
  
  public static final int notification_tile_bg = 2131165296;
  
  public static final int notify_panel_notification_icon_bg = 2131165297;
  
  /**
   * The two test fields hold 2131165389 and 2131165477, breaking the order between the
   * notification block and the tooltip fields.
   */
  public static final int test_custom_background = 2131165389;
  
  public static final int test_level_drawable = 2131165477;
  
  /**
   * The tooltip fields hold 2131165298 and 2131165299, the next two values after the last
   * notification field.
   */
  public static final int tooltip_frame_dark = 2131165298;
  
  public static final int tooltip_frame_light = 2131165299;
  
  /**
   * Private, so no code outside this class can create an instance. Together with the final class,
   * this keeps the class a holder of static values only.
   */
  private R$drawable() {}
}
