package nav

import android.view.MenuItem

/*
 * Library-internal types that DelegatingHandler names from this package (NavItemListener); see DelegatingHandlerGlue.kt.
 */

interface NavItemListener {
    fun onNavigationItemSelected(item: MenuItem?): Boolean
}
