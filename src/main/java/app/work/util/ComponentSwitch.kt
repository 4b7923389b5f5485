package app.work.util

import android.content.Context
import androidx.work.impl.utils.PackageManagerHelper

/** Turns one of the app's manifest components on or off. */
object ComponentSwitch {
    @JvmStatic
    fun setEnabled(context: Context?, component: Class<*>, enabled: Boolean) {
        PackageManagerHelper.setComponentEnabled(context!!, component, enabled)
    }
}
