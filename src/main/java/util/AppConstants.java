package util;

import com.google.android.exoplayer2.util.Util;

/** Search helpers over sorted arrays. */
public final class AppConstants {
    private AppConstants() {
    }

    /** Index of the first value above (or, inclusive, at) the given one; may be the array length. */
    public static int binarySearchCeil(long[] values, long value, boolean inclusive) {
        return Util.binarySearchCeil(values, value, inclusive, false);
    }
}
