package accessibility

import android.view.View

/*
 * Library-internal types that DelegatingHandler names from this package (ViewCommand); see DelegatingHandlerGlue.kt.
 */

interface ViewCommand {
    fun moveToPreviousPage(view: View): Boolean
}
