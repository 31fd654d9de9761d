/*
 * Holds integer identifiers as public static final int fields, grouped into five nested classes:
 * ColorRes, DrawableRes, LayoutRes, IdRes and StringRes. There are no methods and no mutable
 * state, so callers just read a qualified field such as AppResources.LayoutRes.tooltip, and no
 * call order is needed. Most fields get their value in the declaration and are compile-time
 * constants that javac copies into each class that reads them. A few per class are blank finals
 * filled by that class's static block and read at run time. Reading one of those runtime fields
 * initializes only its own nested class, not AppResources or the sibling classes. Within each
 * class the values rise in declaration order with gaps, and the five classes occupy disjoint
 * numeric spans.
 */
package com.zalnovel.framework.internal;

/**
 * Acts only as an enclosing namespace. It declares no fields or methods itself, so every value is
 * reached through a static nested class, as in AppResources.ColorRes.white, without creating an
 * instance.
 */
public final class AppResources {

    /**
     * Color identifiers spanning 2131034112 (the first field) to 2131034243 (white), so a number
     * outside that span is not one of these. The name divider also exists in StringRes with a
     * different value, so refer to fields through their holder class. Importing both classes with
     * on-demand static imports makes the bare name divider ambiguous, and that fails to compile.
     */
    public static final class ColorRes {
        /**
         * The initializer is a constant expression, so this field is a constant variable. javac
         * copies 2131034112 into each class that reads it, reading it does not initialize
         * ColorRes, and it may appear as a switch case label or an annotation value. A changed
         * number reaches callers only once they are recompiled. Every field below that has a value
         * in its declaration behaves the same way.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 2131034112;
        public static final int abc_background_cache_hint_selector_material_light = 2131034113;
        public static final int abc_btn_colored_borderless_text_material = 2131034114;
        public static final int abc_btn_colored_text_material = 2131034115;
        public static final int abc_color_highlight_material = 2131034116;
        public static final int abc_hint_foreground_material_dark = 2131034117;
        public static final int abc_hint_foreground_material_light = 2131034118;
        public static final int abc_input_method_navigation_guard = 2131034119;
        public static final int abc_primary_text_disable_only_material_dark = 2131034120;
        public static final int abc_primary_text_disable_only_material_light = 2131034121;
        public static final int abc_primary_text_material_dark = 2131034122;
        public static final int abc_primary_text_material_light = 2131034123;
        public static final int abc_search_url_text = 2131034124;
        public static final int abc_search_url_text_normal = 2131034125;
        public static final int abc_search_url_text_pressed = 2131034126;
        public static final int abc_search_url_text_selected = 2131034127;
        public static final int abc_secondary_text_material_dark = 2131034128;
        public static final int abc_secondary_text_material_light = 2131034129;
        public static final int abc_tint_btn_checkable = 2131034130;
        public static final int abc_tint_default = 2131034131;
        public static final int abc_tint_edittext = 2131034132;
        public static final int abc_tint_seek_thumb = 2131034133;
        public static final int abc_tint_spinner = 2131034134;
        public static final int abc_tint_switch_track = 2131034135;
        public static final int accent = 2131034136;
        public static final int accent_hovered = 2131034137;
        public static final int accent_material_dark = 2131034138;
        public static final int accent_material_light = 2131034139;
        public static final int accent_pressed = 2131034140;
        public static final int background_floating_material_dark = 2131034141;
        public static final int background_floating_material_light = 2131034142;
        public static final int background_material_dark = 2131034143;
        public static final int background_material_light = 2131034144;
        public static final int body_text_color = 2131034145;
        public static final int bright_foreground_disabled_material_dark = 2131034146;
        public static final int bright_foreground_disabled_material_light = 2131034147;
        public static final int bright_foreground_inverse_material_dark = 2131034148;
        public static final int bright_foreground_inverse_material_light = 2131034149;
        public static final int bright_foreground_material_dark = 2131034150;
        public static final int bright_foreground_material_light = 2131034151;
        public static final int button_material_dark = 2131034152;
        public static final int button_material_light = 2131034153;
        /**
         * Numbering jumps here from 2131034153 on the line above to 2131034158, and again to
         * 2131034160 on the next line. Values are not consecutive, so never derive one identifier
         * by adding an offset to another; read each from its own field.
         */
        public static final int color_warning = 2131034158;
        public static final int dark_background = 2131034160;
        public static final int dialog_primary = 2131034161;
        public static final int dim_foreground_disabled_material_dark = 2131034162;
        public static final int dim_foreground_disabled_material_light = 2131034163;
        public static final int dim_foreground_material_dark = 2131034164;
        public static final int dim_foreground_material_light = 2131034165;
        public static final int disable_state_border = 2131034166;
        /**
         * Same simple name as StringRes.divider, but this one is 2131034167 and that one is
         * 2131492913. Passing the other class's field hands over a number from a different span.
         */
        public static final int divider = 2131034167;
        public static final int edit_text_border_focused_color = 2131034168;
        public static final int edit_text_border_unfocused_color = 2131034169;
        public static final int error_color_material = 2131034170;
        public static final int foreground_material_dark = 2131034171;
        public static final int foreground_material_light = 2131034172;
        /**
         * Blank final, so javac requires exactly one assignment to grey in the static block below;
         * removing that assignment or adding a second one is a compile error. Its value is fetched
         * at run time, which keeps it out of switch case labels and lets callers see a change here
         * without being recompiled.
         */
        public static final int grey;
        public static final int highlighted_text_material_dark = 2131034175;
        public static final int highlighted_text_material_light = 2131034176;
        public static final int hover_dark_background = 2131034177;
        public static final int hover_light_background = 2131034178;
        public static final int hover_selected_background = 2131034179;
        public static final int icon_dark_color = 2131034180;
        public static final int link_text_color = 2131034181;
        public static final int material_blue_grey_800 = 2131034182;
        public static final int material_blue_grey_900 = 2131034183;
        public static final int material_blue_grey_950 = 2131034184;
        public static final int material_deep_teal_200 = 2131034185;
        public static final int material_deep_teal_500 = 2131034186;
        public static final int material_grey_100 = 2131034187;
        public static final int material_grey_300 = 2131034188;
        public static final int material_grey_50 = 2131034189;
        public static final int material_grey_600 = 2131034190;
        public static final int material_grey_800 = 2131034191;
        public static final int material_grey_850 = 2131034192;
        public static final int material_grey_900 = 2131034193;
        public static final int notification_action_color_filter = 2131034194;
        public static final int notification_icon_bg_color = 2131034195;
        /**
         * Also a blank final. The static block gives it 2131034196, which lands between
         * notification_icon_bg_color (2131034195) and popup_item_text (2131034197), so the
         * ascending order of the table holds even though the number is not written on this line.
         */
        public static final int popup_icon_tint;
        public static final int popup_item_text = 2131034197;
        public static final int primary_black = 2131034199;
        public static final int primary_dark = 2131034200;
        public static final int primary_dark_material_dark = 2131034201;
        public static final int primary_dark_material_light = 2131034202;
        public static final int primary_hovered = 2131034203;
        public static final int primary_light = 2131034204;
        public static final int primary_material_dark = 2131034205;
        public static final int primary_material_light = 2131034206;
        public static final int primary_pressed = 2131034207;
        public static final int primary_text_default_material_dark = 2131034208;
        public static final int primary_text_default_material_light = 2131034209;
        public static final int primary_text_disabled_material_dark = 2131034210;
        public static final int primary_text_disabled_material_light = 2131034211;
        public static final int primary_white = 2131034212;
        public static final int quality_excellent_color = 2131034213;
        public static final int quality_fair_color = 2131034214;
        public static final int quality_good_color = 2131034215;
        public static final int quality_neutral_color = 2131034216;
        public static final int quality_weak_color = 2131034217;
        public static final int ripple_material_dark = 2131034218;
        public static final int ripple_material_light = 2131034219;
        public static final int secondary_border = 2131034221;
        public static final int secondary_hovered = 2131034222;
        public static final int secondary_pressed = 2131034223;
        public static final int secondary_text_default_material_dark = 2131034224;
        public static final int secondary_text_default_material_light = 2131034225;
        public static final int secondary_text_disabled_material_dark = 2131034226;
        public static final int secondary_text_disabled_material_light = 2131034227;
        public static final int selector_button_text_color = 2131034228;
        public static final int shadow_color = 2131034229;
        public static final int switch_thumb_disabled_material_dark = 2131034230;
        public static final int switch_thumb_disabled_material_light = 2131034231;
        public static final int switch_thumb_material_dark = 2131034232;
        public static final int switch_thumb_material_light = 2131034233;
        public static final int switch_thumb_normal_material_dark = 2131034234;
        public static final int switch_thumb_normal_material_light = 2131034235;
        public static final int title_text_color = 2131034240;
        public static final int tooltip_background_dark = 2131034241;
        public static final int tooltip_background_light = 2131034242;
        /**
         * Highest color value, 2131034243. Appending a field after it with a smaller number would
         * break the ascending order that the rest of this class keeps.
         */
        public static final int white = 2131034243;

        // Assigned at class initialization, so these are not compile-time constants.
        static {
            // Runs once, under the JVM's class-initialization lock, when ColorRes is first
            // initialized. A thread reading grey during that time waits for it to finish, so
            // readers get 2131034173 and not the default 0. That number sits between
            // foreground_material_light (2131034172) and highlighted_text_material_dark
            // (2131034175).
            grey = 2131034173;
            // 2131034196 is the one slot left free between the declared neighbours. Giving another
            // field in this class the same number would make two names refer to one identifier,
            // and nothing in this class would detect it.
            popup_icon_tint = 2131034196;
        }
    }

    /**
     * Drawable identifiers spanning 2131165184 to 2131165403. LayoutRes also declares an
     * item_divider, with a different number, so qualify that name by its class when both classes
     * are in scope.
     */
    public static final class DrawableRes {
        public static final int abc_ab_share_pack_mtrl_alpha = 2131165184;
        public static final int abc_action_bar_item_background_material = 2131165185;
        public static final int abc_btn_borderless_material = 2131165186;
        public static final int abc_btn_check_material = 2131165187;
        public static final int abc_btn_check_to_on_mtrl_000 = 2131165188;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131165189;
        public static final int abc_btn_colored_material = 2131165190;
        public static final int abc_btn_default_mtrl_shape = 2131165191;
        public static final int abc_btn_radio_material = 2131165192;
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
        public static final int abc_ic_star_black_16dp = 2131165215;
        public static final int abc_ic_star_black_36dp = 2131165216;
        public static final int abc_ic_star_black_48dp = 2131165217;
        public static final int abc_ic_star_half_black_16dp = 2131165218;
        public static final int abc_ic_star_half_black_36dp = 2131165219;
        public static final int abc_ic_star_half_black_48dp = 2131165220;
        public static final int abc_ic_voice_search_api_material = 2131165221;
        public static final int abc_item_background_holo_dark = 2131165222;
        public static final int abc_item_background_holo_light = 2131165223;
        public static final int abc_list_divider_mtrl_alpha = 2131165224;
        public static final int abc_list_focused_holo = 2131165225;
        public static final int abc_list_longpressed_holo = 2131165226;
        public static final int abc_list_pressed_holo_dark = 2131165227;
        public static final int abc_list_pressed_holo_light = 2131165228;
        public static final int abc_list_selector_background_transition_holo_dark = 2131165229;
        public static final int abc_list_selector_background_transition_holo_light = 2131165230;
        public static final int abc_list_selector_disabled_holo_dark = 2131165231;
        public static final int abc_list_selector_disabled_holo_light = 2131165232;
        public static final int abc_list_selector_holo_dark = 2131165233;
        public static final int abc_list_selector_holo_light = 2131165234;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165235;
        public static final int abc_popup_background_mtrl_mult = 2131165236;
        public static final int abc_ratingbar_indicator_material = 2131165237;
        public static final int abc_ratingbar_material = 2131165238;
        public static final int abc_ratingbar_small_material = 2131165239;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131165240;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165241;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165242;
        public static final int abc_scrubber_primary_mtrl_alpha = 2131165243;
        public static final int abc_scrubber_track_mtrl_alpha = 2131165244;
        public static final int abc_seekbar_thumb_material = 2131165245;
        public static final int abc_seekbar_tick_mark_material = 2131165246;
        public static final int abc_seekbar_track_material = 2131165247;
        public static final int abc_spinner_mtrl_am_alpha = 2131165248;
        public static final int abc_spinner_textfield_background_material = 2131165249;
        public static final int abc_switch_thumb_material = 2131165250;
        public static final int abc_switch_track_mtrl_alpha = 2131165251;
        public static final int abc_tab_indicator_material = 2131165252;
        public static final int abc_tab_indicator_mtrl_alpha = 2131165253;
        public static final int abc_text_cursor_material = 2131165254;
        public static final int abc_text_select_handle_left_mtrl_dark = 2131165255;
        public static final int abc_text_select_handle_left_mtrl_light = 2131165256;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131165257;
        public static final int abc_text_select_handle_middle_mtrl_light = 2131165258;
        public static final int abc_text_select_handle_right_mtrl_dark = 2131165259;
        public static final int abc_text_select_handle_right_mtrl_light = 2131165260;
        public static final int abc_textfield_activated_mtrl_alpha = 2131165261;
        public static final int abc_textfield_default_mtrl_alpha = 2131165262;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131165263;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131165264;
        public static final int abc_textfield_search_material = 2131165265;
        public static final int abc_vector_test = 2131165266;
        public static final int blue_rounded_background = 2131165268;
        public static final int blue_rounded_solid_background = 2131165269;
        public static final int grey_rounded_background = 2131165311;
        /**
         * From here to ic_file_zip the file-type icons mix two kinds of field: ic_file_new and
         * ic_file_xml are constants, and the other eight are blank finals set in the static block.
         * A switch on these values can use only the two constants as case labels; the rest need
         * if/else with == or a lookup map.
         */
        public static final int ic_file_apk;
        public static final int ic_file_audio;
        public static final int ic_file_folder;
        public static final int ic_file_general;
        /**
         * Constant 2131165328, placed between ic_file_general (2131165327) and ic_file_pdf
         * (2131165329), which are both assigned at run time. Moving this one into the static block
         * would make any case label that names it fail to compile.
         */
        public static final int ic_file_new = 2131165328;
        public static final int ic_file_pdf;
        public static final int ic_file_txt;
        public static final int ic_file_video;
        /**
         * Constant 2131165332, the other compile-time member of the ic_file_ group. ic_file_zip,
         * declared after it, gets 2131165333 from the static block.
         */
        public static final int ic_file_xml = 2131165332;
        public static final int ic_file_zip;
        public static final int ic_plus = 2131165353;
        public static final int ic_remove = 2131165354;
        public static final int ic_see_all = 2131165357;
        public static final int ic_toast_error = 2131165361;
        public static final int ic_toast_success = 2131165362;
        public static final int ic_toast_warning = 2131165363;
        public static final int item_divider = 2131165366;
        public static final int notification_action_background = 2131165376;
        public static final int notification_bg = 2131165377;
        public static final int notification_bg_low = 2131165378;
        public static final int notification_bg_low_normal = 2131165379;
        public static final int notification_bg_low_pressed = 2131165380;
        public static final int notification_bg_normal = 2131165381;
        public static final int notification_bg_normal_pressed = 2131165382;
        public static final int notification_icon_background = 2131165383;
        public static final int notification_template_icon_bg = 2131165384;
        public static final int notification_template_icon_low_bg = 2131165385;
        public static final int notification_tile_bg = 2131165386;
        public static final int notify_panel_notification_icon_bg = 2131165387;
        public static final int popup_item = 2131165388;
        public static final int red_rounded_solid_background = 2131165389;
        public static final int selector_button_accent = 2131165393;
        public static final int selector_button_favorite = 2131165394;
        public static final int selector_button_primary = 2131165395;
        public static final int selector_button_secondary = 2131165396;
        public static final int selector_edit_text = 2131165397;
        public static final int text_hover_background_selector = 2131165400;
        public static final int tooltip_frame_dark = 2131165401;
        public static final int tooltip_frame_light = 2131165402;
        public static final int white_rounded_solid_background = 2131165403;

        // Assigned at class initialization, so these are not compile-time constants.
        static {
            // The order of these assignments does not matter, since none reads another. Together
            // with ic_file_new (2131165328) and ic_file_xml (2131165332) they fill 2131165324
            // through 2131165333 without a gap: ten ic_file_ names, ten consecutive numbers.
            ic_file_apk = 2131165324;
            ic_file_audio = 2131165325;
            ic_file_folder = 2131165326;
            ic_file_general = 2131165327;
            ic_file_pdf = 2131165329;
            ic_file_txt = 2131165330;
            ic_file_video = 2131165331;
            ic_file_zip = 2131165333;
        }
    }

    /**
     * Layout identifiers spanning 2131361792 to 2131361854. Six of its fields are blank finals
     * assigned in the static block at the end of the class; the rest are constants.
     */
    public static final class LayoutRes {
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
        /**
         * item_app through item_popup_menu are blank finals set in the static block. item_divider
         * here gets 2131361831, a different number from DrawableRes.item_divider (2131165366), so
         * the two fields are not interchangeable.
         */
        public static final int item_app;
        public static final int item_app_expand;
        public static final int item_divider;
        public static final int item_popup_menu;
        public static final int notification_action = 2131361839;
        public static final int notification_action_tombstone = 2131361840;
        public static final int notification_template_custom_big = 2131361841;
        public static final int notification_template_icon_group = 2131361842;
        public static final int notification_template_part_chronometer = 2131361843;
        public static final int notification_template_part_time = 2131361844;
        public static final int select_dialog_item_material = 2131361845;
        public static final int select_dialog_multichoice_material = 2131361846;
        public static final int select_dialog_singlechoice_material = 2131361847;
        public static final int support_simple_spinner_dropdown_item = 2131361848;
        public static final int tooltip = 2131361849;
        /**
         * Blank final assigned 2131361850 in the static block, directly before the constants
         * view_app_chooser_content (2131361851) and view_app_chooser_empty (2131361852). Only
         * those two may serve as case labels.
         */
        public static final int view_app_chooser;
        public static final int view_app_chooser_content = 2131361851;
        public static final int view_app_chooser_empty = 2131361852;
        /**
         * Blank final assigned 2131361853, between view_app_chooser_empty (2131361852) and
         * view_toast_layout (2131361854).
         */
        public static final int view_popup_menu;
        public static final int view_toast_layout = 2131361854;

        // Assigned at class initialization, so these are not compile-time constants.
        static {
            // Six assignments, one per blank final declared above. The compiler rejects the class
            // if any of the six is left unassigned or is assigned twice, so adding a blank final
            // to LayoutRes means adding its line here as well.
            item_app = 2131361826;
            item_app_expand = 2131361827;
            item_divider = 2131361831;
            item_popup_menu = 2131361835;
            view_app_chooser = 2131361850;
            view_popup_menu = 2131361853;
        }
    }

    /**
     * View identifiers spanning 2131230726 to 2131230930. This class has thirteen runtime-assigned
     * fields, the most of the five, so check a field's declaration before using it as a case
     * label.
     */
    public static final class IdRes {
        public static final int action_bar = 2131230726;
        public static final int action_bar_activity_content = 2131230727;
        public static final int action_bar_container = 2131230728;
        public static final int action_bar_root = 2131230729;
        public static final int action_bar_spinner = 2131230730;
        public static final int action_bar_subtitle = 2131230731;
        public static final int action_bar_title = 2131230732;
        public static final int action_container = 2131230733;
        public static final int action_context_bar = 2131230734;
        public static final int action_divider = 2131230735;
        public static final int action_image = 2131230736;
        public static final int action_menu_divider = 2131230737;
        public static final int action_menu_presenter = 2131230738;
        public static final int action_mode_bar = 2131230739;
        public static final int action_mode_bar_stub = 2131230740;
        public static final int action_mode_close_button = 2131230741;
        public static final int action_text = 2131230742;
        public static final int actions = 2131230743;
        public static final int activity_chooser_view_content = 2131230744;
        public static final int add = 2131230745;
        public static final int alertTitle = 2131230746;
        public static final int async = 2131230749;
        public static final int blocking = 2131230752;
        /**
         * btAlways, btFavorite and btOk are blank finals. Code that branches on one of them must
         * compare with == in an if chain, because a case label needs a constant expression. The
         * neighbours blocking and buttonPanel carry no such limit.
         */
        public static final int btAlways;
        public static final int btFavorite;
        public static final int btOk;
        public static final int buttonPanel = 2131230764;
        public static final int checkbox = 2131230766;
        public static final int chronometer = 2131230767;
        public static final int contentPanel = 2131230782;
        public static final int custom = 2131230783;
        public static final int customPanel = 2131230784;
        public static final int decor_content_parent = 2131230785;
        public static final int default_activity_button = 2131230786;
        public static final int edit_query = 2131230788;
        public static final int expand_activities_button = 2131230794;
        public static final int expanded_menu = 2131230795;
        public static final int flBody = 2131230807;
        public static final int forever = 2131230808;
        public static final int home = 2131230809;
        /**
         * Blank final set to 2131230811, one below icon_group (2131230812). Unlike icon_group, it
         * is read at run time.
         */
        public static final int icon;
        public static final int icon_group = 2131230812;
        public static final int image = 2131230814;
        public static final int info = 2131230815;
        public static final int italic = 2131230816;
        public static final int item_touch_helper_previous_elevation = 2131230818;
        /**
         * ivIcon and label are blank finals with values 2131230820 and 2131230825. The constants
         * around them, item_touch_helper_previous_elevation (2131230818) and line1 (2131230826),
         * keep the order ascending.
         */
        public static final int ivIcon;
        public static final int label;
        public static final int line1 = 2131230826;
        public static final int line3 = 2131230827;
        public static final int listMode = 2131230828;
        public static final int list_item = 2131230829;
        public static final int lvApps;
        public static final int message = 2131230834;
        public static final int multiply = 2131230836;
        public static final int none = 2131230838;
        public static final int normal = 2131230839;
        public static final int notification_background = 2131230840;
        public static final int notification_main_column = 2131230841;
        public static final int notification_main_column_container = 2131230842;
        public static final int parentPanel = 2131230845;
        public static final int progress_circular = 2131230849;
        public static final int progress_horizontal = 2131230850;
        public static final int radio = 2131230851;
        public static final int right_icon = 2131230853;
        public static final int right_side = 2131230854;
        public static final int rvMenus;
        public static final int screen = 2131230860;
        public static final int scrollIndicatorDown = 2131230861;
        public static final int scrollIndicatorUp = 2131230862;
        public static final int scrollView = 2131230863;
        public static final int search_badge = 2131230864;
        public static final int search_bar = 2131230865;
        public static final int search_button = 2131230866;
        public static final int search_close_btn = 2131230867;
        public static final int search_edit_frame = 2131230868;
        public static final int search_go_btn = 2131230869;
        public static final int search_mag_icon = 2131230870;
        public static final int search_plate = 2131230871;
        public static final int search_src_text = 2131230872;
        public static final int search_voice_btn = 2131230873;
        public static final int select_dialog_listview = 2131230874;
        public static final int shortcut = 2131230875;
        public static final int spacer = 2131230879;
        public static final int split_action_bar = 2131230880;
        public static final int src_atop = 2131230883;
        public static final int src_in = 2131230884;
        public static final int src_over = 2131230885;
        public static final int submenuarrow = 2131230886;
        public static final int submit_area = 2131230887;
        public static final int tabMode = 2131230888;
        public static final int tag_transition_group = 2131230889;
        public static final int text = 2131230890;
        public static final int text2 = 2131230891;
        public static final int textSpacerNoButtons = 2131230892;
        public static final int textSpacerNoTitle = 2131230893;
        public static final int time = 2131230896;
        public static final int title = 2131230897;
        public static final int titleDividerNoCustom = 2131230898;
        public static final int title_template = 2131230899;
        public static final int topPanel = 2131230901;
        /**
         * Among the tv-prefixed ids, tvContent and tvStyle are constants, while tvSeeAll,
         * tvSubTitle and tvTitle are runtime-assigned. A switch over these five can name only the
         * first two.
         */
        public static final int tvContent = 2131230904;
        public static final int tvSeeAll;
        public static final int tvStyle = 2131230917;
        public static final int tvSubTitle;
        public static final int tvTitle;
        public static final int uniform = 2131230921;
        public static final int up = 2131230922;
        /**
         * vContent and vEmpty are blank finals, 2131230925 and 2131230926, placed before the
         * constant wrap_content (2131230930), the highest id in this class.
         */
        public static final int vContent;
        public static final int vEmpty;
        public static final int wrap_content = 2131230930;

        // Assigned at class initialization, so these are not compile-time constants.
        static {
            // Thirteen assignments, one for each blank final above, in declaration order. The
            // values keep the table ascending; for example, btAlways 2131230755 lies between
            // blocking (2131230752) and buttonPanel (2131230764). Because these run in the class
            // initializer, a reflective read or another thread sees them only after IdRes is fully
            // initialized.
            btAlways = 2131230755;
            btFavorite = 2131230760;
            btOk = 2131230761;
            icon = 2131230811;
            ivIcon = 2131230820;
            label = 2131230825;
            lvApps = 2131230833;
            rvMenus = 2131230858;
            tvSeeAll = 2131230913;
            tvSubTitle = 2131230918;
            tvTitle = 2131230919;
            vContent = 2131230925;
            vEmpty = 2131230926;
        }
    }

    /**
     * String identifiers spanning 2131492864 to 2131492965. Its highest value is the largest in
     * the file and still below Integer.MAX_VALUE (2147483647), so every identifier here fits in an
     * int as a positive number.
     */
    public static final class StringRes {
        public static final int abc_action_bar_home_description = 2131492864;
        public static final int abc_action_bar_up_description = 2131492865;
        public static final int abc_action_menu_overflow_description = 2131492866;
        public static final int abc_action_mode_done = 2131492867;
        public static final int abc_activity_chooser_view_see_all = 2131492868;
        public static final int abc_activitychooserview_choose_application = 2131492869;
        public static final int abc_capital_off = 2131492870;
        public static final int abc_capital_on = 2131492871;
        public static final int abc_font_family_body_1_material = 2131492872;
        public static final int abc_font_family_body_2_material = 2131492873;
        public static final int abc_font_family_button_material = 2131492874;
        public static final int abc_font_family_caption_material = 2131492875;
        public static final int abc_font_family_display_1_material = 2131492876;
        public static final int abc_font_family_display_2_material = 2131492877;
        public static final int abc_font_family_display_3_material = 2131492878;
        public static final int abc_font_family_display_4_material = 2131492879;
        public static final int abc_font_family_headline_material = 2131492880;
        public static final int abc_font_family_menu_material = 2131492881;
        public static final int abc_font_family_subhead_material = 2131492882;
        public static final int abc_font_family_title_material = 2131492883;
        public static final int abc_search_hint = 2131492884;
        public static final int abc_searchview_description_clear = 2131492885;
        public static final int abc_searchview_description_query = 2131492886;
        public static final int abc_searchview_description_search = 2131492887;
        public static final int abc_searchview_description_submit = 2131492888;
        public static final int abc_searchview_description_voice = 2131492889;
        public static final int abc_shareactionprovider_share_with = 2131492890;
        public static final int abc_shareactionprovider_share_with_application = 2131492891;
        public static final int abc_toolbar_collapse_description = 2131492892;
        public static final int always = 2131492895;
        public static final int app_chooser_empty = 2131492896;
        /**
         * app_chooser_remove_error and default_app are blank finals, like recently_used below. All
         * three are filled by the static block and cannot be case labels, while constant
         * neighbours such as app_chooser_empty can.
         */
        public static final int app_chooser_remove_error;
        public static final int default_app;
        /**
         * Same simple name as ColorRes.divider (2131034167), but a separate identifier,
         * 2131492913. With both classes statically imported on demand, the bare name will not
         * compile.
         */
        public static final int divider = 2131492913;
        public static final int just_once = 2131492933;
        public static final int open_with = 2131492943;
        public static final int recently_used;
        public static final int search_menu_title = 2131492954;
        public static final int see_all_apps = 2131492956;
        public static final int status_bar_notification_info_overflow = 2131492961;
        public static final int toast_error = 2131492963;
        public static final int toast_success = 2131492964;
        public static final int toast_warning = 2131492965;

        // Assigned at class initialization, so these are not compile-time constants.
        static {
            // Three assignments matching the three blank finals declared above. 2131492897 follows
            // app_chooser_empty (2131492896), and 2131492947 sits between open_with (2131492943)
            // and search_menu_title (2131492954).
            app_chooser_remove_error = 2131492897;
            default_app = 2131492911;
            recently_used = 2131492947;
        }
    }
}
