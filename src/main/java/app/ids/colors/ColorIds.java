/*
 * Publishes named int ids, one per color name, as public static fields that other classes read
 * directly; there are no methods and no other state. Values rise strictly down the list, and the
 * list follows the text order of the names. The values are not contiguous, so each id must be
 * taken from its own field, not computed from a neighbour. Because the fields are not final, any
 * class can reassign one at run time, and every later reader sees the change.
 */
package app.ids.colors;

/**
 * Declared abstract with no members besides the fields, so it cannot be created with new; all
 * access goes through the static fields.
 */
public abstract class ColorIds {
    /**
     * Not final, so these are not compile-time constants. They cannot serve as switch case labels,
     * and callers read the current field value at run time rather than a copy fixed when they were
     * compiled.
     */
    public static int abc_background_cache_hint_selector_material_dark = 2131099648;
    public static int abc_background_cache_hint_selector_material_light = 2131099649;
    public static int abc_btn_colored_borderless_text_material = 2131099650;
    public static int abc_btn_colored_text_material = 2131099651;
    public static int abc_color_highlight_material = 2131099652;
    public static int abc_decor_view_status_guard = 2131099653;
    public static int abc_decor_view_status_guard_light = 2131099654;
    public static int abc_hint_foreground_material_dark = 2131099655;
    public static int abc_hint_foreground_material_light = 2131099656;
    public static int abc_primary_text_disable_only_material_dark = 2131099657;
    public static int abc_primary_text_disable_only_material_light = 2131099658;
    public static int abc_primary_text_material_dark = 2131099659;
    public static int abc_primary_text_material_light = 2131099660;
    public static int abc_search_url_text = 2131099661;
    public static int abc_search_url_text_normal = 2131099662;
    public static int abc_search_url_text_pressed = 2131099663;
    public static int abc_search_url_text_selected = 2131099664;
    public static int abc_secondary_text_material_dark = 2131099665;
    public static int abc_secondary_text_material_light = 2131099666;
    public static int abc_tint_btn_checkable = 2131099667;
    public static int abc_tint_default = 2131099668;
    public static int abc_tint_edittext = 2131099669;
    public static int abc_tint_seek_thumb = 2131099670;
    public static int abc_tint_spinner = 2131099671;
    public static int abc_tint_switch_track = 2131099672;
    /**
     * The dark and light accent entries sit next to each other, 2131099673 then 2131099674, yet
     * they are two separate ids.
     */
    public static int accent_material_dark = 2131099673;
    public static int accent_material_light = 2131099674;
    /**
     * Values jump here from 2131099674 to 2131099681, a step of 7, so sequential numbering cannot
     * be assumed across groups.
     */
    public static int androidx_core_ripple_material_light = 2131099681;
    public static int androidx_core_secondary_text_default_material_light = 2131099682;
    public static int background_floating_material_dark = 2131099686;
    public static int background_floating_material_light = 2131099687;
    public static int background_material_dark = 2131099688;
    public static int background_material_light = 2131099689;
    public static int black = 2131099690;
    /**
     * black54_disable (2131099691) and black_54 (2131099696) are different ids despite their
     * similar names.
     */
    public static int black54_disable = 2131099691;
    public static int black87_disable = 2131099692;
    public static int black_20 = 2131099693;
    /**
     * black_30 is 2131099695, two above black_20's 2131099693, so the numbers inside these names
     * do not predict the values.
     */
    public static int black_30 = 2131099695;
    public static int black_54 = 2131099696;
    public static int black_87 = 2131099697;
    public static int bright_foreground_disabled_material_dark = 2131099700;
    public static int bright_foreground_disabled_material_light = 2131099701;
    public static int bright_foreground_inverse_material_dark = 2131099702;
    public static int bright_foreground_inverse_material_light = 2131099703;
    public static int bright_foreground_material_dark = 2131099704;
    public static int bright_foreground_material_light = 2131099705;
    public static int button_material_dark = 2131099711;
    public static int button_material_light = 2131099712;
    public static int cardview_dark_background = 2131099716;
    public static int cardview_light_background = 2131099717;
    public static int cardview_shadow_end_color = 2131099718;
    public static int cardview_shadow_start_color = 2131099719;
    /**
     * A gap of 117 comes before this entry: cardview_shadow_start_color is 2131099719 and this is
     * 2131099836.
     */
    public static int design_bottom_navigation_shadow_color = 2131099836;
    public static int design_box_stroke_color = 2131099837;
    /**
     * The thirteen design_dark_default_color_ fields run from 2131099838 to 2131099850. The
     * design_default_color_ fields below repeat the same suffixes in the same order from
     * 2131099851, so each dark id is exactly 13 below its counterpart:
     * design_dark_default_color_primary 2131099845 + 13 = 2131099858, the value of
     * design_default_color_primary.
     */
    public static int design_dark_default_color_background = 2131099838;
    public static int design_dark_default_color_error = 2131099839;
    public static int design_dark_default_color_on_background = 2131099840;
    public static int design_dark_default_color_on_error = 2131099841;
    public static int design_dark_default_color_on_primary = 2131099842;
    public static int design_dark_default_color_on_secondary = 2131099843;
    public static int design_dark_default_color_on_surface = 2131099844;
    public static int design_dark_default_color_primary = 2131099845;
    public static int design_dark_default_color_primary_dark = 2131099846;
    public static int design_dark_default_color_primary_variant = 2131099847;
    public static int design_dark_default_color_secondary = 2131099848;
    public static int design_dark_default_color_secondary_variant = 2131099849;
    public static int design_dark_default_color_surface = 2131099850;
    public static int design_default_color_background = 2131099851;
    public static int design_default_color_error = 2131099852;
    public static int design_default_color_on_background = 2131099853;
    public static int design_default_color_on_error = 2131099854;
    public static int design_default_color_on_primary = 2131099855;
    public static int design_default_color_on_secondary = 2131099856;
    public static int design_default_color_on_surface = 2131099857;
    public static int design_default_color_primary = 2131099858;
    public static int design_default_color_primary_dark = 2131099859;
    public static int design_default_color_primary_variant = 2131099860;
    public static int design_default_color_secondary = 2131099861;
    public static int design_default_color_secondary_variant = 2131099862;
    public static int design_default_color_surface = 2131099863;
    public static int design_error = 2131099864;
    public static int design_fab_shadow_end_color = 2131099865;
    public static int design_fab_shadow_mid_color = 2131099866;
    public static int design_fab_shadow_start_color = 2131099867;
    public static int design_fab_stroke_end_inner_color = 2131099868;
    public static int design_fab_stroke_end_outer_color = 2131099869;
    public static int design_fab_stroke_top_inner_color = 2131099870;
    public static int design_fab_stroke_top_outer_color = 2131099871;
    public static int design_icon_tint = 2131099872;
    public static int design_snackbar_background_color = 2131099873;
    public static int dim_foreground_disabled_material_dark = 2131099874;
    public static int dim_foreground_disabled_material_light = 2131099875;
    public static int dim_foreground_material_dark = 2131099876;
    public static int dim_foreground_material_light = 2131099877;
    /**
     * Values skip from 2131099877 to 2131099886 here.
     */
    public static int error_color_material_dark = 2131099886;
    public static int error_color_material_light = 2131099887;
    public static int foreground_material_dark = 2131099898;
    public static int foreground_material_light = 2131099899;
    public static int highlighted_text_material_dark = 2131099915;
    public static int highlighted_text_material_light = 2131099916;
    /**
     * The largest gap in the list, 444, falls between highlighted_text_material_light (2131099916)
     * and material_blue_grey_800 (2131100360).
     */
    public static int material_blue_grey_800 = 2131100360;
    public static int material_blue_grey_900 = 2131100361;
    public static int material_blue_grey_950 = 2131100362;
    /**
     * 2131100363 is skipped between material_blue_grey_950 and material_deep_teal_200.
     */
    public static int material_deep_teal_200 = 2131100364;
    public static int material_deep_teal_500 = 2131100365;
    public static int material_grey_100 = 2131100440;
    public static int material_grey_300 = 2131100441;
    /**
     * material_grey_50 falls between grey_300 and grey_600 because ordering follows the text of
     * the name, where 50 sorts after 300, not the numeric shade.
     */
    public static int material_grey_50 = 2131100442;
    public static int material_grey_600 = 2131100443;
    public static int material_grey_800 = 2131100444;
    public static int material_grey_850 = 2131100445;
    public static int material_grey_900 = 2131100446;
    /**
     * Fields with this prefix run from 2131100526 to 2131100580 with skips. For example,
     * 2131100534 lies between mtrl_btn_transparent_bg_color and mtrl_calendar_selected_range and
     * is assigned to no field.
     */
    public static int mtrl_btn_bg_color_selector = 2131100526;
    public static int mtrl_btn_ripple_color = 2131100527;
    public static int mtrl_btn_stroke_color_selector = 2131100528;
    public static int mtrl_btn_text_btn_bg_color_selector = 2131100529;
    public static int mtrl_btn_text_btn_ripple_color = 2131100530;
    public static int mtrl_btn_text_color_disabled = 2131100531;
    public static int mtrl_btn_text_color_selector = 2131100532;
    public static int mtrl_btn_transparent_bg_color = 2131100533;
    public static int mtrl_calendar_selected_range = 2131100535;
    public static int mtrl_card_view_foreground = 2131100536;
    public static int mtrl_card_view_ripple = 2131100537;
    public static int mtrl_chip_background_color = 2131100538;
    public static int mtrl_chip_close_icon_tint = 2131100539;
    public static int mtrl_chip_surface_color = 2131100540;
    public static int mtrl_chip_text_color = 2131100541;
    public static int mtrl_choice_chip_background_color = 2131100542;
    public static int mtrl_choice_chip_ripple_color = 2131100543;
    public static int mtrl_choice_chip_text_color = 2131100544;
    public static int mtrl_error = 2131100545;
    /**
     * Two values, 2131100546 and 2131100547, are skipped between mtrl_error and this entry.
     */
    public static int mtrl_fab_ripple_color = 2131100548;
    public static int mtrl_filled_background_color = 2131100549;
    public static int mtrl_filled_icon_tint = 2131100550;
    public static int mtrl_filled_stroke_color = 2131100551;
    public static int mtrl_indicator_text_color = 2131100552;
    public static int mtrl_navigation_item_background_color = 2131100557;
    public static int mtrl_navigation_item_icon_tint = 2131100558;
    public static int mtrl_navigation_item_text_color = 2131100559;
    public static int mtrl_outlined_icon_tint = 2131100562;
    public static int mtrl_outlined_stroke_color = 2131100563;
    public static int mtrl_popupmenu_overlay_color = 2131100564;
    public static int mtrl_scrim_color = 2131100565;
    public static int mtrl_tabs_colored_ripple_color = 2131100570;
    public static int mtrl_tabs_icon_color_selector = 2131100571;
    public static int mtrl_tabs_icon_color_selector_colored = 2131100572;
    public static int mtrl_tabs_legacy_text_color_selector = 2131100573;
    public static int mtrl_tabs_ripple_color = 2131100574;
    public static int mtrl_text_btn_text_color_selector = 2131100575;
    public static int mtrl_textinput_default_box_stroke_color = 2131100576;
    public static int mtrl_textinput_disabled_color = 2131100577;
    public static int mtrl_textinput_filled_box_default_background_color = 2131100578;
    public static int mtrl_textinput_focused_box_stroke_color = 2131100579;
    public static int mtrl_textinput_hovered_box_stroke_color = 2131100580;
    /**
     * Values jump from 2131100580 to 2131100588 at the start of the notification_ entries.
     */
    public static int notification_action_color_filter = 2131100588;
    public static int notification_icon_bg_color = 2131100589;
    public static int notification_material_background_media_default_color = 2131100590;
    public static int primary_dark_material_dark = 2131100597;
    public static int primary_dark_material_light = 2131100598;
    public static int primary_material_dark = 2131100599;
    public static int primary_material_light = 2131100600;
    public static int primary_text_default_material_dark = 2131100601;
    public static int primary_text_default_material_light = 2131100602;
    public static int primary_text_disabled_material_dark = 2131100603;
    public static int primary_text_disabled_material_light = 2131100604;
    public static int ripple_material_dark = 2131100609;
    public static int ripple_material_light = 2131100610;
    public static int secondary_text_default_material_dark = 2131100613;
    public static int secondary_text_default_material_light = 2131100614;
    public static int secondary_text_disabled_material_dark = 2131100615;
    public static int secondary_text_disabled_material_light = 2131100616;
    /**
     * The switch_thumb_ fields take six consecutive values, 2131100622 to 2131100627, each dark
     * entry directly below its light one.
     */
    public static int switch_thumb_disabled_material_dark = 2131100622;
    public static int switch_thumb_disabled_material_light = 2131100623;
    public static int switch_thumb_material_dark = 2131100624;
    public static int switch_thumb_material_light = 2131100625;
    public static int switch_thumb_normal_material_dark = 2131100626;
    public static int switch_thumb_normal_material_light = 2131100627;
    /**
     * The ted_image_picker_ group holds ten consecutive values, 2131100628 through 2131100637,
     * with no gaps.
     */
    public static int ted_image_picker_camera_background = 2131100628;
    public static int ted_image_picker_empty_selected_background = 2131100629;
    public static int ted_image_picker_primary = 2131100630;
    public static int ted_image_picker_primary_pressed = 2131100631;
    public static int ted_image_picker_scroller = 2131100632;
    public static int ted_image_picker_scroller_background = 2131100633;
    public static int ted_image_picker_selected_foreground = 2131100634;
    public static int ted_image_picker_selected_media_clear_background = 2131100635;
    public static int ted_image_picker_toolbar_background = 2131100636;
    public static int ted_image_picker_zoom_background = 2131100637;
    public static int tooltip_background_dark = 2131100642;
    public static int tooltip_background_light = 2131100643;
    /**
     * The txt_ entries occupy 2131100651 to 2131100653 in the text order dark, medium, white.
     */
    public static int txt_dark_gray = 2131100651;
    public static int txt_medium_gray = 2131100652;
    public static int txt_white_gray = 2131100653;
    /**
     * At 2131100655 this is the highest value declared; 2131100654 between it and txt_white_gray
     * is assigned to no field.
     */
    public static int white = 2131100655;
}
