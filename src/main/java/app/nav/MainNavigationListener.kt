/*
 * Adjusts the main activity's chrome each time the NavController reaches a new destination. It
 * first hides the soft keyboard. Then, based on the destination id, it sets the visibility of the
 * bottom navigation bar, toolbar and notification banner, along with the drawer lock mode. Some
 * destinations also post a DelayedNavigation to the main looper 100 ms later. The home destination
 * builds the notification banner text and click handlers from activity.userDataNotifications. Any
 * id without its own branch hides all three views and locks the drawer closed.
 */
package app.nav

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.view.View

import androidx.drawerlayout.widget.DrawerLayout

import com.jallarel.app.model.source.local.entity.UserStatus
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import util.StringFormatter
import app.res.FontRes
import app.res.ViewIds

class MainNavigationListener(val activity: MainActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Hide keyboard.
        val view = activity.currentFocus
        if (view != null) {
            MainActivity.hideKeyboard(view)
        }

        // These settings persist on the shared activity binding, so a branch that skips a view
        // leaves whatever the previous destination set.
        when (destination.id) {
            ViewIds.socialFragment -> {
                activity.binding.bottomNavigationView.visibility = View.VISIBLE
                activity.binding.toolbar.visibility = View.VISIBLE
                activity.binding.notificationBanner.bannerContainer.visibility = View.GONE
                activity.binding.drawerLayout.setDrawerLockMode(
                    DrawerLayout.LOCK_MODE_UNLOCKED
                )
            }
            ViewIds.orderFragment -> {
                // The DelayedNavigation is posted rather than run now, so it runs on the main
                // thread after this callback returns. Each destination passes a different integer
                // argument.
                Handler(Looper.getMainLooper()).postDelayed(DelayedNavigation(activity, 3), 100)
                activity.binding.bottomNavigationView.visibility = View.VISIBLE
                activity.binding.toolbar.visibility = View.GONE
                activity.binding.notificationBanner.bannerContainer.visibility = View.GONE
                activity.binding.drawerLayout.setDrawerLockMode(
                    DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                )
            }
            ViewIds.historyFragment -> {
                // New users, and owners whose status equals UserStatus.VERIFIED.value, see the
                // history screen without the bottom bar. Everyone else keeps the bar, and the
                // drawer is locked closed in both cases.
                if (activity.loginRepository.isNewUser || activity.accountRepository.getOwnerStatus() == UserStatus.VERIFIED.value){
                    activity.binding.bottomNavigationView.visibility = View.GONE
                    activity.binding.notificationBanner.bannerContainer.visibility = View.GONE
                    activity.binding.toolbar.visibility = View.GONE
                    activity.binding.drawerLayout.setDrawerLockMode(
                        DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                    )
                }else{
                    activity.binding.bottomNavigationView.visibility = View.VISIBLE
                    activity.binding.toolbar.visibility = View.GONE
                    activity.binding.notificationBanner.bannerContainer.visibility = View.GONE
                    activity.binding.drawerLayout.setDrawerLockMode(
                        DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                    )
                }

            }
            ViewIds.userAccountFragment -> {
                Handler(Looper.getMainLooper()).postDelayed(DelayedNavigation(activity, 4), 100)
                activity.binding.bottomNavigationView.visibility = View.VISIBLE
                activity.binding.toolbar.visibility = View.GONE
                activity.binding.notificationBanner.bannerContainer.visibility = View.GONE
                activity.binding.drawerLayout.setDrawerLockMode(
                    DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                )
            }
            ViewIds.searchFragment -> {
                Handler(Looper.getMainLooper()).postDelayed(DelayedNavigation(activity, 5), 100)
                activity.binding.bottomNavigationView.visibility = View.VISIBLE
                activity.binding.toolbar.visibility = View.GONE
                activity.binding.notificationBanner.bannerContainer.visibility = View.GONE
                activity.binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
            // Splash and chat show no chrome at all, the same as the fallback branch.
            ViewIds.splashFragment, ViewIds.chatFragment -> {
                activity.binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                activity.binding.bottomNavigationView.visibility = View.GONE
                activity.binding.toolbar.visibility = View.GONE
                activity.binding.notificationBanner.bannerContainer.visibility = View.GONE
            }
            // bottomNavigationView is not set here, so home keeps whatever bottom bar visibility
            // the previous destination left.
            ViewIds.homeFragment -> {
                activity.binding.toolbar.visibility = View.VISIBLE
                // The banner appears only when notification data exists and the activity's
                // showNotificationBanner flag is true. Otherwise it is hidden.
                if (activity.userDataNotifications != null && activity.showNotificationBanner) {
                    activity.binding.notificationBanner.bannerContainer.visibility = View.VISIBLE
                    val notificationType = activity.userDataNotifications?.notificationType
                    // Only the exact types CouponDiscount and GiftVoucher get their own wording.
                    // Any other value, including a null type, falls through to the first order
                    // text.
                    val stringText = if (notificationType == "CouponDiscount") {
                        SpannableString(StringFormatter.formatAmount(activity.userDataNotifications?.amount!!.toInt(), "\u20b9", " coupon discount expiring soon"))
                    } else if (notificationType == "GiftVoucher") {
                        SpannableString(StringFormatter.formatAmount(activity.userDataNotifications?.amount!!.toInt(), "\u20b9", " gift voucher discount expiring soon"))
                    } else {
                        SpannableString(StringFormatter.formatAmount(activity.userDataNotifications?.amount!!.toInt(), "\u20b9", " first order discount available"))
                    }
                    // This is called with the same currency prefix and integer amount that
                    // formatAmount received, plus the inter_semibold font, before the text is
                    // assigned to the view.
                    ViewUtils.applyFontSpan(
                        stringText,
                        activity,
                        "\u20b9" + activity.userDataNotifications?.amount!!.toInt(),
                        FontRes.inter_semibold,
                        true
                    )
                    activity.binding.notificationBanner.bannerText.text = stringText
                    activity.binding.notificationBanner.bannerText.apply {
                        // The listeners are set again on every visit to home, and the different
                        // integers given to MainClickListener tell the text tap apart from the
                        // close tap.
                        setOnClickListener(MainClickListener(activity, 4))
                    }
                    activity.binding.notificationBanner.bannerClose.apply {
                        setOnClickListener(MainClickListener(activity, 5))
                    }
                } else {
                    activity.binding.notificationBanner.bannerContainer.visibility = View.GONE
                }

                // This uses the same user check as the history branch: those users cannot open the
                // drawer from home, while others can.
                if (activity.loginRepository.isNewUser || activity.accountRepository.getOwnerStatus() == UserStatus.VERIFIED.value){
                    activity.binding.drawerLayout.setDrawerLockMode(
                        DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                    )
                }else{
                    activity.binding.drawerLayout.setDrawerLockMode(
                        DrawerLayout.LOCK_MODE_UNLOCKED
                    )
                }
                // Posted after the banner and lock mode are set, on every arrival at home whether
                // or not the banner shows.
                Handler(Looper.getMainLooper()).postDelayed(DelayedNavigation(activity, 6), 100)

            }
            else -> {
                activity.binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                activity.binding.bottomNavigationView.visibility = View.GONE
                activity.binding.toolbar.visibility = View.GONE
                activity.binding.notificationBanner.bannerContainer.visibility = View.GONE
            }
        }
    }
}
