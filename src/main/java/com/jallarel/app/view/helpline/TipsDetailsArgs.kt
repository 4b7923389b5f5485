package com.jallarel.app.view.helpline

import android.os.Bundle
import androidx.navigation.NavArgs

/** Navigation arguments of TipsDetailsFragment: the key of the tip category to show. */
data class TipsDetailsArgs(val screen: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TipsDetailsArgs {
            bundle.classLoader = TipsDetailsArgs::class.java.classLoader
            val screen = bundle.getString("screen")
                ?: throw IllegalArgumentException("Argument \"screen\" is missing and does not have an android:defaultValue")
            return TipsDetailsArgs(screen)
        }
    }
}
