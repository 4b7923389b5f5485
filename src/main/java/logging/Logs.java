/*
 * Writes warnings to the Android log under the tag LOTTIE.
 */
package logging;

import android.util.Log;

/** Lottie's log. */
public final class Logs {
    private Logs() {
    }

    public static void warning(String message) {
        Log.w("LOTTIE", message);
    }
}
