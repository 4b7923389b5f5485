package menu

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder

/*
 * Library-internal types that DelegatingHandler names from this package (MenuModel, MenuCallback); see DelegatingHandlerGlue.kt.
 */

typealias MenuModel = MenuBuilder

interface MenuCallback {
    fun onMenuDismissed(b: MenuModel?) {}
    fun onNavItemSelected(menu: MenuModel?, item: MenuItem?): Boolean = false
}
