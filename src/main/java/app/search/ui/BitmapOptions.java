/*
 * Static helpers that write single fields of a BitmapFactory.Options: two clear output fields a
 * decode fills in, and two set or clear the preferred color space used for decoding.
 */
package app.search.ui;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public abstract class BitmapOptions {
    /**
     * Clearing the output fields before reuse keeps values from an earlier decode from being read
     * as the result of the next one.
     */
    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }
}
