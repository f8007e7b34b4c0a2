/*
 * Maps resource names to fixed int resource IDs as compile-time constants, with no methods and no
 * state. Every value shares the high half 0x7f08 and differs only in its low 16 bits. Because each
 * field is a static final int with a constant initializer, the Java compiler copies the value into
 * every class that reads it, so a changed value reaches those classes only after they are
 * recompiled. The constants fall into two groups, each sorted by name with ascending values, and
 * the values of the second group fall into gaps between values of the first.
 */
package app.res.drawable;

// Aapt-generated resources.
public final class DrawableResources {
    /**
     * Each value follows the aapt resource ID layout 0xPPTTEEEE: the top byte is the package, the
     * next byte the type, and the low 16 bits the entry index. Here 0x7f080007 splits into package
     * 0x7f, type 0x08 and entry 0x0007, so this constant is entry 7, and the next one, 0x7f080008,
     * is entry 8. All constants in both groups share 0x7f and 0x08, so only the entry index tells
     * them apart.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    /**
     * From here through white_radius the names run in alphabetical order and the values rise with
     * them, one step at a time except where a value is held by a constant in the later group. So a
     * name's place in this list also fixes where its value sits among its neighbours.
     */
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    public static final int abc_btn_check_material_anim = 0x7f08000b;
    /**
     * The digits at the end of this name and the next (000, 015) are only part of the names. The
     * values still differ by exactly one: 0x7f08000c, then 0x7f08000d. No arithmetic on the suffix
     * gives the ID.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
    public static final int abc_btn_colored_material = 0x7f08000e;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
    public static final int abc_btn_radio_material = 0x7f080010;
    public static final int abc_btn_radio_material_anim = 0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
    /**
     * The suffixes 00001 and 00012 are likewise only name text. The two values are consecutive,
     * 0x7f080014 and 0x7f080015, so a suffix cannot be used to compute the ID.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
    public static final int abc_cab_background_internal_bg = 0x7f080016;
    public static final int abc_cab_background_top_material = 0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
    public static final int abc_control_background_material = 0x7f080019;
    public static final int abc_dialog_material_background = 0x7f08001a;
    public static final int abc_edit_text_material = 0x7f08001b;
    public static final int abc_ic_ab_back_material = 0x7f08001c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
    public static final int abc_ic_clear_material = 0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_go_search_api_material = 0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_overflow_material = 0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_search_api_material = 0x7f080027;
    public static final int abc_ic_voice_search_api_material = 0x7f080028;
    public static final int abc_item_background_holo_dark = 0x7f080029;
    public static final int abc_item_background_holo_light = 0x7f08002a;
    public static final int abc_list_divider_material = 0x7f08002b;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;
    public static final int abc_list_focused_holo = 0x7f08002d;
    public static final int abc_list_longpressed_holo = 0x7f08002e;
    public static final int abc_list_pressed_holo_dark = 0x7f08002f;
    public static final int abc_list_pressed_holo_light = 0x7f080030;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080034;
    public static final int abc_list_selector_holo_dark = 0x7f080035;
    public static final int abc_list_selector_holo_light = 0x7f080036;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;
    public static final int abc_popup_background_mtrl_mult = 0x7f080038;
    public static final int abc_ratingbar_indicator_material = 0x7f080039;
    public static final int abc_ratingbar_material = 0x7f08003a;
    public static final int abc_ratingbar_small_material = 0x7f08003b;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;
    /**
     * A pair of consecutive IDs, 0x7f08003d and 0x7f08003e, whose name suffixes (000, 005) differ
     * by five while the values differ by one.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;
    public static final int abc_seekbar_thumb_material = 0x7f080041;
    public static final int abc_seekbar_tick_mark_material = 0x7f080042;
    public static final int abc_seekbar_track_material = 0x7f080043;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;
    public static final int abc_spinner_textfield_background_material = 0x7f080045;
    public static final int abc_star_black_48dp = 0x7f080046;
    public static final int abc_star_half_black_48dp = 0x7f080047;
    public static final int abc_switch_thumb_material = 0x7f080048;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
    public static final int abc_tab_indicator_material = 0x7f08004a;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
    public static final int abc_text_cursor_material = 0x7f08004c;
    public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;
    public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
    public static final int abc_textfield_search_material = 0x7f080054;
    public static final int abc_vector_test = 0x7f080055;
    public static final int adapter_selected_private_video_item_background = 0x7f080056;
    public static final int adapter_selected_video_item_background = 0x7f080057;
    public static final int adapter_unselected_private_video_item_background = 0x7f080058;
    public static final int adapter_unselected_video_item_background = 0x7f080059;
    /**
     * Two int constants may hold the same value without any compiler error, and code that compares
     * IDs could then not tell them apart. As a switch case label, though, a repeated value is a
     * compile error. Across both groups every value shown here appears once, so any new constant
     * needs a value used by neither group.
     */
    public static final int adbadge = 0x7f08005a;
    public static final int adbadge_dialog = 0x7f08005b;
    public static final int avd_hide_password = 0x7f08005c;
    public static final int avd_show_password = 0x7f08005d;
    public static final int background_dialog_dark = 0x7f08005e;
    public static final int background_dialog_light = 0x7f08005f;
    public static final int background_product_selected = 0x7f080060;
    public static final int bg_button_gray = 0x7f080061;
    public static final int bg_button_update_app = 0x7f080062;
    public static final int bg_button_update_later = 0x7f080063;
    public static final int bg_card_no_connection = 0x7f080064;
    public static final int bg_continue_editing = 0x7f080065;
    public static final int bg_continue_editing_action_item = 0x7f080066;
    public static final int bg_countdown_circle = 0x7f080067;
    public static final int bg_pro_white = 0x7f080068;
    public static final int bg_purchase_button = 0x7f080069;
    public static final int bg_rounded_play_store = 0x7f08006a;
    public static final int bg_save_to_gallery = 0x7f08006b;
    public static final int btn_checkbox_checked_mtrl = 0x7f08006c;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08006d;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f08006e;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08006f;
    public static final int btn_clear = 0x7f080070;
    public static final int btn_radio_off_mtrl = 0x7f080071;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080072;
    public static final int btn_radio_on_mtrl = 0x7f080073;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080074;
    public static final int button_onboarding_green = 0x7f080075;
    public static final int button_pro = 0x7f080076;
    public static final int circle_selected = 0x7f080077;
    public static final int circle_unselected = 0x7f080078;
    public static final int collapse = 0x7f080079;
    public static final int common_full_open_on_phone = 0x7f08007a;
    /**
     * This run of eighteen names shares one prefix and takes the consecutive values 0x7f08007b
     * through 0x7f08008c. 0x8c minus 0x7b is 0x11, which is 17, so the run holds 18 entries.
     */
    public static final int common_google_signin_btn_icon_dark = 0x7f08007b;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f08007c;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f08007d;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f08007e;
    public static final int common_google_signin_btn_icon_disabled = 0x7f08007f;
    public static final int common_google_signin_btn_icon_light = 0x7f080080;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f080081;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f080082;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080083;
    public static final int common_google_signin_btn_text_dark = 0x7f080084;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f080085;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f080086;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080087;
    public static final int common_google_signin_btn_text_disabled = 0x7f080088;
    public static final int common_google_signin_btn_text_light = 0x7f080089;
    public static final int common_google_signin_btn_text_light_focused = 0x7f08008a;
    public static final int common_google_signin_btn_text_light_normal = 0x7f08008b;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f08008c;
    public static final int design_bottom_navigation_item_background = 0x7f08008d;
    public static final int design_fab_background = 0x7f08008e;
    public static final int design_ic_visibility = 0x7f08008f;
    public static final int design_ic_visibility_off = 0x7f080090;
    public static final int design_password_eye = 0x7f080091;
    public static final int design_snackbar_background = 0x7f080092;
    public static final int exit_ad_border_bg = 0x7f080093;
    public static final int googleg_disabled_color_18 = 0x7f080094;
    public static final int googleg_standard_color_18 = 0x7f080095;
    public static final int how_to_download = 0x7f080096;
    public static final int how_to_download_background = 0x7f080097;
    public static final int how_to_download_screen_background = 0x7f080098;
    public static final int how_to_download_selected_circle_indicator = 0x7f080099;
    public static final int how_to_download_unselected_circle_indicator = 0x7f08009a;
    /**
     * The ic_ names start here and keep alphabetical order. Their values have several gaps that
     * are filled by ic_ constants declared in the second group at the end of the class.
     */
    public static final int ic_add = 0x7f08009b;
    public static final int ic_add_block = 0x7f08009c;
    public static final int ic_add_bookmark = 0x7f08009d;
    public static final int ic_add_flow = 0x7f08009e;
    public static final int ic_add_new_tab = 0x7f08009f;
    public static final int ic_app_family = 0x7f0800a0;
    public static final int ic_back = 0x7f0800a1;
    public static final int ic_backspace = 0x7f0800a2;
    public static final int ic_bell = 0x7f0800a3;
    public static final int ic_blur_circular_24px = 0x7f0800a4;
    public static final int ic_bookmark = 0x7f0800a5;
    public static final int ic_brightness_7_24px = 0x7f0800a6;
    public static final int ic_cancel_circle = 0x7f0800a7;
    /**
     * After ic_cancel_circle at 0x7f0800a7 the value jumps to 0x7f0800aa. The two values between
     * them, 0x7f0800a8 and 0x7f0800a9, are held by ic_cartoon_photo_editor and ic_cellular in the
     * later group.
     */
    public static final int ic_check_circle_24px = 0x7f0800aa;
    /**
     * 0x7f0800ab, between ic_check_circle_24px at 0x7f0800aa and this one at 0x7f0800ac, is held
     * by ic_clear in the later group. Alphabetically ic_clear also falls between these two names.
     */
    public static final int ic_clear_24px = 0x7f0800ac;
    public static final int ic_clock_black_24dp = 0x7f0800ad;
    public static final int ic_close = 0x7f0800ae;
    public static final int ic_compare_24px = 0x7f0800af;
    public static final int ic_copy = 0x7f0800b0;
    public static final int ic_crop_24px = 0x7f0800b1;
    public static final int ic_crop_square_24px = 0x7f0800b2;
    /**
     * 0x7f0800b3, between ic_crop_square_24px at 0x7f0800b2 and this one at 0x7f0800b4, is held by
     * ic_dailymotion in the later group.
     */
    public static final int ic_dashboard_24px = 0x7f0800b4;
    public static final int ic_delete = 0x7f0800b5;
    public static final int ic_desktop = 0x7f0800b6;
    public static final int ic_diamond = 0x7f0800b7;
    public static final int ic_download = 0x7f0800b8;
    public static final int ic_edit = 0x7f0800b9;
    public static final int ic_edit_24px = 0x7f0800ba;
    public static final int ic_empty_indicator = 0x7f0800bb;
    /**
     * 0x7f0800bc, the value after ic_empty_indicator, is held by ic_enter in the later group.
     * 0x7f0800be, the value after this constant, is held by ic_facebook.
     */
    public static final int ic_exposure_24px = 0x7f0800bd;
    public static final int ic_flare_24px = 0x7f0800bf;
    public static final int ic_folder = 0x7f0800c0;
    public static final int ic_folder_up = 0x7f0800c1;
    public static final int ic_forward = 0x7f0800c2;
    public static final int ic_gesture_24px = 0x7f0800c3;
    public static final int ic_gift = 0x7f0800c4;
    public static final int ic_help = 0x7f0800c5;
    public static final int ic_history = 0x7f0800c6;
    public static final int ic_home = 0x7f0800c7;
    public static final int ic_instagram = 0x7f0800c8;
    /**
     * After the constant above at 0x7f0800c8 the value jumps to 0x7f0800cb here. 0x7f0800c9 and
     * 0x7f0800ca are held by ic_internet and ic_ishot in the later group.
     */
    public static final int ic_keyboard_black_24dp = 0x7f0800cb;
    public static final int ic_king = 0x7f0800cc;
    public static final int ic_launcher = 0x7f0800cd;
    /**
     * The value jumps from ic_launcher at 0x7f0800cd to 0x7f0800d0 here. 0x7f0800d1 is held by
     * ic_logo in the later group.
     */
    public static final int ic_list_options = 0x7f0800d0;
    public static final int ic_magic_black_24dp = 0x7f0800d2;
    public static final int ic_more = 0x7f0800d3;
    public static final int ic_mtrl_checked_circle = 0x7f0800d4;
    public static final int ic_mtrl_chip_checked_black = 0x7f0800d5;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0800d6;
    public static final int ic_mtrl_chip_close_circle = 0x7f0800d7;
    public static final int ic_multimedia = 0x7f0800d8;
    /**
     * 0x7f0800d9, between ic_multimedia at 0x7f0800d8 and this constant at 0x7f0800da, is held by
     * ic_neon_art in the later group.
     */
    public static final int ic_next = 0x7f0800da;
    public static final int ic_no_connection = 0x7f0800db;
    public static final int ic_open_background_tab = 0x7f0800dc;
    public static final int ic_open_camera = 0x7f0800dd;
    public static final int ic_open_gallery = 0x7f0800de;
    public static final int ic_open_new_tab = 0x7f0800df;
    public static final int ic_people = 0x7f0800e1;
    /**
     * 0x7f0800e2, between ic_people at 0x7f0800e1 and this constant at 0x7f0800e3, is held by
     * ic_photo_background_changer in the later group.
     */
    public static final int ic_pin = 0x7f0800e3;
    public static final int ic_pip_black_24dp = 0x7f0800e4;
    public static final int ic_play = 0x7f0800e5;
    public static final int ic_playstore = 0x7f0800e6;
    public static final int ic_portrait_24px = 0x7f0800e7;
    public static final int ic_private_empty_indicator = 0x7f0800e8;
    public static final int ic_progress = 0x7f0800e9;
    /**
     * 0x7f0800ea, between ic_progress at 0x7f0800e9 and this constant at 0x7f0800eb, is held by
     * ic_refresh in the later group.
     */
    public static final int ic_save = 0x7f0800eb;
    public static final int ic_save_24px = 0x7f0800ec;
    public static final int ic_saved = 0x7f0800ed;
    public static final int ic_scrapbook = 0x7f0800ee;
    public static final int ic_search = 0x7f0800ef;
    public static final int ic_select_all = 0x7f0800f0;
    public static final int ic_settings = 0x7f0800f1;
    public static final int ic_share = 0x7f0800f2;
    public static final int ic_sketch = 0x7f0800f3;
    /**
     * 0x7f0800f4, between ic_sketch at 0x7f0800f3 and this constant at 0x7f0800f5, is held by
     * ic_sticker_maker in the later group.
     */
    public static final int ic_tab = 0x7f0800f5;
    public static final int ic_tag_faces_24px = 0x7f0800f6;
    public static final int ic_text_fields_24px = 0x7f0800f7;
    public static final int ic_texture_24px = 0x7f0800f8;
    public static final int ic_thumb = 0x7f0800f9;
    public static final int ic_thumb_forward = 0x7f0800fa;
    public static final int ic_tiktok = 0x7f0800fb;
    public static final int ic_tonality_24px = 0x7f0800fc;
    /**
     * 0x7f0800fd, between ic_tonality_24px at 0x7f0800fc and this constant at 0x7f0800fe, is held
     * by ic_toonapp in the later group.
     */
    public static final int ic_twitter = 0x7f0800fe;
    public static final int ic_unlock = 0x7f0800ff;
    public static final int ic_video_editor = 0x7f080100;
    /**
     * 0x7f080101, the value before this one, is held by ic_vimeo, and 0x7f080103, the value after
     * it, is held by ic_wifi. Both are declared in the later group.
     */
    public static final int ic_whatsapp = 0x7f080102;
    public static final int image_placeholder = 0x7f080104;
    public static final int install_button_background = 0x7f080105;
    /**
     * The value jumps from install_button_background at 0x7f080105 to 0x7f080108 here. 0x7f080107
     * is held by main in the later group.
     */
    public static final int material_cursor_drawable = 0x7f080108;
    public static final int material_ic_calendar_black_24dp = 0x7f080109;
    public static final int material_ic_clear_black_24dp = 0x7f08010a;
    public static final int material_ic_edit_black_24dp = 0x7f08010b;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08010c;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08010d;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08010e;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08010f;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080110;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080111;
    public static final int memory_background = 0x7f080112;
    public static final int mtrl_dialog_background = 0x7f080113;
    public static final int mtrl_dropdown_arrow = 0x7f080114;
    public static final int mtrl_ic_arrow_drop_down = 0x7f080115;
    public static final int mtrl_ic_arrow_drop_up = 0x7f080116;
    public static final int mtrl_ic_cancel = 0x7f080117;
    public static final int mtrl_ic_error = 0x7f080118;
    public static final int mtrl_popupmenu_background = 0x7f080119;
    public static final int mtrl_popupmenu_background_dark = 0x7f08011a;
    public static final int mtrl_tabs_default_indicator = 0x7f08011b;
    public static final int native_ad_border_bg = 0x7f08011c;
    public static final int navigation_empty_icon = 0x7f08011d;
    public static final int notification_action_background = 0x7f08011e;
    public static final int notification_bg = 0x7f08011f;
    public static final int notification_bg_low = 0x7f080120;
    public static final int notification_bg_low_normal = 0x7f080121;
    public static final int notification_bg_low_pressed = 0x7f080122;
    public static final int notification_bg_normal = 0x7f080123;
    public static final int notification_bg_normal_pressed = 0x7f080124;
    public static final int notification_icon_background = 0x7f080125;
    public static final int notification_template_icon_bg = 0x7f080126;
    public static final int notification_template_icon_low_bg = 0x7f080127;
    public static final int notification_tile_bg = 0x7f080128;
    public static final int notify_panel_notification_icon_bg = 0x7f080129;
    public static final int page_counter_background = 0x7f08012a;
    public static final int private_video_add_background = 0x7f08012b;
    public static final int remove_ads_background = 0x7f08012c;
    public static final int round_button = 0x7f08012d;
    public static final int rounded_et_background = 0x7f08012e;
    public static final int rounded_layout = 0x7f08012f;
    /**
     * 0x7f080130, between rounded_layout at 0x7f08012f and this constant at 0x7f080131, is held by
     * selected_tab_ripple in the later group.
     */
    public static final int selector_text_view_bg = 0x7f080131;
    public static final int shape_dialog_indicator_dark = 0x7f080132;
    public static final int shape_dialog_indicator_light = 0x7f080133;
    public static final int square_eraser = 0x7f080135;
    public static final int square_music_note = 0x7f080136;
    public static final int status_action_image_background = 0x7f080137;
    /**
     * The four values between status_action_image_background at 0x7f080137 and this one at
     * 0x7f08013c are held by sub1 through sub4 in the later group.
     */
    public static final int subscribe_logo = 0x7f08013c;
    public static final int test_custom_background = 0x7f08013d;
    public static final int tooltip_frame_dark = 0x7f08013e;
    public static final int tooltip_frame_light = 0x7f08013f;
    public static final int tw__action_heart_off_default = 0x7f080140;
    public static final int tw__action_heart_on_default = 0x7f080141;
    public static final int tw__bg_media_badge = 0x7f080142;
    public static final int tw__btn_composer_tweet = 0x7f080143;
    public static final int tw__call_to_action = 0x7f080144;
    public static final int tw__composer_close = 0x7f080145;
    public static final int tw__composer_logo_blue = 0x7f080146;
    public static final int tw__composer_logo_white = 0x7f080147;
    public static final int tw__gif_badge = 0x7f080148;
    /**
     * The sixty names in this run, suffixes 00000 through 00059, take consecutive values from
     * 0x7f080149 to 0x7f080184. So frame n has the value 0x7f080149 + n. For n = 10 that is 0x149
     * + 0xa = 0x153, which matches the _00010 constant. This holds only while the run stays
     * contiguous, and inserting a value inside it would break the arithmetic.
     */
    public static final int tw__heart_animation_detail_60fps_00000 = 0x7f080149;
    public static final int tw__heart_animation_detail_60fps_00001 = 0x7f08014a;
    public static final int tw__heart_animation_detail_60fps_00002 = 0x7f08014b;
    public static final int tw__heart_animation_detail_60fps_00003 = 0x7f08014c;
    public static final int tw__heart_animation_detail_60fps_00004 = 0x7f08014d;
    public static final int tw__heart_animation_detail_60fps_00005 = 0x7f08014e;
    public static final int tw__heart_animation_detail_60fps_00006 = 0x7f08014f;
    public static final int tw__heart_animation_detail_60fps_00007 = 0x7f080150;
    public static final int tw__heart_animation_detail_60fps_00008 = 0x7f080151;
    public static final int tw__heart_animation_detail_60fps_00009 = 0x7f080152;
    public static final int tw__heart_animation_detail_60fps_00010 = 0x7f080153;
    public static final int tw__heart_animation_detail_60fps_00011 = 0x7f080154;
    public static final int tw__heart_animation_detail_60fps_00012 = 0x7f080155;
    public static final int tw__heart_animation_detail_60fps_00013 = 0x7f080156;
    public static final int tw__heart_animation_detail_60fps_00014 = 0x7f080157;
    public static final int tw__heart_animation_detail_60fps_00015 = 0x7f080158;
    public static final int tw__heart_animation_detail_60fps_00016 = 0x7f080159;
    public static final int tw__heart_animation_detail_60fps_00017 = 0x7f08015a;
    public static final int tw__heart_animation_detail_60fps_00018 = 0x7f08015b;
    public static final int tw__heart_animation_detail_60fps_00019 = 0x7f08015c;
    public static final int tw__heart_animation_detail_60fps_00020 = 0x7f08015d;
    public static final int tw__heart_animation_detail_60fps_00021 = 0x7f08015e;
    public static final int tw__heart_animation_detail_60fps_00022 = 0x7f08015f;
    public static final int tw__heart_animation_detail_60fps_00023 = 0x7f080160;
    public static final int tw__heart_animation_detail_60fps_00024 = 0x7f080161;
    public static final int tw__heart_animation_detail_60fps_00025 = 0x7f080162;
    public static final int tw__heart_animation_detail_60fps_00026 = 0x7f080163;
    public static final int tw__heart_animation_detail_60fps_00027 = 0x7f080164;
    public static final int tw__heart_animation_detail_60fps_00028 = 0x7f080165;
    public static final int tw__heart_animation_detail_60fps_00029 = 0x7f080166;
    /**
     * Halfway check on the run: 0x7f080149 + 30 = 0x7f080167, which is the value of suffix _00030
     * here.
     */
    public static final int tw__heart_animation_detail_60fps_00030 = 0x7f080167;
    public static final int tw__heart_animation_detail_60fps_00031 = 0x7f080168;
    public static final int tw__heart_animation_detail_60fps_00032 = 0x7f080169;
    public static final int tw__heart_animation_detail_60fps_00033 = 0x7f08016a;
    public static final int tw__heart_animation_detail_60fps_00034 = 0x7f08016b;
    public static final int tw__heart_animation_detail_60fps_00035 = 0x7f08016c;
    public static final int tw__heart_animation_detail_60fps_00036 = 0x7f08016d;
    public static final int tw__heart_animation_detail_60fps_00037 = 0x7f08016e;
    public static final int tw__heart_animation_detail_60fps_00038 = 0x7f08016f;
    public static final int tw__heart_animation_detail_60fps_00039 = 0x7f080170;
    public static final int tw__heart_animation_detail_60fps_00040 = 0x7f080171;
    public static final int tw__heart_animation_detail_60fps_00041 = 0x7f080172;
    public static final int tw__heart_animation_detail_60fps_00042 = 0x7f080173;
    public static final int tw__heart_animation_detail_60fps_00043 = 0x7f080174;
    public static final int tw__heart_animation_detail_60fps_00044 = 0x7f080175;
    public static final int tw__heart_animation_detail_60fps_00045 = 0x7f080176;
    public static final int tw__heart_animation_detail_60fps_00046 = 0x7f080177;
    public static final int tw__heart_animation_detail_60fps_00047 = 0x7f080178;
    public static final int tw__heart_animation_detail_60fps_00048 = 0x7f080179;
    public static final int tw__heart_animation_detail_60fps_00049 = 0x7f08017a;
    public static final int tw__heart_animation_detail_60fps_00050 = 0x7f08017b;
    public static final int tw__heart_animation_detail_60fps_00051 = 0x7f08017c;
    public static final int tw__heart_animation_detail_60fps_00052 = 0x7f08017d;
    public static final int tw__heart_animation_detail_60fps_00053 = 0x7f08017e;
    public static final int tw__heart_animation_detail_60fps_00054 = 0x7f08017f;
    public static final int tw__heart_animation_detail_60fps_00055 = 0x7f080180;
    public static final int tw__heart_animation_detail_60fps_00056 = 0x7f080181;
    public static final int tw__heart_animation_detail_60fps_00057 = 0x7f080182;
    public static final int tw__heart_animation_detail_60fps_00058 = 0x7f080183;
    /**
     * This is the last frame of the run: 0x7f080149 + 59 = 0x7f080184. The next constant starts
     * again at 0x7f080185.
     */
    public static final int tw__heart_animation_detail_60fps_00059 = 0x7f080184;
    public static final int tw__ic_gif_badge = 0x7f080185;
    public static final int tw__ic_inline_share = 0x7f080186;
    public static final int tw__ic_logo_blue = 0x7f080187;
    public static final int tw__ic_logo_default = 0x7f080188;
    public static final int tw__ic_logo_white = 0x7f080189;
    public static final int tw__ic_play_default = 0x7f08018a;
    public static final int tw__ic_play_pressed = 0x7f08018b;
    public static final int tw__ic_retweet_dark = 0x7f08018c;
    public static final int tw__ic_retweet_light = 0x7f08018d;
    public static final int tw__ic_seekbar_bg = 0x7f08018e;
    public static final int tw__ic_seekbar_progress_bg = 0x7f08018f;
    public static final int tw__ic_seekbar_secondary_bg = 0x7f080190;
    public static final int tw__ic_tweet_photo_error_dark = 0x7f080191;
    public static final int tw__ic_tweet_photo_error_light = 0x7f080192;
    public static final int tw__ic_tweet_verified = 0x7f080193;
    public static final int tw__ic_video_pause = 0x7f080194;
    public static final int tw__ic_video_pause_pressed = 0x7f080195;
    public static final int tw__ic_video_play = 0x7f080196;
    public static final int tw__ic_video_play_pressed = 0x7f080197;
    public static final int tw__ic_video_replay = 0x7f080198;
    public static final int tw__ic_video_replay_pressed = 0x7f080199;
    public static final int tw__ic_vine_badge = 0x7f08019a;
    public static final int tw__like_action = 0x7f08019b;
    public static final int tw__login_btn = 0x7f08019c;
    public static final int tw__login_btn_default = 0x7f08019d;
    public static final int tw__login_btn_disabled = 0x7f08019e;
    public static final int tw__login_btn_pressed = 0x7f08019f;
    public static final int tw__player_overlay = 0x7f0801a0;
    public static final int tw__quote_tweet_border = 0x7f0801a1;
    public static final int tw__seekbar_thumb = 0x7f0801a2;
    public static final int tw__share_action = 0x7f0801a3;
    public static final int tw__video_pause_btn = 0x7f0801a4;
    public static final int tw__video_play_btn = 0x7f0801a5;
    public static final int tw__video_replay_btn = 0x7f0801a6;
    public static final int tw__video_seekbar = 0x7f0801a7;
    public static final int tw__vine_badge = 0x7f0801a8;
    /**
     * These three names end in 0, 1 and 2 and hold consecutive values from 0x7f0801a9. So here,
     * unlike in earlier cases, the suffix n does give the value as 0x7f0801a9 + n, for n from 0 to
     * 2.
     */
    public static final int twitter_0 = 0x7f0801a9;
    public static final int twitter_1 = 0x7f0801aa;
    public static final int twitter_2 = 0x7f0801ab;
    /**
     * 0x7f0801ac, between twitter_2 at 0x7f0801ab and this constant at 0x7f0801ad, is held by
     * unselected_tab_ripple in the later group.
     */
    public static final int upper_rounded_white_background = 0x7f0801ad;
    public static final int whatsapp_how_to_work_background = 0x7f0801ae;
    public static final int whatsapp_status = 0x7f0801af;
    public static final int whatsapp_step_background = 0x7f0801b0;
    /**
     * This is the highest value in the class, 0x7f0801b1. No constant in either group has a larger
     * entry index.
     */
    public static final int white_radius = 0x7f0801b1;

    /**
     * The second group repeats the pattern of the first: names in alphabetical order, values
     * rising. Its values, however, sit between values of the first group, so the class as a whole
     * is in value order in neither place. Looking up which name owns an ID means searching both
     * groups. A new constant may go in either group as long as its value is unused in both.
     */
    public static final int ic_cartoon_photo_editor = 0x7f0800a8;
    public static final int ic_cellular = 0x7f0800a9;
    /**
     * This holds 0x7f0800ab, which lies between ic_check_circle_24px and ic_clear_24px in the
     * first group, in both value and name order.
     */
    public static final int ic_clear = 0x7f0800ab;
    public static final int ic_dailymotion = 0x7f0800b3;
    public static final int ic_enter = 0x7f0800bc;
    /**
     * Values in this group skip whatever the first group holds. For example, 0x7f0800bc here is
     * followed by 0x7f0800be, because 0x7f0800bd belongs to ic_exposure_24px in the first group.
     */
    public static final int ic_facebook = 0x7f0800be;
    public static final int ic_internet = 0x7f0800c9;
    public static final int ic_ishot = 0x7f0800ca;
    /**
     * This one sits between ic_list_options at 0x7f0800d0 and ic_magic_black_24dp at 0x7f0800d2 in
     * the first group.
     */
    public static final int ic_logo = 0x7f0800d1;
    public static final int ic_neon_art = 0x7f0800d9;
    public static final int ic_photo_background_changer = 0x7f0800e2;
    public static final int ic_refresh = 0x7f0800ea;
    public static final int ic_sticker_maker = 0x7f0800f4;
    public static final int ic_toonapp = 0x7f0800fd;
    public static final int ic_vimeo = 0x7f080101;
    public static final int ic_wifi = 0x7f080103;
    /**
     * This is the only name in this group outside the ic_ prefix before the tab and sub names. Its
     * value, 0x7f080107, lies just below material_cursor_drawable at 0x7f080108 in the first
     * group.
     */
    public static final int main = 0x7f080107;
    public static final int selected_tab_ripple = 0x7f080130;
    /**
     * sub1 through sub4 take the consecutive values 0x7f080138 to 0x7f08013b. Like twitter_0 to
     * twitter_2, the number in the name lines up with the value: subn is 0x7f080137 + n, so sub4
     * is 0x7f080137 + 4 = 0x7f08013b.
     */
    public static final int sub1 = 0x7f080138;
    public static final int sub2 = 0x7f080139;
    public static final int sub3 = 0x7f08013a;
    public static final int sub4 = 0x7f08013b;
    /**
     * This is the highest value in this group, 0x7f0801ac. It lies between twitter_2 and
     * upper_rounded_white_background in the first group.
     */
    public static final int unselected_tab_ripple = 0x7f0801ac;
}
