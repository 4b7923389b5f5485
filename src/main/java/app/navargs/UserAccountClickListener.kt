/*
 * Dispatches clicks on the account screen by the action code fixed at construction: each branch
 * first sends a tracking event through the hosting MainActivity, then navigates from the account
 * fragment's NavController or, for action 7, starts the in-app review. Codes 1, 11 and anything
 * unmatched open the same catalog destination, differing only in the screen argument. The host
 * activity is cast to MainActivity on every click, so the fragment must be attached to one.
 */
package app.navargs

import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.jallarel.app.R
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.helpline.TipsFragment
import com.jallarel.app.view.profile.UserAccountFragment

class UserAccountClickListener(private val fragment: UserAccountFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(action){
            // Code 0 uses an argument-less action rather than a fixed destination id.
            0 -> {
                (fragment.activity as MainActivity).sendTrackingEvent("FOLLWED", "SELLERS")
                ViewUtils.navigate(fragment.findNavController(), ActionOnlyNavDirections(R.id.actionFollowedSellers))
            }
            1 -> {
                (fragment.activity as MainActivity).sendTrackingEvent("CATALG", "RECENT")
                // "Recent", "Shared" and "Liked" select what the shared-catalogs destination shows
                // through its "screen" argument.
                val direction = ActionSharedCatalogs("Recent")
                ViewUtils.navigate(fragment.findNavController(), direction)
            }
            2 -> {
                (fragment.activity as MainActivity).sendTrackingEvent("FINANC", "BANK")
                // A CatalogAdapter instance is passed as the directions object here.
                ViewUtils.navigate(fragment.findNavController(), CatalogAdapter())
            }
            3 -> {
                (fragment.activity as MainActivity).sendTrackingEvent("FINANC", "WALLET")
                // Codes 3, 4, 5, 8, 9 and 10 navigate straight to a destination id with no
                // arguments.
                ViewUtils.navigateTo(fragment.findNavController(), R.id.historyFragment)
            }
            4 -> {
                (fragment.activity as MainActivity).sendTrackingEvent("FINANC", "HISTRY")
                ViewUtils.navigateTo(fragment.findNavController(), R.id.bankTransferHistoryFragment)
            }
            5 -> {
                (fragment.activity as MainActivity).sendTrackingEvent("INFO", "VIDTUT")
                ViewUtils.navigateTo(fragment.findNavController(), R.id.videoTutorialsFragment)
            }
            6 -> {
                (fragment.activity as MainActivity).sendTrackingEvent("INFO", "LEGAl")
                val args = Bundle()
                // isTips false is the only argument passed to the tips destination; the
                // TipsFragment instance exists just to carry the bundle.
                args.putBoolean("isTips", false)
                val fragment = TipsFragment()
                fragment.arguments = args
                // Navigate from the account screen, not from the freshly created tips fragment
                ViewUtils.navigateTo(this.fragment.findNavController(), R.id.tipsFragment, fragment.arguments)
            }
            7 -> {
                (fragment.activity as MainActivity).sendTrackingEvent("INFO", "RATEUS")
                // Starts the two-step review: ReviewFlowListener with action 0 launches the flow
                // once the request finishes, then reports the result itself.
                val request = fragment.reviewManager.requestReviewFlow()
                request.addOnCompleteListener(ReviewFlowListener(fragment, 0))
            }
            8 -> {
                (fragment.activity as MainActivity).sendTrackingEvent("USRINF", "EDTPRF")
                ViewUtils.navigateTo(fragment.findNavController(), R.id.profileFragment)
            }
            9 -> {
                (fragment.activity as MainActivity).sendTrackingEvent("USRINF", "CASHBACK")
                ViewUtils.navigateTo(fragment.findNavController(), R.id.cashbackFragment)
            }
            10 -> {
                (fragment.activity as MainActivity).sendTrackingEvent("HELP", "HELP")
                ViewUtils.navigateTo(fragment.findNavController(), R.id.helplineFragment)
            }
            11 -> {
                (fragment.activity as MainActivity).sendTrackingEvent("CATALG", "SHARED")
                val direction = ActionSharedCatalogs("Shared")
                ViewUtils.navigate(fragment.findNavController(), direction)
            }
            else -> {
                (fragment.activity as MainActivity).sendTrackingEvent("CATALG", "LIKED")
                // Any code other than 0 to 11, negative or larger, ends up here and opens the
                // liked catalogs.
                val direction = ActionSharedCatalogs("Liked")
                ViewUtils.navigate(fragment.findNavController(), direction)
            }
        }
    }
}
