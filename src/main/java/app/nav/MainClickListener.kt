/*
 * Handles clicks on MainActivity views, where the constructor's kind fixes which action each
 * instance performs. Drawer entries close the drawer and post a DelayedNavigation 350 ms later,
 * while toolbar and popup entries navigate at once through ViewUtils.navigate. Notification kinds
 * also consume the activity's pending notification or zero its unread count, state shared with the
 * activity and its homeViewModel.
 */
package app.nav

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.view.GravityCompat
import androidx.lifecycle.MutableLiveData
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.UserNotificationCount
import com.jallarel.app.model.source.local.entity.group.UserDataNotificationList
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.helpline.TipsFragment

// kind selects which action this listener performs
class MainClickListener (val activity: MainActivity, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind){
            0 -> {
                activity.binding.drawerLayout.closeDrawer(GravityCompat.START)
                // Click kind 0 maps to DelayedNavigation kind 1 (shared catalogs), and click kind
                // 1 below maps to kind 0 (helpline). The delay lets the drawer close first.
                Handler().postDelayed(DelayedNavigation(activity, 1), 350)
            }
            1 -> {
                activity.binding.drawerLayout.closeDrawer(GravityCompat.START)
                Handler().postDelayed(DelayedNavigation(activity, 0), 350)
            }
            2 -> {
                activity.binding.drawerLayout.closeDrawers()

                // The TipsFragment only carries the bundle: its arguments are what reach navigate,
                // so isTips is true here and false for kind 3 at the same destination.
                val args = Bundle()
                args.putBoolean("isTips", true)
                val fragment = TipsFragment()
                fragment.arguments = args
                ViewUtils.navigate(
                    activity.navHostController,
                    ViewIds.tipsFragment,
                    fragment.arguments
                )
            }
            3 -> {
                activity.binding.drawerLayout.closeDrawers()

                val args = Bundle()
                args.putBoolean("isTips", false)
                val fragment = TipsFragment()
                fragment.arguments = args
                ViewUtils.navigate(
                    activity.navHostController,
                    ViewIds.tipsFragment,
                    fragment.arguments
                )
            }
            4 -> {
                ViewUtils.navigate(
                    activity.navHostController,
                    ViewIds.reSellerNotification
                )
                val notifications: UserDataNotificationList? = activity.userDataNotifications
                // Reports the notification only if one is pending with an id, yet clears it and
                // hides the progress view in either case.
                if (notifications != null && notifications.notificationId != null) {
                    activity.homeViewModel.notifyDiscount(activity.userDataNotifications?.notificationId!!)
                }
                activity.userDataNotifications = null
                activity.isFirstRun = false
                activity.binding.notificationPopup.progressViewBinding.visibility = View.GONE
            }
            5 -> {
                // Unlike kind 4, this never navigates, and it does nothing at all without a
                // pending id.
                if (activity.userDataNotifications?.notificationId != null) {
                    activity.homeViewModel.notifyDiscount(activity.userDataNotifications?.notificationId!!)
                    activity.userDataNotifications = null
                    activity.isFirstRun = false
                    activity.binding.notificationPopup.progressViewBinding.visibility = View.GONE
                }
            }
            6 -> {
                activity.sendTrackingEvent("TLBAR", "NOTIMN")
                ViewUtils.navigate(
                    activity.navHostController,
                    ViewIds.reSellerNotification
                )
                // Zeroes the local count and posts UserNotificationCount(0, 0) through
                // discountState, which is cast to MutableLiveData so it can be written here.
                activity.notificationCount = 0
                (activity.homeViewModel.discountState as MutableLiveData<Any?>).postValue(UserNotificationCount(0, 0))
            }
            7 -> {
                // Kinds 7 and 10 both open the cart; only kind 7 sends a tracking event.
                activity.sendTrackingEvent("TLBAR", "CARTMN")
                ViewUtils.navigate(activity.navHostController, ViewIds.shoppingCartFragment)
            }
            8 -> {
                activity.binding.drawerLayout.closeDrawer(GravityCompat.START)
            }
            9 -> {
                activity.binding.drawerLayout.closeDrawer(GravityCompat.START)
                // Opens the profile screen after the same drawer delay.
                Handler().postDelayed(DelayedNavigation(activity, 2), 350)
            }
            10 -> {
                ViewUtils.navigate(activity.navHostController, ViewIds.shoppingCartFragment)

            }

            // Same as kind 6 but without the tracking event.
            11 -> {
                ViewUtils.navigate(
                    activity.navHostController,
                    ViewIds.reSellerNotification
                )
                activity.notificationCount = 0
                (activity.homeViewModel.discountState as MutableLiveData<Any?>).postValue(UserNotificationCount(0, 0))
            }
            else -> {
                // Any other kind opens chat.
                ViewUtils.navigate(activity.navHostController, ViewIds.chatFragment)
            }
        }
    }
}
