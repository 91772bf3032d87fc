/*
 * Holds one int constant per drawable resource, so other code can name each image, shape or
 * animated drawable by field instead of by a raw number. The class carries no state beyond these
 * constants and has no methods, so nothing has to be called or set up before a field is read.
 * Every value here begins with 0x7f07, which keeps all drawable IDs in one block. The low part
 * varies per name and does not follow the alphabetical order of the fields, so callers must pick
 * an ID by its field name and never by its position in the list or by adding to another ID.
 */
package com.ralsatec.global.bazaar;

/**
 * Drawable resource IDs.
 */
public final class R$drawable {
    /**
     * The private constructor stops instantiation, and the final class stops subclassing, so the
     * fields can only be reached statically, as in R$drawable.hg_sdk_icon_back.
     */
    private R$drawable() {}

    /**
     * Each field is a static final int with a constant initializer, so it is a compile-time
     * constant: the Java compiler copies the number into every class that reads it, and it may
     * appear as a case label in a switch. If a value here changes, every class that reads it must
     * be recompiled, or it keeps using the old number.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070000;
    public static final int abc_action_bar_item_background_material = 0x7f070001;
    public static final int abc_btn_borderless_material = 0x7f070002;
    public static final int abc_btn_check_material = 0x7f070003;
    /**
     * This _anim field holds 0x7f07010c while the fields on either side hold 0x7f070003 and
     * 0x7f070004, so fields whose names sit next to each other can hold IDs far apart; the radio
     * _anim field below does the same at 0x7f070100.
     */
    public static final int abc_btn_check_material_anim = 0x7f07010c;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f070004;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070005;
    public static final int abc_btn_colored_material = 0x7f070006;
    public static final int abc_btn_default_mtrl_shape = 0x7f070007;
    public static final int abc_btn_radio_material = 0x7f070008;
    public static final int abc_btn_radio_material_anim = 0x7f070100;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070009;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f07000a;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f07000b;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f07000c;
    public static final int abc_cab_background_internal_bg = 0x7f07000d;
    public static final int abc_cab_background_top_material = 0x7f07000e;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f07000f;
    public static final int abc_control_background_material = 0x7f070010;
    public static final int abc_dialog_material_background = 0x7f070011;
    public static final int abc_edit_text_material = 0x7f070012;
    public static final int abc_ic_ab_back_material = 0x7f070013;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f070014;
    public static final int abc_ic_clear_material = 0x7f070015;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070016;
    public static final int abc_ic_go_search_api_material = 0x7f070017;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070018;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070019;
    public static final int abc_ic_menu_overflow_material = 0x7f07001a;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f07001b;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f07001c;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f07001d;
    public static final int abc_ic_search_api_material = 0x7f07001e;
    /**
     * Up to the field above, the abc_ values rise by one per line, ending at 0x7f07001e, and this
     * one jumps to 0x7f070025; no field in this class holds 0x7f07001f through 0x7f070024, so a
     * loop that steps from one ID to the next by adding 1 would reach numbers that name nothing
     * here.
     */
    public static final int abc_ic_voice_search_api_material = 0x7f070025;
    public static final int abc_item_background_holo_dark = 0x7f070026;
    public static final int abc_item_background_holo_light = 0x7f070027;
    public static final int abc_list_divider_material = 0x7f070028;
    public static final int abc_list_divider_mtrl_alpha = 0x7f070029;
    public static final int abc_list_focused_holo = 0x7f07002a;
    public static final int abc_list_longpressed_holo = 0x7f07002b;
    public static final int abc_list_pressed_holo_dark = 0x7f07002c;
    public static final int abc_list_pressed_holo_light = 0x7f07002d;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f07002e;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f07002f;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070030;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070031;
    public static final int abc_list_selector_holo_dark = 0x7f070032;
    public static final int abc_list_selector_holo_light = 0x7f070033;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070034;
    public static final int abc_popup_background_mtrl_mult = 0x7f070035;
    public static final int abc_ratingbar_indicator_material = 0x7f070036;
    public static final int abc_ratingbar_material = 0x7f070037;
    public static final int abc_ratingbar_small_material = 0x7f070038;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070039;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003a;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003b;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003c;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f07003d;
    public static final int abc_seekbar_thumb_material = 0x7f07003e;
    public static final int abc_seekbar_tick_mark_material = 0x7f07003f;
    public static final int abc_seekbar_track_material = 0x7f070040;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070041;
    public static final int abc_spinner_textfield_background_material = 0x7f070042;
    /**
     * The two star fields hold 0x7f07009d and 0x7f070091, outside the run the surrounding abc_
     * fields use, and the half star has the lower number even though its name sorts after the full
     * star.
     */
    public static final int abc_star_black_48dp = 0x7f07009d;
    public static final int abc_star_half_black_48dp = 0x7f070091;
    public static final int abc_switch_thumb_material = 0x7f070043;
    public static final int abc_switch_track_mtrl_alpha = 0x7f070044;
    public static final int abc_tab_indicator_material = 0x7f070045;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f070046;
    public static final int abc_text_cursor_material = 0x7f070047;
    /**
     * The left, middle and right handle fields hold 0x7f0700ab, 0x7f070104 and 0x7f070151, so even
     * three fields named as one set are scattered across the block and cannot be found from each
     * other by arithmetic.
     */
    public static final int abc_text_select_handle_left_mtrl = 0x7f0700ab;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f070104;
    public static final int abc_text_select_handle_right_mtrl = 0x7f070151;
    /**
     * The run skips again here, from 0x7f070047 on the cursor field above to 0x7f07004e; no field
     * in this class holds 0x7f070048 through 0x7f07004d.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f07004e;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f07004f;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070050;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070051;
    public static final int abc_textfield_search_material = 0x7f070052;
    public static final int abc_vector_test = 0x7f070053;
    public static final int avd_hide_password = 0x7f070095;
    public static final int avd_show_password = 0x7f0700a6;
    /**
     * Each checkbox and radio state has its own field, and each transition between states has a
     * separate _animation field with its own ID; the still and animated forms of one state are
     * never the same number, so swapping one for the other means choosing a different field.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0700b1;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0700c2;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f070134;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0700a1;
    public static final int btn_radio_off_mtrl = 0x7f070111;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0700bf;
    public static final int btn_radio_on_mtrl = 0x7f070087;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070090;
    public static final int common_full_open_on_phone = 0x7f0700d0;
    /**
     * These 18 fields vary on three name parts: icon or text, dark or light, and a suffix that is
     * absent, _focused, _normal or _normal_background, plus one _disabled field for icon and one
     * for text. Each variant is a separate constant with an unrelated ID, so choosing a variant
     * means choosing the field by name.
     */
    public static final int common_google_signin_btn_icon_dark = 0x7f070123;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f070103;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f0700cf;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f070105;
    public static final int common_google_signin_btn_icon_disabled = 0x7f07009e;
    public static final int common_google_signin_btn_icon_light = 0x7f070146;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f0700fa;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f07012e;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0700cb;
    public static final int common_google_signin_btn_text_dark = 0x7f070098;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f070142;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f0700bb;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f070147;
    public static final int common_google_signin_btn_text_disabled = 0x7f07014e;
    public static final int common_google_signin_btn_text_light = 0x7f070106;
    public static final int common_google_signin_btn_text_light_focused = 0x7f0700f5;
    public static final int common_google_signin_btn_text_light_normal = 0x7f0700df;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f0700f2;
    public static final int design_bottom_navigation_item_background = 0x7f0700c8;
    public static final int design_fab_background = 0x7f07007e;
    public static final int design_ic_visibility = 0x7f070084;
    public static final int design_ic_visibility_off = 0x7f07014d;
    public static final int design_password_eye = 0x7f070116;
    public static final int design_snackbar_background = 0x7f07008f;
    public static final int googleg_disabled_color_18 = 0x7f0700e7;
    public static final int googleg_standard_color_18 = 0x7f0700e1;
    /**
     * The hg_sdk_ fields run in name order from here, but their IDs spread from 0x7f070079 up to
     * 0x7f070157 and interleave with other prefixes (design_fab_background holds 0x7f07007e
     * between them), so the prefix marks a naming group and not a range of IDs.
     */
    public static final int hg_sdk_account_history_item = 0x7f070121;
    public static final int hg_sdk_bottom_bg = 0x7f070138;
    public static final int hg_sdk_check_box_style = 0x7f070080;
    public static final int hg_sdk_dialog_img_close = 0x7f070081;
    public static final int hg_sdk_help_item_style = 0x7f0700d6;
    public static final int hg_sdk_horizontal_scroll_bar = 0x7f070128;
    public static final int hg_sdk_horizontal_scroll_bar_bg = 0x7f070102;
    public static final int hg_sdk_icon_account = 0x7f070101;
    public static final int hg_sdk_icon_account_big = 0x7f070092;
    public static final int hg_sdk_icon_add_account = 0x7f07012a;
    public static final int hg_sdk_icon_allow_down = 0x7f0700fb;
    public static final int hg_sdk_icon_back = 0x7f07013c;
    public static final int hg_sdk_icon_check = 0x7f0700a8;
    public static final int hg_sdk_icon_common_use_bg = 0x7f07007d;
    public static final int hg_sdk_icon_copy = 0x7f0700d7;
    public static final int hg_sdk_icon_current = 0x7f07013d;
    public static final int hg_sdk_icon_email = 0x7f070079;
    public static final int hg_sdk_icon_email_login = 0x7f070113;
    /**
     * Several login icons come as a base field plus _big, _mid and _suid variants, each with its
     * own ID, but not every icon has every variant: hg_sdk_icon_email has none of them, and
     * hg_sdk_icon_gamecenter_mid exists without any base field, so a variant cannot be assumed to
     * exist for each base icon.
     */
    public static final int hg_sdk_icon_facebook = 0x7f0700f7;
    public static final int hg_sdk_icon_facebook_big = 0x7f07012b;
    public static final int hg_sdk_icon_facebook_mid = 0x7f070108;
    public static final int hg_sdk_icon_facebook_suid = 0x7f07009f;
    public static final int hg_sdk_icon_gamecenter_mid = 0x7f070124;
    public static final int hg_sdk_icon_gamewith = 0x7f0700f9;
    public static final int hg_sdk_icon_google = 0x7f07013e;
    public static final int hg_sdk_icon_google_big = 0x7f07008e;
    public static final int hg_sdk_icon_google_mid = 0x7f0700e0;
    public static final int hg_sdk_icon_google_suid = 0x7f07011e;
    public static final int hg_sdk_icon_help = 0x7f0700da;
    public static final int hg_sdk_icon_help_call = 0x7f0700b5;
    public static final int hg_sdk_icon_help_facebook = 0x7f0700a3;
    public static final int hg_sdk_icon_ic_rm = 0x7f070139;
    public static final int hg_sdk_icon_line = 0x7f0700d4;
    public static final int hg_sdk_icon_line_big = 0x7f07011c;
    public static final int hg_sdk_icon_line_mid = 0x7f0700c4;
    public static final int hg_sdk_icon_line_suid = 0x7f07012c;
    public static final int hg_sdk_icon_login_hms = 0x7f070129;
    public static final int hg_sdk_icon_login_hms_big = 0x7f070082;
    public static final int hg_sdk_icon_login_hms_mid = 0x7f0700e9;
    public static final int hg_sdk_icon_login_oppo = 0x7f07010f;
    public static final int hg_sdk_icon_login_oppo_big = 0x7f07009c;
    public static final int hg_sdk_icon_login_oppo_mid = 0x7f0700e2;
    public static final int hg_sdk_icon_login_time = 0x7f0700a9;
    public static final int hg_sdk_icon_logo_phone = 0x7f0700ea;
    public static final int hg_sdk_icon_mail = 0x7f070145;
    /**
     * Besides the payment channel names, the hg_sdk_icon_pay_ prefix also covers check, uncheck
     * and more, so code that walks this prefix meets fields that are not channels.
     */
    public static final int hg_sdk_icon_pay_bazaar = 0x7f0700ee;
    public static final int hg_sdk_icon_pay_check = 0x7f0700ca;
    public static final int hg_sdk_icon_pay_google = 0x7f070085;
    public static final int hg_sdk_icon_pay_hms = 0x7f0700f1;
    public static final int hg_sdk_icon_pay_more = 0x7f070144;
    public static final int hg_sdk_icon_pay_mycard = 0x7f0700d1;
    public static final int hg_sdk_icon_pay_onestore = 0x7f0700b0;
    public static final int hg_sdk_icon_pay_oppo = 0x7f0700d3;
    public static final int hg_sdk_icon_pay_uncheck = 0x7f0700ff;
    public static final int hg_sdk_icon_pay_vivo = 0x7f070152;
    public static final int hg_sdk_icon_suid = 0x7f070119;
    public static final int hg_sdk_icon_switch_account = 0x7f0700dd;
    public static final int hg_sdk_icon_tourist = 0x7f070118;
    public static final int hg_sdk_icon_tourist_big = 0x7f0700db;
    public static final int hg_sdk_icon_twitter = 0x7f0700e3;
    public static final int hg_sdk_icon_twitter_big = 0x7f0700e8;
    public static final int hg_sdk_icon_twitter_mid = 0x7f070115;
    public static final int hg_sdk_icon_twitter_suid = 0x7f070099;
    /**
     * This field and hg_sdk_icon_check above are the two members of a pair, and their IDs,
     * 0x7f07008d and 0x7f0700a8, are unrelated.
     */
    public static final int hg_sdk_icon_uncheck = 0x7f07008d;
    public static final int hg_sdk_icon_white_close = 0x7f07014c;
    public static final int hg_sdk_img_logo = 0x7f0700ba;
    public static final int hg_sdk_input_disable_style = 0x7f0700ef;
    public static final int hg_sdk_input_style = 0x7f07013a;
    public static final int hg_sdk_login_round = 0x7f070110;
    public static final int hg_sdk_progress_style = 0x7f07008a;
    public static final int hg_sdk_protocols_accept_bg = 0x7f070089;
    public static final int hg_sdk_protocols_refuse_bg = 0x7f0700a7;
    public static final int hg_sdk_psd_edt_shape = 0x7f070135;
    public static final int hg_sdk_psd_setted_shape = 0x7f0700de;
    public static final int hg_sdk_relate_text_bg = 0x7f07009b;
    public static final int hg_sdk_round_red = 0x7f0700c7;
    public static final int hg_sdk_round_white = 0x7f0700eb;
    public static final int hg_sdk_scroll_bar_style = 0x7f07009a;
    public static final int hg_sdk_stroke_corner_style = 0x7f070155;
    /**
     * This field holds 0x7f070157, the highest value in the class, yet it is not the last line,
     * because the list follows name order; the largest ID has to be found by checking every field.
     */
    public static final int hg_sdk_ultra_img_logo = 0x7f070157;
    public static final int ic_clock_black_24dp = 0x7f070153;
    public static final int ic_keyboard_black_24dp = 0x7f070156;
    public static final int ic_mtrl_checked_circle = 0x7f07014a;
    public static final int ic_mtrl_chip_checked_black = 0x7f070132;
    public static final int ic_mtrl_chip_checked_circle = 0x7f07013b;
    public static final int ic_mtrl_chip_close_circle = 0x7f070117;
    public static final int material_cursor_drawable = 0x7f0700d2;
    public static final int material_ic_calendar_black_24dp = 0x7f0700fd;
    public static final int material_ic_clear_black_24dp = 0x7f07010a;
    public static final int material_ic_edit_black_24dp = 0x7f0700a2;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0700aa;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f070107;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f07014f;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f07007a;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0700ec;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070077;
    public static final int mtrl_dialog_background = 0x7f0700cc;
    public static final int mtrl_dropdown_arrow = 0x7f070141;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0700e4;
    public static final int mtrl_ic_arrow_drop_up = 0x7f07010d;
    public static final int mtrl_ic_cancel = 0x7f0700ed;
    public static final int mtrl_ic_error = 0x7f07012d;
    public static final int mtrl_popupmenu_background = 0x7f070109;
    public static final int mtrl_popupmenu_background_dark = 0x7f070137;
    public static final int mtrl_tabs_default_indicator = 0x7f0700f3;
    public static final int navigation_empty_icon = 0x7f070076;
    /**
     * The notification fields take one unbroken run from 0x7f070066 through 0x7f070071, and the
     * two tooltip fields at the end continue it at 0x7f070072 and 0x7f070073; even so, code should
     * still refer to them by name, as the rest of the class shows runs are not kept.
     */
    public static final int notification_action_background = 0x7f070066;
    public static final int notification_bg = 0x7f070067;
    public static final int notification_bg_low = 0x7f070068;
    public static final int notification_bg_low_normal = 0x7f070069;
    public static final int notification_bg_low_pressed = 0x7f07006a;
    public static final int notification_bg_normal = 0x7f07006b;
    public static final int notification_bg_normal_pressed = 0x7f07006c;
    public static final int notification_icon_background = 0x7f07006d;
    public static final int notification_template_icon_bg = 0x7f07006e;
    public static final int notification_template_icon_low_bg = 0x7f07006f;
    public static final int notification_tile_bg = 0x7f070070;
    public static final int notify_panel_notification_icon_bg = 0x7f070071;
    public static final int test_custom_background = 0x7f0700cd;
    public static final int test_level_drawable = 0x7f070125;
    public static final int tooltip_frame_dark = 0x7f070072;
    public static final int tooltip_frame_light = 0x7f070073;
}
