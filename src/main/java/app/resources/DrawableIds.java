/*
 * Maps drawable names to fixed int ids for use in code. Most fields are compile-time constants,
 * which the Java compiler copies into every class that reads them, so a changed value only takes
 * effect once those classes are recompiled. The seventeen ic_ fields declared first without a
 * value are blank finals set in the static block. They are not constant expressions, so they are
 * read at run time, their first use starts class initialization, and they cannot serve as switch
 * case labels.
 */
package app.resources;

public final class DrawableIds 
{
    /**
     * Each of these seventeen must be assigned exactly once in the static block, or the class does
     * not compile.
     */
    public static final int ic_magic_black_24dp;
    
    public static final int ic_pip_black_24dp;
    
    public static final int ic_sketch;
    
    public static final int ic_scrapbook;
    
    public static final int ic_dashboard_24px;
    
    public static final int ic_tonality_24px;
    
    public static final int ic_portrait_24px;
    
    public static final int ic_exposure_24px;
    
    public static final int ic_brightness_7_24px;
    
    public static final int ic_flare_24px;
    
    public static final int ic_tag_faces_24px;
    
    public static final int ic_text_fields_24px;
    
    public static final int ic_texture_24px;
    
    public static final int ic_compare_24px;
    
    public static final int ic_crop_24px;
    
    public static final int ic_crop_square_24px;
    
    public static final int ic_blur_circular_24px;



    /**
     * The 79 abc_ entries run without gaps from 2131230727 to 2131230805, rising by one per
     * declaration, so a name's position in this run fixes its value.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

    public static final int abc_action_bar_item_background_material = 2131230728;

    public static final int abc_btn_borderless_material = 2131230729;

    public static final int abc_btn_check_material = 2131230730;

    public static final int abc_btn_check_material_anim = 2131230731;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

    public static final int abc_btn_colored_material = 2131230734;

    public static final int abc_btn_default_mtrl_shape = 2131230735;

    public static final int abc_btn_radio_material = 2131230736;

    public static final int abc_btn_radio_material_anim = 2131230737;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;

    public static final int abc_cab_background_internal_bg = 2131230742;

    public static final int abc_cab_background_top_material = 2131230743;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;

    public static final int abc_control_background_material = 2131230745;

    public static final int abc_dialog_material_background = 2131230746;

    public static final int abc_edit_text_material = 2131230747;

    public static final int abc_ic_ab_back_material = 2131230748;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;

    public static final int abc_ic_clear_material = 2131230750;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;

    public static final int abc_ic_go_search_api_material = 2131230752;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;

    public static final int abc_ic_menu_overflow_material = 2131230755;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;

    public static final int abc_ic_search_api_material = 2131230759;

    public static final int abc_ic_voice_search_api_material = 2131230760;

    public static final int abc_item_background_holo_dark = 2131230761;

    public static final int abc_item_background_holo_light = 2131230762;

    public static final int abc_list_divider_material = 2131230763;

    public static final int abc_list_divider_mtrl_alpha = 2131230764;

    public static final int abc_list_focused_holo = 2131230765;

    public static final int abc_list_longpressed_holo = 2131230766;

    public static final int abc_list_pressed_holo_dark = 2131230767;

    public static final int abc_list_pressed_holo_light = 2131230768;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230769;

    public static final int abc_list_selector_background_transition_holo_light = 2131230770;

    public static final int abc_list_selector_disabled_holo_dark = 2131230771;

    public static final int abc_list_selector_disabled_holo_light = 2131230772;

    public static final int abc_list_selector_holo_dark = 2131230773;

    public static final int abc_list_selector_holo_light = 2131230774;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;

    public static final int abc_popup_background_mtrl_mult = 2131230776;

    public static final int abc_ratingbar_indicator_material = 2131230777;

    public static final int abc_ratingbar_material = 2131230778;

    public static final int abc_ratingbar_small_material = 2131230779;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230784;

    public static final int abc_seekbar_thumb_material = 2131230785;

    public static final int abc_seekbar_tick_mark_material = 2131230786;

    public static final int abc_seekbar_track_material = 2131230787;

    public static final int abc_spinner_mtrl_am_alpha = 2131230788;

    public static final int abc_spinner_textfield_background_material = 2131230789;

    public static final int abc_star_black_48dp = 2131230790;

    public static final int abc_star_half_black_48dp = 2131230791;

    public static final int abc_switch_thumb_material = 2131230792;

    public static final int abc_switch_track_mtrl_alpha = 2131230793;

    public static final int abc_tab_indicator_material = 2131230794;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;

    public static final int abc_text_cursor_material = 2131230796;

    public static final int abc_text_select_handle_left_mtrl = 2131230797;

    public static final int abc_text_select_handle_middle_mtrl = 2131230798;

    public static final int abc_text_select_handle_right_mtrl = 2131230799;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;

    public static final int abc_textfield_default_mtrl_alpha = 2131230801;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;

    public static final int abc_textfield_search_material = 2131230804;

    public static final int abc_vector_test = 2131230805;

    /**
     * From here the values keep rising with declaration order but skip numbers; for example,
     * 2131230806 to 2131230809 and 2131230816 to 2131230817 are held by no field in this class.
     */
    public static final int adbadge = 2131230810;

    public static final int adbadge_dialog = 2131230811;

    public static final int avd_hide_password = 2131230812;

    public static final int avd_show_password = 2131230813;

    public static final int background_dialog_dark = 2131230814;

    public static final int background_dialog_light = 2131230815;

    /**
     * The bg_ run has holes too: 2131230820, 2131230825 and 2131230826 are skipped between its
     * entries.
     */
    public static final int bg_button_update_app = 2131230818;

    public static final int bg_button_update_later = 2131230819;

    public static final int bg_continue_editing = 2131230821;

    public static final int bg_continue_editing_action_item = 2131230822;

    public static final int bg_countdown_circle = 2131230823;

    public static final int bg_pro_white = 2131230824;

    public static final int bg_save_to_gallery = 2131230827;

    /**
     * The four checkbox ids from 2131230828 to 2131230831 are consecutive. So are the four radio
     * ids from 2131230833 to 2131230836, which follow after 2131230832 is skipped.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230828;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230829;

    public static final int btn_checkbox_unchecked_mtrl = 2131230830;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230831;

    public static final int btn_radio_off_mtrl = 2131230833;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230834;

    public static final int btn_radio_on_mtrl = 2131230835;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230836;

    /**
     * button_pro at 2131230838 is followed by a jump of 23 to the first design_ id, 2131230861.
     */
    public static final int button_pro = 2131230838;

    /**
     * The six design_ ids run from 2131230861 to 2131230866 without gaps.
     */
    public static final int design_bottom_navigation_item_background = 2131230861;

    public static final int design_fab_background = 2131230862;

    public static final int design_ic_visibility = 2131230863;

    public static final int design_ic_visibility_off = 2131230864;

    public static final int design_password_eye = 2131230865;

    public static final int design_snackbar_background = 2131230866;

    public static final int exit_ad_border_bg = 2131230867;

    /**
     * These ic_ values interleave with the block-set ones. For example, ic_check_circle_24px at
     * 2131230890 sits between ic_brightness_7_24px at 2131230886 and ic_compare_24px at
     * 2131230895, so listing every id in numeric order needs both groups merged.
     */
    public static final int ic_check_circle_24px = 2131230890;

    public static final int ic_clear_24px = 2131230892;

    public static final int ic_clock_black_24dp = 2131230893;

    public static final int ic_diamond = 2131230903;

    public static final int ic_edit_24px = 2131230906;

    public static final int ic_gesture_24px = 2131230915;

    public static final int ic_keyboard_black_24dp = 2131230923;

    public static final int ic_launcher = 2131230925;

    public static final int ic_mtrl_checked_circle = 2131230932;

    public static final int ic_mtrl_chip_checked_black = 2131230933;

    public static final int ic_mtrl_chip_checked_circle = 2131230934;

    public static final int ic_mtrl_chip_close_circle = 2131230935;

    public static final int ic_open_camera = 2131230941;

    public static final int ic_open_gallery = 2131230942;

    public static final int ic_save_24px = 2131230956;

    /**
     * The ten material_ ids are consecutive from 2131230984 to 2131230993.
     */
    public static final int material_cursor_drawable = 2131230984;

    public static final int material_ic_calendar_black_24dp = 2131230985;

    public static final int material_ic_clear_black_24dp = 2131230986;

    public static final int material_ic_edit_black_24dp = 2131230987;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131230988;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131230989;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131230990;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131230991;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131230992;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131230993;

    /**
     * The mtrl_ entries continue from 2131230995 to 2131231003, after 2131230994 is skipped.
     */
    public static final int mtrl_dialog_background = 2131230995;

    public static final int mtrl_dropdown_arrow = 2131230996;

    public static final int mtrl_ic_arrow_drop_down = 2131230997;

    public static final int mtrl_ic_arrow_drop_up = 2131230998;

    public static final int mtrl_ic_cancel = 2131230999;

    public static final int mtrl_ic_error = 2131231000;

    public static final int mtrl_popupmenu_background = 2131231001;

    public static final int mtrl_popupmenu_background_dark = 2131231002;

    public static final int mtrl_tabs_default_indicator = 2131231003;

    /**
     * native_ad_border_bg through notify_panel_notification_icon_bg form one unbroken sequence
     * from 2131231004 to 2131231017.
     */
    public static final int native_ad_border_bg = 2131231004;

    public static final int navigation_empty_icon = 2131231005;

    public static final int notification_action_background = 2131231006;

    public static final int notification_bg = 2131231007;

    public static final int notification_bg_low = 2131231008;

    public static final int notification_bg_low_normal = 2131231009;

    public static final int notification_bg_low_pressed = 2131231010;

    public static final int notification_bg_normal = 2131231011;

    public static final int notification_bg_normal_pressed = 2131231012;

    public static final int notification_icon_background = 2131231013;

    public static final int notification_template_icon_bg = 2131231014;

    public static final int notification_template_icon_low_bg = 2131231015;

    public static final int notification_tile_bg = 2131231016;

    public static final int notify_panel_notification_icon_bg = 2131231017;

    /**
     * The last entries skip again: no field uses 2131231018 to 2131231024, 2131231028, or
     * 2131231031 to 2131231036.
     */
    public static final int selector_text_view_bg = 2131231025;

    public static final int shape_dialog_indicator_dark = 2131231026;

    public static final int shape_dialog_indicator_light = 2131231027;

    public static final int square_eraser = 2131231029;

    public static final int square_music_note = 2131231030;

    public static final int test_custom_background = 2131231037;

    public static final int tooltip_frame_dark = 2131231038;

    public static final int tooltip_frame_light = 2131231039;

    /**
     * Runs once at class initialization, when the constant fields already hold their values. The
     * assignments go in ascending value order, which here is also alphabetical, and none of the
     * values repeats a constant declared above.
     */
    static
    {
        ic_blur_circular_24px = 2131230884;
        ic_brightness_7_24px = 2131230886;
        ic_compare_24px = 2131230895;
        ic_crop_24px = 2131230897;
        ic_crop_square_24px = 2131230898;
        ic_dashboard_24px = 2131230900;
        ic_exposure_24px = 2131230909;
        ic_flare_24px = 2131230911;
        ic_magic_black_24dp = 2131230930;
        ic_pip_black_24dp = 2131230948;
        ic_portrait_24px = 2131230951;
        ic_scrapbook = 2131230958;
        ic_sketch = 2131230963;
        ic_tag_faces_24px = 2131230966;
        ic_text_fields_24px = 2131230967;
        ic_texture_24px = 2131230968;
        ic_tonality_24px = 2131230972;
    }
}
