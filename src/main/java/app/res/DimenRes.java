/*
 * Holds named int values as public, non-final static fields of an abstract holder class.
 */
package app.res;

public abstract class DimenRes {

    public static int activity_horizontal_margin = 2131165265;
    public static int activity_vertical_margin = 2131165266;
    public static int bottom_nav_icon_size = 2131165268;
    public static int default_corner_radius = 2131165299;
    /**
     * fourteen holds 2131165431, not 14, and twelve holds 2131166125, so neither is a literal
     * size.
     */
    public static int fourteen = 2131165431;
    public static int indicator_size = 2131165439;
    public static int message_corner_collapse_radius = 2131165875;
    public static int message_corner_radius = 2131165876;
    public static int name = 2131166075;
    public static int twelve = 2131166125;
}
