package viewfilter

import android.view.View
import android.widget.EditText

/*
 * Library-internal types that CallbackRunner names from this package (ViewFilter); see CallbackRunnerGlue.kt.
 */

object ViewFilter {
    /** Text fields are never indexed, so what a user types stays out of the events. */
    fun isIgnored(view: View): Boolean = view is EditText
}
