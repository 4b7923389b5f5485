package transition

import android.view.View
import android.view.ViewGroup

/*
 * Library-internal types that DelegatingHandler names from this package (GhostViewApi); see DelegatingHandlerGlue.kt.
 */

interface GhostViewApi {
    fun setVisibility(value: Int) {}
    fun onChildAttached(parent: ViewGroup?, child: View?) {}
}
