/*
 * The menu-item counterpart of MainClickListener: kind picks the action. Kinds 0–2 open the cart,
 * notifications or chat, and kind 3 opens the groups sheet with the activity's myGroups. Every
 * branch returns true to mark the click handled.
 */
package app.nav

import android.view.MenuItem
import app.res.ViewIds
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils

class MainMenuItemListener(val activity: MainActivity, val kind: Int) :
    MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (kind){
            0 -> {
                ViewUtils.navigate(
                    activity.navHostController,
                    ViewIds.shoppingCartFragment
                )
                true
            }
            1 -> {
                ViewUtils.navigate(
                    activity.navHostController,
                    ViewIds.reSellerNotification
                )
                true
            }
            2 -> {
                ViewUtils.navigate(activity.navHostController, ViewIds.chatFragment)
                true
            }
            3 -> {
                activity.showMyGroupsSheet(activity.myGroups)
                true
            }
            else -> {
                // The fallback opens chat just like kind 2, but first sends the CHATMN tracking
                // event.
                activity.sendTrackingEvent("TLBAR", "CHATMN")
                ViewUtils.navigate(activity.navHostController, ViewIds.chatFragment)
                true
            }
        }
    }
}
