package app.web

import android.os.Bundle

/** Receives the result of a web redirect: its extras, or null when it failed. */
fun interface RedirectCallback {
    fun onResult(result: Bundle?)
}
