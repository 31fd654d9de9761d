/*
 * Supplies fixed int values in three nested groups, DrawableRes, IdRes and LayoutRes, all as
 * public static final fields. Nothing here runs: there are no methods, no mutable state and no
 * required order of calls, and a reader simply names a field such as LayoutRes.dialog_simple.
 * Within a group no two fields are equal, and the groups do not overlap. Because every value is a
 * constant expression, fields from any mix of groups can serve together as case labels in one
 * switch without a duplicate-label error.
 */
package com.zalnovel.framework.internal;

/**
 * Holds integer identifiers grouped by kind in nested classes. Every field is a compile-time
 * constant, so javac copies its value into each class that reads it. After changing a value here,
 * recompile every user, or it keeps the old number.
 * It repeats AppResources' drawable, view and layout ids with the same values and adds those of
 * the dialog popups (dialog_simple, dialog_textentry and their views); only SimpleDialogPopup and
 * TextEntryPopup read it.
 */
public final class DialogResources {
    /**
     * Drawable identifiers. All share the high half 0x7f07, and the values rise strictly in field
     * order, so no two fields here are equal. They do not rise by one each step, so never derive
     * one id by adding an offset to another.
     */
    public static final class DrawableRes {
        /**
         * The top byte 0x7f leaves the int sign bit clear, so every id in this file is positive.
         * For example, 0x7f070000 is 2131165184.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070000;
        /**
         * From here through abc_vector_test the values rise by exactly one per field, so
         * 0x7f070001 minus abc_ab_share_pack_mtrl_alpha is 1. Past abc_vector_test that step no
         * longer holds.
         */
        public static final int abc_action_bar_item_background_material = 0x7f070001;
        public static final int abc_btn_borderless_material = 0x7f070002;
        public static final int abc_btn_check_material = 0x7f070003;
        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f070004;
        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070005;
        public static final int abc_btn_colored_material = 0x7f070006;
        public static final int abc_btn_default_mtrl_shape = 0x7f070007;
        public static final int abc_btn_radio_material = 0x7f070008;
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
        public static final int abc_ic_star_black_16dp = 0x7f07001f;
        public static final int abc_ic_star_black_36dp = 0x7f070020;
        public static final int abc_ic_star_black_48dp = 0x7f070021;
        public static final int abc_ic_star_half_black_16dp = 0x7f070022;
        public static final int abc_ic_star_half_black_36dp = 0x7f070023;
        public static final int abc_ic_star_half_black_48dp = 0x7f070024;
        public static final int abc_ic_voice_search_api_material = 0x7f070025;
        public static final int abc_item_background_holo_dark = 0x7f070026;
        public static final int abc_item_background_holo_light = 0x7f070027;
        public static final int abc_list_divider_mtrl_alpha = 0x7f070028;
        public static final int abc_list_focused_holo = 0x7f070029;
        public static final int abc_list_longpressed_holo = 0x7f07002a;
        public static final int abc_list_pressed_holo_dark = 0x7f07002b;
        public static final int abc_list_pressed_holo_light = 0x7f07002c;
        public static final int abc_list_selector_background_transition_holo_dark = 0x7f07002d;
        public static final int abc_list_selector_background_transition_holo_light = 0x7f07002e;
        public static final int abc_list_selector_disabled_holo_dark = 0x7f07002f;
        public static final int abc_list_selector_disabled_holo_light = 0x7f070030;
        public static final int abc_list_selector_holo_dark = 0x7f070031;
        public static final int abc_list_selector_holo_light = 0x7f070032;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070033;
        public static final int abc_popup_background_mtrl_mult = 0x7f070034;
        public static final int abc_ratingbar_indicator_material = 0x7f070035;
        public static final int abc_ratingbar_material = 0x7f070036;
        public static final int abc_ratingbar_small_material = 0x7f070037;
        public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070038;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070039;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003a;
        public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003b;
        public static final int abc_scrubber_track_mtrl_alpha = 0x7f07003c;
        public static final int abc_seekbar_thumb_material = 0x7f07003d;
        public static final int abc_seekbar_tick_mark_material = 0x7f07003e;
        public static final int abc_seekbar_track_material = 0x7f07003f;
        public static final int abc_spinner_mtrl_am_alpha = 0x7f070040;
        public static final int abc_spinner_textfield_background_material = 0x7f070041;
        public static final int abc_switch_thumb_material = 0x7f070042;
        public static final int abc_switch_track_mtrl_alpha = 0x7f070043;
        public static final int abc_tab_indicator_material = 0x7f070044;
        public static final int abc_tab_indicator_mtrl_alpha = 0x7f070045;
        public static final int abc_text_cursor_material = 0x7f070046;
        public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070047;
        public static final int abc_text_select_handle_left_mtrl_light = 0x7f070048;
        public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070049;
        public static final int abc_text_select_handle_middle_mtrl_light = 0x7f07004a;
        public static final int abc_text_select_handle_right_mtrl_dark = 0x7f07004b;
        public static final int abc_text_select_handle_right_mtrl_light = 0x7f07004c;
        public static final int abc_textfield_activated_mtrl_alpha = 0x7f07004d;
        public static final int abc_textfield_default_mtrl_alpha = 0x7f07004e;
        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f07004f;
        public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070050;
        public static final int abc_textfield_search_material = 0x7f070051;
        /**
         * This is the last value of the gap-free run that starts at 0x7f070000. In decimal it is
         * 2131165184 + 82 = 2131165266.
         */
        public static final int abc_vector_test = 0x7f070052;
        /**
         * The sequence jumps here. It goes from 0x7f070052 to 0x7f070054, and no field in this
         * class holds 0x7f070053. Later jumps are wider, such as 0x7f070055 to 0x7f07007f.
         */
        public static final int blue_rounded_background = 0x7f070054;
        /**
         * This sits one above blue_rounded_background, 0x7f070055 against 0x7f070054. Both are
         * plain ints, so passing one where the other is meant compiles, and only the names tell
         * them apart.
         */
        public static final int blue_rounded_solid_background = 0x7f070055;
        /**
         * The next field, ic_cross, holds 0x7f070086, so the six values 0x7f070080 to 0x7f070085
         * belong to no field here.
         */
        public static final int grey_rounded_background = 0x7f07007f;
        public static final int ic_cross = 0x7f070086;
        /**
         * The ic_file_ fields, from ic_file_apk to ic_file_zip, take the ten consecutive values
         * 0x7f07008c to 0x7f070095. Below them, 0x7f070087 to 0x7f07008b are unused after
         * ic_cross.
         */
        public static final int ic_file_apk = 0x7f07008c;
        public static final int ic_file_audio = 0x7f07008d;
        public static final int ic_file_folder = 0x7f07008e;
        public static final int ic_file_general = 0x7f07008f;
        public static final int ic_file_new = 0x7f070090;
        public static final int ic_file_pdf = 0x7f070091;
        public static final int ic_file_txt = 0x7f070092;
        public static final int ic_file_video = 0x7f070093;
        public static final int ic_file_xml = 0x7f070094;
        public static final int ic_file_zip = 0x7f070095;
        /**
         * ic_plus follows ic_file_zip with a step of 0x14, which is 20, so nineteen values between
         * them belong to no field.
         */
        public static final int ic_plus = 0x7f0700a9;
        public static final int ic_remove = 0x7f0700aa;
        /**
         * ic_see_all skips 0x7f0700ab and 0x7f0700ac. The ic_toast_ fields that follow skip three
         * more values, 0x7f0700ae to 0x7f0700b0, and then run 0x7f0700b1 to 0x7f0700b3.
         */
        public static final int ic_see_all = 0x7f0700ad;
        public static final int ic_toast_error = 0x7f0700b1;
        public static final int ic_toast_success = 0x7f0700b2;
        public static final int ic_toast_warning = 0x7f0700b3;
        /**
         * This has the same name as LayoutRes.item_divider but a different value, 0x7f0700b6 against
         * 0x7f0a0027. Always qualify it with the nested class, or a static import can pick the
         * wrong one.
         */
        public static final int item_divider = 0x7f0700b6;
        /**
         * Nine values, 0x7f0700b7 to 0x7f0700bf, are unused after item_divider. From here to
         * red_rounded_solid_background at 0x7f0700cd the values run without a gap, fourteen fields
         * in a row.
         */
        public static final int notification_action_background = 0x7f0700c0;
        public static final int notification_bg = 0x7f0700c1;
        public static final int notification_bg_low = 0x7f0700c2;
        public static final int notification_bg_low_normal = 0x7f0700c3;
        public static final int notification_bg_low_pressed = 0x7f0700c4;
        public static final int notification_bg_normal = 0x7f0700c5;
        public static final int notification_bg_normal_pressed = 0x7f0700c6;
        public static final int notification_icon_background = 0x7f0700c7;
        public static final int notification_template_icon_bg = 0x7f0700c8;
        public static final int notification_template_icon_low_bg = 0x7f0700c9;
        public static final int notification_tile_bg = 0x7f0700ca;
        public static final int notify_panel_notification_icon_bg = 0x7f0700cb;
        /**
         * popup_item and LayoutRes.item_popup_menu are different fields in different groups,
         * 0x7f0700cc against 0x7f0a002b. Either compiles where an int is expected, so a swap is
         * not caught by the compiler.
         */
        public static final int popup_item = 0x7f0700cc;
        public static final int red_rounded_solid_background = 0x7f0700cd;
        /**
         * 0x7f0700ce to 0x7f0700d0 are skipped. The selector_ fields then take five consecutive
         * values, 0x7f0700d1 to 0x7f0700d5.
         */
        public static final int selector_button_accent = 0x7f0700d1;
        public static final int selector_button_favorite = 0x7f0700d2;
        public static final int selector_button_primary = 0x7f0700d3;
        public static final int selector_button_secondary = 0x7f0700d4;
        public static final int selector_edit_text = 0x7f0700d5;
        /**
         * 0x7f0700d6 and 0x7f0700d7 are skipped before this field.
         */
        public static final int text_hover_background_selector = 0x7f0700d8;
        public static final int tooltip_frame_dark = 0x7f0700d9;
        public static final int tooltip_frame_light = 0x7f0700da;
        /**
         * This is the highest drawable value. 0x7f0700db minus 0x7f070000 is 0xdb, or 219, yet the
         * group holds fewer than 220 fields because of its gaps.
         */
        public static final int white_rounded_solid_background = 0x7f0700db;
    }

    /**
     * View identifiers share the high half 0x7f08. Unlike the other two groups, this one starts at
     * 0x7f080006, not at a low half of zero. Because each group has its own high half, no value
     * repeats across groups.
     */
    public static final class IdRes {
        /**
         * The lowest view id, 2131230720 + 6 = 2131230726 in decimal. The values rise by one from
         * here through alertTitle at 0x7f08001a.
         */
        public static final int action_bar = 0x7f080006;
        public static final int action_bar_activity_content = 0x7f080007;
        public static final int action_bar_container = 0x7f080008;
        public static final int action_bar_root = 0x7f080009;
        public static final int action_bar_spinner = 0x7f08000a;
        public static final int action_bar_subtitle = 0x7f08000b;
        public static final int action_bar_title = 0x7f08000c;
        public static final int action_container = 0x7f08000d;
        public static final int action_context_bar = 0x7f08000e;
        public static final int action_divider = 0x7f08000f;
        public static final int action_image = 0x7f080010;
        public static final int action_menu_divider = 0x7f080011;
        public static final int action_menu_presenter = 0x7f080012;
        public static final int action_mode_bar = 0x7f080013;
        public static final int action_mode_bar_stub = 0x7f080014;
        public static final int action_mode_close_button = 0x7f080015;
        public static final int action_text = 0x7f080016;
        public static final int actions = 0x7f080017;
        public static final int activity_chooser_view_content = 0x7f080018;
        public static final int add = 0x7f080019;
        public static final int alertTitle = 0x7f08001a;
        /**
         * The values skip from 0x7f08001a to 0x7f08001d. Gaps like this recur throughout the
         * class, so sequential iteration over ids would hit values that no field holds.
         */
        public static final int async = 0x7f08001d;
        /**
         * 0x7f08001e and 0x7f08001f are unused between async and blocking.
         */
        public static final int blocking = 0x7f080020;
        /**
         * The four bt fields are not consecutive: btAlways, btCancel, btFavorite and btOk hold
         * 0x7f080023, 0x7f080025, 0x7f080028 and 0x7f080029. Only btFavorite and btOk differ by
         * one.
         */
        public static final int btAlways = 0x7f080023;
        public static final int btCancel = 0x7f080025;
        public static final int btFavorite = 0x7f080028;
        public static final int btOk = 0x7f080029;
        public static final int buttonPanel = 0x7f08002c;
        public static final int checkbox = 0x7f08002e;
        public static final int chronometer = 0x7f08002f;
        /**
         * This follows chronometer at 0x7f08002f, the widest step between neighbouring fields in
         * IdRes. The fourteen values 0x7f080030 to 0x7f08003d belong to no field.
         */
        public static final int contentPanel = 0x7f08003e;
        public static final int custom = 0x7f08003f;
        public static final int customPanel = 0x7f080040;
        public static final int decor_content_parent = 0x7f080041;
        public static final int default_activity_button = 0x7f080042;
        public static final int edit_query = 0x7f080044;
        /**
         * etContent, tvContent and vContent differ only in their prefix but hold 0x7f080048,
         * 0x7f0800b8 and 0x7f0800cd. Any of them compiles where another is meant.
         */
        public static final int etContent = 0x7f080048;
        public static final int expand_activities_button = 0x7f08004a;
        public static final int expanded_menu = 0x7f08004b;
        /**
         * The eleven values 0x7f08004c to 0x7f080056 are unused between expanded_menu and flBody.
         */
        public static final int flBody = 0x7f080057;
        public static final int forever = 0x7f080058;
        public static final int home = 0x7f080059;
        public static final int icon = 0x7f08005b;
        public static final int icon_group = 0x7f08005c;
        public static final int image = 0x7f08005e;
        public static final int info = 0x7f08005f;
        public static final int italic = 0x7f080060;
        public static final int item_touch_helper_previous_elevation = 0x7f080062;
        public static final int ivIcon = 0x7f080064;
        public static final int label = 0x7f080069;
        /**
         * line1 and line3 are consecutive, 0x7f08006a and 0x7f08006b. No field here is named line2
         * or holds a value between them.
         */
        public static final int line1 = 0x7f08006a;
        public static final int line3 = 0x7f08006b;
        public static final int listMode = 0x7f08006c;
        public static final int list_item = 0x7f08006d;
        /**
         * 0x7f08006e to 0x7f080070 are skipped after list_item.
         */
        public static final int lvApps = 0x7f080071;
        public static final int message = 0x7f080072;
        public static final int multiply = 0x7f080074;
        public static final int none = 0x7f080076;
        public static final int normal = 0x7f080077;
        /**
         * The three notification_ view ids run 0x7f080078 to 0x7f08007a.
         * DrawableRes.notification_bg, at 0x7f0700c1, is a separate field in another group.
         */
        public static final int notification_background = 0x7f080078;
        public static final int notification_main_column = 0x7f080079;
        public static final int notification_main_column_container = 0x7f08007a;
        public static final int parentPanel = 0x7f08007d;
        public static final int progress_circular = 0x7f080081;
        public static final int progress_horizontal = 0x7f080082;
        public static final int radio = 0x7f080083;
        public static final int right_icon = 0x7f080085;
        public static final int right_side = 0x7f080086;
        /**
         * Three values, 0x7f080087 to 0x7f080089, are skipped after right_side.
         */
        public static final int rvMenus = 0x7f08008a;
        /**
         * From screen at 0x7f08008c to shortcut at 0x7f08009b the values run without a gap,
         * sixteen fields in a row.
         */
        public static final int screen = 0x7f08008c;
        public static final int scrollIndicatorDown = 0x7f08008d;
        public static final int scrollIndicatorUp = 0x7f08008e;
        public static final int scrollView = 0x7f08008f;
        public static final int search_badge = 0x7f080090;
        public static final int search_bar = 0x7f080091;
        public static final int search_button = 0x7f080092;
        public static final int search_close_btn = 0x7f080093;
        public static final int search_edit_frame = 0x7f080094;
        public static final int search_go_btn = 0x7f080095;
        public static final int search_mag_icon = 0x7f080096;
        public static final int search_plate = 0x7f080097;
        public static final int search_src_text = 0x7f080098;
        public static final int search_voice_btn = 0x7f080099;
        public static final int select_dialog_listview = 0x7f08009a;
        public static final int shortcut = 0x7f08009b;
        public static final int spacer = 0x7f08009f;
        public static final int split_action_bar = 0x7f0800a0;
        /**
         * The src_ fields are consecutive, 0x7f0800a3 to 0x7f0800a5, after 0x7f0800a1 and
         * 0x7f0800a2 are skipped.
         */
        public static final int src_atop = 0x7f0800a3;
        public static final int src_in = 0x7f0800a4;
        public static final int src_over = 0x7f0800a5;
        public static final int submenuarrow = 0x7f0800a6;
        public static final int submit_area = 0x7f0800a7;
        public static final int tabMode = 0x7f0800a8;
        public static final int tag_transition_group = 0x7f0800a9;
        /**
         * The run from submenuarrow at 0x7f0800a6 to textSpacerNoTitle at 0x7f0800ad has no gap.
         * Within it, text and text2 sit at 0x7f0800aa and 0x7f0800ab.
         */
        public static final int text = 0x7f0800aa;
        public static final int text2 = 0x7f0800ab;
        public static final int textSpacerNoButtons = 0x7f0800ac;
        public static final int textSpacerNoTitle = 0x7f0800ad;
        public static final int time = 0x7f0800b0;
        public static final int title = 0x7f0800b1;
        public static final int titleDividerNoCustom = 0x7f0800b2;
        public static final int title_template = 0x7f0800b3;
        public static final int topPanel = 0x7f0800b5;
        /**
         * tvBody and tvContent are consecutive. tvSeeAll then jumps to 0x7f0800c1, leaving eight
         * values, 0x7f0800b9 to 0x7f0800c0, unused.
         */
        public static final int tvBody = 0x7f0800b7;
        public static final int tvContent = 0x7f0800b8;
        public static final int tvSeeAll = 0x7f0800c1;
        public static final int tvStyle = 0x7f0800c5;
        public static final int tvSubTitle = 0x7f0800c6;
        public static final int tvTitle = 0x7f0800c7;
        public static final int uniform = 0x7f0800c9;
        public static final int up = 0x7f0800ca;
        public static final int vContent = 0x7f0800cd;
        public static final int vEmpty = 0x7f0800ce;
        /**
         * This is the highest view id. 0x7f0800cf to 0x7f0800d1 are skipped after vEmpty.
         */
        public static final int wrap_content = 0x7f0800d2;
    }

    /**
     * Layout identifiers share the high half 0x7f0a. No group in this file uses 0x7f09, so the
     * high halves are not contiguous either.
     */
    public static final class LayoutRes {
        /**
         * The lowest layout value, 2131361792 in decimal. The values rise by one without a gap
         * through abc_select_dialog_material at 0x7f0a0019.
         */
        public static final int abc_action_bar_title_item = 0x7f0a0000;
        public static final int abc_action_bar_up_container = 0x7f0a0001;
        public static final int abc_action_menu_item_layout = 0x7f0a0002;
        public static final int abc_action_menu_layout = 0x7f0a0003;
        public static final int abc_action_mode_bar = 0x7f0a0004;
        public static final int abc_action_mode_close_item_material = 0x7f0a0005;
        public static final int abc_activity_chooser_view = 0x7f0a0006;
        public static final int abc_activity_chooser_view_list_item = 0x7f0a0007;
        public static final int abc_alert_dialog_button_bar_material = 0x7f0a0008;
        public static final int abc_alert_dialog_material = 0x7f0a0009;
        public static final int abc_alert_dialog_title_material = 0x7f0a000a;
        public static final int abc_dialog_title_material = 0x7f0a000b;
        public static final int abc_expanded_menu_layout = 0x7f0a000c;
        public static final int abc_list_menu_item_checkbox = 0x7f0a000d;
        public static final int abc_list_menu_item_icon = 0x7f0a000e;
        public static final int abc_list_menu_item_layout = 0x7f0a000f;
        public static final int abc_list_menu_item_radio = 0x7f0a0010;
        public static final int abc_popup_menu_header_item_layout = 0x7f0a0011;
        public static final int abc_popup_menu_item_layout = 0x7f0a0012;
        public static final int abc_screen_content_include = 0x7f0a0013;
        public static final int abc_screen_simple = 0x7f0a0014;
        public static final int abc_screen_simple_overlay_action_mode = 0x7f0a0015;
        public static final int abc_screen_toolbar = 0x7f0a0016;
        public static final int abc_search_dropdown_item_icons_2line = 0x7f0a0017;
        public static final int abc_search_view = 0x7f0a0018;
        public static final int abc_select_dialog_material = 0x7f0a0019;
        /**
         * The values jump from 0x7f0a0019 to 0x7f0a001e, leaving four values unused by this class.
         */
        public static final int dialog_simple = 0x7f0a001e;
        public static final int dialog_textentry = 0x7f0a001f;
        /**
         * 0x7f0a0020 and 0x7f0a0021 are unused after dialog_textentry. item_app_expand follows
         * directly at 0x7f0a0023.
         */
        public static final int item_app = 0x7f0a0022;
        public static final int item_app_expand = 0x7f0a0023;
        /**
         * This shares its name with DrawableRes.item_divider but holds 0x7f0a0027, so the two are
         * not interchangeable.
         */
        public static final int item_divider = 0x7f0a0027;
        /**
         * This skips 0x7f0a0028 to 0x7f0a002a. notification_action, the next field, skips
         * 0x7f0a002c to 0x7f0a002e.
         */
        public static final int item_popup_menu = 0x7f0a002b;
        /**
         * From here to view_toast_layout at 0x7f0a003e the values run without a gap, sixteen
         * fields in a row.
         */
        public static final int notification_action = 0x7f0a002f;
        public static final int notification_action_tombstone = 0x7f0a0030;
        public static final int notification_template_custom_big = 0x7f0a0031;
        public static final int notification_template_icon_group = 0x7f0a0032;
        public static final int notification_template_part_chronometer = 0x7f0a0033;
        public static final int notification_template_part_time = 0x7f0a0034;
        public static final int select_dialog_item_material = 0x7f0a0035;
        public static final int select_dialog_multichoice_material = 0x7f0a0036;
        public static final int select_dialog_singlechoice_material = 0x7f0a0037;
        public static final int support_simple_spinner_dropdown_item = 0x7f0a0038;
        /**
         * tooltip is a layout value. DrawableRes.tooltip_frame_dark and tooltip_frame_light,
         * 0x7f0700d9 and 0x7f0700da, are separate drawable fields.
         */
        public static final int tooltip = 0x7f0a0039;
        public static final int view_app_chooser = 0x7f0a003a;
        public static final int view_app_chooser_content = 0x7f0a003b;
        public static final int view_app_chooser_empty = 0x7f0a003c;
        public static final int view_popup_menu = 0x7f0a003d;
        /**
         * This is the highest value in the whole class, 2131361792 + 62 = 2131361854 in decimal.
         */
        public static final int view_toast_layout = 0x7f0a003e;
    }
}
