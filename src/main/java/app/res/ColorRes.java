/*
 * Holds named int values, one per field, that other code reads by field name, such as
 * ColorRes.white. The class is abstract but declares no abstract methods, so it can't be
 * instantiated and serves only as a holder. The fields are set in declaration order when the class
 * is first initialized, on first access to any field.
 */
package app.res;

public abstract class ColorRes {

    /**
     * Fields are public static but not final, so any code can reassign them and every later reader
     * sees the new value. They are also not compile-time constants, so they can't serve as switch
     * case labels or annotation arguments, and readers get the current value rather than one
     * copied in at build.
     */
    public static int white = 2131100655;
    /**
     * grey and greyLight differ in value (2131099913 vs 2131099914), as do gray_variant and
     * light_gray further down. Pick by exact spelling, since grey and gray are separate names.
     */
    public static int grey = 2131099913;
    public static int gray_variant = 2131099905;
    public static int imageBack = 2131099918;
    public static int tsp_color_accent = 2131100650;
    public static int dusk_yellow = 2131099884;
    public static int facebook_blue = 2131099896;
    public static int google_pay = 2131099900;
    public static int paytm_dark_blue = 2131100593;
    public static int phonepe = 2131100594;
    /**
     * colorPrimary (2131099721) and the snake-case color_primary (2131099736) are distinct fields
     * with distinct values. The same holds for colorAccent and color_accent and the Dark and Light
     * pairs, so renaming from one style to the other changes the value read.
     */
    public static int colorPrimary = 2131099721;
    public static int colorPrimaryDark = 2131099722;
    public static int colorPrimaryLight = 2131099723;
    public static int colorAccent = 2131099720;
    public static int backBlueHighlight = 2131099683;
    public static int tsp = 2131100647;
    public static int tsp_black = 2131100648;
    public static int tsp_black_dart = 2131100649;
    public static int neutral = 2131100582;
    public static int neutralDark = 2131100583;
    public static int neutralNew = 2131100584;
    public static int neutralNewFifty = 2131100585;
    public static int nonWhite = 2131100586;
    public static int greyLight = 2131099914;
    public static int green_rating = 2131099909;
    public static int menu_background_grey = 2131100524;
    public static int cancel_button_tint = 2131099715;
    public static int dusk_yellow_dark = 2131099885;
    public static int colorthird = 2131099742;
    public static int transparent_dark = 2131100646;
    public static int green_new = 2131099908;
    public static int red_100 = 2131100607;
    public static int red_600 = 2131100608;
    public static int green_100 = 2131099906;
    public static int green_600 = 2131099907;
    public static int green_super_light = 2131099910;
    public static int transparent = 2131100645;
    /**
     * light_grey (2131099924) and light_gray (2131099922) are two separate fields despite sounding
     * alike.
     */
    public static int light_grey = 2131099924;
    public static int darkModeBackground = 2131099835;
    /**
     * divider, divider_color and its light variants are each a separate value, not one shared
     * value.
     */
    public static int divider = 2131099878;
    public static int divider_color = 2131099879;
    public static int divider_color_light = 2131099880;
    public static int background = 2131099685;
    public static int color_primary_w_alpha = 2131099740;
    public static int color_primary_dark = 2131099737;
    public static int color_primary_light = 2131099738;
    public static int color_accent = 2131099728;
    public static int color_primary = 2131099736;
    public static int color_accent_light = 2131099730;
    public static int color_accent_dark = 2131099729;
    public static int amber = 2131099676;
    public static int red = 2131100606;
    public static int color_green_light = 2131099735;
    public static int amber_orange = 2131099680;
    public static int color_primary_super_light = 2131099739;
    public static int amber_one_light = 2131099679;
    public static int color_accent_super_light = 2131099731;
    public static int color_gradient_login = 2131099734;
    public static int shimmer = 2131100619;
    public static int color_error = 2131099733;
    public static int purple = 2131100605;
    public static int amber_light = 2131099677;
    public static int color_blue_light = 2131099732;
    public static int amber_light_2 = 2131099678;
    public static int colorPrimaryTextDark = 2131099724;
    public static int track_tints = 2131100644;
    public static int divider_color_super_light = 2131099882;
    public static int divider_color_super_duper_light = 2131099881;
    public static int bottom = 2131099699;
    public static int black = 2131099690;
    public static int colorSecondary = 2131099725;
    public static int search_bg = 2131100611;
    public static int text_color_secondary = 2131100640;
    public static int text_color_primary = 2131100639;
    public static int message_bubble_grey = 2131100525;
    public static int online_green = 2131100591;
    public static int secondaryTextColor = 2131100612;
    public static int colorSecondaryLight = 2131099726;
    public static int color_tint_bank = 2131099741;
    public static int iconColor = 2131099917;
    public static int green_verified_dark = 2131099912;
    public static int warnColor = 2131100654;
    public static int green_verified = 2131099911;
    public static int primaryTextColor = 2131100596;
    public static int selection_chip_color = 2131100617;
    public static int selection_chip_text_color = 2131100618;
    public static int insta_red = 2131099920;
    public static int file_icon = 2131099897;
    public static int yellowColor = 2131100659;
    public static int counter_background = 2131099834;
    public static int light_black = 2131099921;
    public static int light_gray = 2131099922;
    public static int nav_text_color_selector = 2131100581;
    public static int subTitleColor = 2131100620;
    /**
     * textColorWhite (2131100638) is a different value from white (2131100655).
     */
    public static int textColorWhite = 2131100638;

}
