package app.binding.parts

import android.util.Log

object ReportUtils {
    /** Writes message to the debug log under the class name of source. */
    @JvmStatic
    fun log(source: Any, message: String) {
        Log.d(source.javaClass.simpleName, message)
    }
}
