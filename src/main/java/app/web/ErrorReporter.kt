package app.web

import android.util.Log

/** Reports an error that the redirect page caught, to the device log. */
object ErrorReporter {
    @JvmStatic
    fun report(error: Throwable) {
        Log.e("ErrorReporter", error.message, error)
    }
}
