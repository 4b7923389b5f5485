package com.jallarel.app.view.login.intro

import android.util.Log

/**
 * Intro screen events. They are only logged, as no analytics service is rebuilt.
 */
object TrackingUtils {
    @JvmStatic
    fun reportWelcomeScreenClicked(button: String) {
        Log.d("TrackingUtils", "welcome screen clicked: $button")
    }
}
