package app.res;

/**
 * The resource holders of this package under the one name that callers import: each nested class
 * is one of the holders (several under a second name), so its ids are read through it unchanged.
 */
public final class AppResources {
    public abstract static class ViewIds extends app.res.ViewIds {}
    public abstract static class IdResources extends app.res.ViewIds {}
    public abstract static class Ids extends app.res.ViewIds {}
    public abstract static class DrawableResources extends app.res.DrawableResources {}
    public abstract static class Drawables extends app.res.DrawableResources {}
    public abstract static class ColorRes extends app.res.ColorRes {}
    public abstract static class ColorIds extends app.res.ColorRes {}
    public abstract static class Colors extends app.res.ColorRes {}
    public abstract static class LayoutIds extends app.res.LayoutIds {}
    public abstract static class LayoutResources extends app.res.LayoutIds {}
    public abstract static class StringIds extends app.res.StringIds {}
    public abstract static class StringRes extends app.res.StringIds {}
    public abstract static class FontRes extends app.res.FontRes {}
    public abstract static class StyleableIds extends app.res.StyleableIds {}
    public abstract static class StyleIds extends app.res.StyleIds {}
    public abstract static class MenuIds extends app.res.MenuIds {}
    public abstract static class RawIds extends app.res.RawIds {}

    // Layouts that the cart's sheet listeners read from this class directly.
    public static int bottomsheet_add_margin_cod = app.res.LayoutIds.bottomsheet_add_margin_cod;
    public static int bottomsheet_edittext = app.res.LayoutIds.bottomsheet_edittext;
    public static int bottomsheet_recyclerview = app.res.LayoutIds.bottomsheet_recyclerview;
    public static int offer_applied_bottomsheet = app.res.LayoutIds.offer_applied_bottomsheet;
    public static int replace_item_bottomsheet = app.res.LayoutIds.replace_item_bottomsheet;
    // The drawable that the chat's audio playback completion reads from this class directly.
    public static int ic_play_arrow_black_24dp = app.res.DrawableResources.ic_play_arrow_black_24dp;
}
