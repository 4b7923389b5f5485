/*
 * Click handler on the redeem coins screen that opens the social screen. Which arguments it passes
 * depends on the action code given when the listener was made.
 */
package app.coins.ui

import android.view.View
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.account.coins.RedeemCoinsFragment
import navigation.NavControllerHelper

class RedeemCoinsClickListener(val fragment: RedeemCoinsFragment, val action: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(action) {
            // Action 0 passes the coin count from the fragment's navigation arguments. Every other
            // code opens the social screen with an empty search text.
            0 -> {
                ViewUtils.navigate(NavControllerHelper.findNavController(fragment), RedeemCoinsToSocialFragment(fragment.navArgs.coins))
            }

            else -> {
                ViewUtils.navigate(NavControllerHelper.findNavController(fragment), ActionRedeemCoinsFragmentToSocialFragment(""))
            }
        }
    }
}
