/*
 * Maps layout names to int identifiers, so code can name a layout through a Java field instead of
 * writing its bare number. Nothing here runs at call time: the class holds only constants, shares
 * no mutable state and needs no call order. Each field is a static final int set from a literal,
 * which makes it a compile-time constant. javac copies that constant into every class that reads
 * it, and it can serve as a switch case label, so a changed value reaches those classes only once
 * they are recompiled. All values here lie between 2131361792 and 2131361990.
 */
package com.ralsatec.global.twitter;

/**
 * 功能描述：R
 */
public final class R$layout {

    /**
     * The private constructor together with the final class means no instance or subclass can
     * exist, so fields are only ever read statically as R$layout.name.
     */
    private R$layout() {
    }

    /**
     * From this field down to abc_tooltip, each value is one more than the one before, running
     * from 2131361792 to 2131361818 for 27 entries. Inside this run a value equals 2131361792 plus
     * the entry's offset; abc_screen_simple, for example, sits at offset 20 and holds 2131361812.
     */
    public static final int abc_action_bar_title_item = 2131361792;
    public static final int abc_action_bar_up_container = 2131361793;
    public static final int abc_action_menu_item_layout = 2131361794;
    public static final int abc_action_menu_layout = 2131361795;
    public static final int abc_action_mode_bar = 2131361796;
    public static final int abc_action_mode_close_item_material = 2131361797;
    public static final int abc_activity_chooser_view = 2131361798;
    public static final int abc_activity_chooser_view_list_item = 2131361799;
    public static final int abc_alert_dialog_button_bar_material = 2131361800;
    public static final int abc_alert_dialog_material = 2131361801;
    public static final int abc_alert_dialog_title_material = 2131361802;
    public static final int abc_dialog_title_material = 2131361803;
    public static final int abc_expanded_menu_layout = 2131361804;
    public static final int abc_list_menu_item_checkbox = 2131361805;
    public static final int abc_list_menu_item_icon = 2131361806;
    public static final int abc_list_menu_item_layout = 2131361807;
    public static final int abc_list_menu_item_radio = 2131361808;
    public static final int abc_popup_menu_header_item_layout = 2131361809;
    public static final int abc_popup_menu_item_layout = 2131361810;
    public static final int abc_screen_content_include = 2131361811;
    public static final int abc_screen_simple = 2131361812;
    public static final int abc_screen_simple_overlay_action_mode = 2131361813;
    public static final int abc_screen_toolbar = 2131361814;
    public static final int abc_search_dropdown_item_icons_2line = 2131361815;
    public static final int abc_search_view = 2131361816;
    public static final int abc_select_dialog_material = 2131361817;
    public static final int abc_tooltip = 2131361818;
    /**
     * From here on, declaration order no longer follows the values: this entry is 2131361866 while
     * the next is 2131361864, so a value must be looked up by field name and never inferred from
     * position.
     */
    public static final int hg_sdk_dialog_login = 2131361866;
    /**
     * Sharing the abc_ prefix does not place this entry in the run above; its value 2131361864 is
     * 46 past abc_tooltip's 2131361818.
     */
    public static final int abc_cascading_menu_item_layout = 2131361864;
    public static final int hg_sdk_dialog_email_bind = 2131361875;
    public static final int hg_sdk_layout_toolbar = 2131361877;
    public static final int design_navigation_item = 2131361874;
    public static final int custom_dialog = 2131361872;
    public static final int hg_sdk_dialog_user_agreement = 2131361871;
    public static final int design_bottom_navigation_item = 2131361869;
    public static final int design_menu_item_action_area = 2131361961;
    public static final int design_layout_tab_text = 2131361986;
    public static final int design_layout_tab_icon = 2131361881;
    public static final int mtrl_calendar_day = 2131361854;
    public static final int material_timepicker = 2131361855;
    public static final int mtrl_calendar_month_navigation = 2131361879;
    public static final int test_design_checkbox = 2131361925;
    public static final int design_layout_snackbar = 2131361951;
    public static final int material_timepicker_dialog = 2131361919;
    /**
     * The notification_ entries starting here take the consecutive values 2131361833 to
     * 2131361847, fifteen in all, even though other names are interleaved between them. The run
     * then carries on through the select_dialog_ entries and ends at
     * support_simple_spinner_dropdown_item.
     */
    public static final int notification_action = 2131361833;
    public static final int mtrl_picker_header_toggle = 2131361876;
    public static final int notification_action_tombstone = 2131361834;
    public static final int notification_media_action = 2131361835;
    public static final int notification_media_cancel_action = 2131361836;
    public static final int notification_template_big_media = 2131361837;
    public static final int mtrl_calendar_day_of_week = 2131361878;
    public static final int mtrl_calendar_days_of_week = 2131361868;
    public static final int notification_template_big_media_custom = 2131361838;
    public static final int mtrl_layout_snackbar = 2131361899;
    public static final int notification_template_big_media_narrow = 2131361839;
    public static final int notification_template_big_media_narrow_custom = 2131361840;
    public static final int notification_template_custom_big = 2131361841;
    public static final int notification_template_icon_group = 2131361842;
    public static final int test_chip_zero_corner_radius = 2131361856;
    public static final int notification_template_lines_media = 2131361843;
    public static final int notification_template_media = 2131361844;
    /**
     * The double underscore in names such as tw__composer_view is part of the field name. Callers
     * must spell it exactly, and renaming any field here changes the name that every referencing
     * class uses.
     */
    public static final int tw__composer_view = 2131361921;
    public static final int mtrl_alert_dialog_actions = 2131361922;
    public static final int notification_template_media_custom = 2131361845;
    public static final int hg_sdk_dialog_relate_tip = 2131361936;
    public static final int material_clock_period_toggle = 2131361859;
    public static final int notification_template_part_chronometer = 2131361846;
    public static final int notification_template_part_time = 2131361847;
    public static final int material_timepicker_textinput_display = 2131361907;
    public static final int design_navigation_item_separator = 2131361909;
    public static final int tw__activity_composer = 2131361927;
    public static final int material_time_chip = 2131361917;
    public static final int hg_sdk_item_login_history_popwindow = 2131361929;
    public static final int mtrl_alert_dialog_title = 2131361958;
    public static final int mtrl_picker_header_dialog = 2131361884;
    public static final int mtrl_alert_select_dialog_item = 2131361976;
    /**
     * select_dialog_item_material continues the notification run with 2131361848, one past
     * notification_template_part_time's 2131361847.
     */
    public static final int select_dialog_item_material = 2131361848;
    public static final int select_dialog_multichoice_material = 2131361849;
    public static final int select_dialog_singlechoice_material = 2131361850;
    public static final int tw__activity_oauth = 2131361956;
    /**
     * This value, 2131361851, closes that run; the next higher value among these fields is
     * mtrl_calendar_day at 2131361854.
     */
    public static final int support_simple_spinner_dropdown_item = 2131361851;
    public static final int mtrl_calendar_horizontal = 2131361949;
    public static final int mtrl_picker_text_input_date = 2131361918;
    public static final int mtrl_alert_select_dialog_multichoice = 2131361896;
    public static final int design_navigation_item_header = 2131361950;
    public static final int test_action_chip = 2131361910;
    public static final int hg_sdk_layout_pay_toolbar = 2131361948;
    public static final int design_layout_snackbar_include = 2131361911;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131361891;
    public static final int material_clock_display = 2131361867;
    public static final int mtrl_calendar_month = 2131361962;
    public static final int mtrl_picker_fullscreen = 2131361965;
    public static final int test_toolbar_elevation = 2131361937;
    public static final int mtrl_layout_snackbar_include = 2131361901;
    public static final int hg_sdk_dialog_pay_tip = 2131361968;
    public static final int design_bottom_sheet_dialog = 2131361931;
    public static final int hg_sdk_dialog_auto_login = 2131361945;
    /**
     * hg_sdk_dialog_public holds the largest value, 2131361990, which is still 16121657 below
     * Integer.MAX_VALUE of 2147483647, so every literal here fits an int without a long suffix.
     */
    public static final int hg_sdk_dialog_public = 2131361990;
    public static final int material_textinput_timepicker = 2131361858;
    public static final int material_time_input = 2131361926;
    public static final int mtrl_picker_header_title_text = 2131361904;
    public static final int hg_sdk_dialog_public_tips = 2131361905;
    /**
     * hg_sdk_custom_web at 2131361989 and hg_sdk_dialog_public at 2131361990 are numeric
     * neighbours though declared apart, another case where position and value do not line up.
     */
    public static final int hg_sdk_custom_web = 2131361989;
    public static final int mtrl_picker_header_selection_text = 2131361966;
    /**
     * material_clock_period_toggle_land is 2131361861 while material_clock_period_toggle is
     * 2131361859, two apart rather than adjacent, so related names give no clue to their values.
     */
    public static final int material_clock_period_toggle_land = 2131361861;
    public static final int design_navigation_item_subheader = 2131361932;
    public static final int material_chip_input_combo = 2131361971;
    public static final int design_navigation_menu_item = 2131361912;
    public static final int mtrl_picker_actions = 2131361882;
    public static final int material_clock_display_divider = 2131361930;
    public static final int hg_sdk_dialog_protocols = 2131361984;
    public static final int mtrl_picker_dialog = 2131361974;
    public static final int mtrl_alert_dialog = 2131361972;
    public static final int hg_sdk_dialog_email_reset_pwd = 2131361960;
    public static final int test_reflow_chipgroup = 2131361953;
    public static final int text_view_with_line_height_from_appearance = 2131361900;
    public static final int design_navigation_menu = 2131361887;
    public static final int mtrl_calendar_year = 2131361863;
    public static final int hg_sdk_dialog_account_bind = 2131361954;
    public static final int test_toolbar_surface = 2131361942;
    public static final int text_view_without_line_height = 2131361963;
    public static final int hg_sdk_dialog_help_support = 2131361981;
    public static final int test_design_radiobutton = 2131361977;
    public static final int hg_sdk_dialog_delete_tip = 2131361906;
    public static final int hg_sdk_dialog_suid_psd_login = 2131361946;
    public static final int hg_sdk_dialog_account_psd_login = 2131361975;
    public static final int hg_sdk_dialog_loading = 2131361893;
    public static final int text_view_with_theme_line_height = 2131361892;
    public static final int hg_sdk_layout_login_history_popwindow = 2131361908;
    public static final int test_toolbar_custom_background = 2131361880;
    public static final int test_toolbar = 2131361988;
    public static final int hg_sdk_dialog_already_relate = 2131361941;
    public static final int hg_sdk_layout_login_history = 2131361987;
    public static final int design_text_input_end_icon = 2131361935;
    public static final int design_text_input_start_icon = 2131361970;
    public static final int hg_sdk_dialog_email_verify_code = 2131361915;
    public static final int hg_sdk_dialog_url_web = 2131361973;
    public static final int hg_sdk_dialog_email_verify = 2131361902;
    public static final int material_radial_view_group = 2131361934;
    public static final int hg_sdk_dialog_email_login = 2131361903;
    public static final int mtrl_picker_text_input_date_range = 2131361943;
    public static final int material_clockface_textview = 2131361938;
    public static final int hg_sdk_layout_paylist_dialog_item = 2131361898;
    public static final int hg_sdk_dialog_modify_psd_second = 2131361952;
    public static final int mtrl_calendar_vertical = 2131361888;
    public static final int mtrl_calendar_months = 2131361957;
    public static final int mtrl_picker_header_fullscreen = 2131361940;
    public static final int hg_sdk_dialog_base_toolbar = 2131361857;
    public static final int mtrl_calendar_month_labeled = 2131361923;
    public static final int hg_sdk_dialog_protocol_new = 2131361885;
    public static final int hg_sdk_layout_payweb = 2131361894;
    public static final int text_view_with_line_height_from_layout = 2131361873;
    public static final int hg_sdk_dialog_relate = 2131361980;
    public static final int text_view_with_line_height_from_style = 2131361982;
    public static final int hg_sdk_layout_paylist_item = 2131361978;
    public static final int material_clockface_view = 2131361890;
    public static final int hg_sdk_layout_paylist_dialog = 2131361983;
    public static final int hg_sdk_layout_paylist = 2131361933;
    public static final int hg_sdk_layout_pay_layout = 2131361964;
    /**
     * The last field holds 2131361860, below many entries above it, so the end of the class is not
     * the numeric maximum and the highest value has to be found by scanning every field.
     */
    public static final int hg_sdk_dialog_email_img_verify_code = 2131361860;

}
