/*
 * Handles clicks on the loyalty box screen, picking one of four actions by the clickType fixed at
 * construction. Types 0 and 1 share invite text that contains the group's participantInviteLink.
 * Type 2 and any other value navigate onward with the fragment's group and dealershipDetails
 * arguments.
 */
package app.group.ui

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.LoyaltyBoxFragment

class LoyaltyBoxClickListener(
    val loyaltyBoxFragment: LoyaltyBoxFragment,
    val clickType: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                // If the fragment has no context, for example when it is detached, the click does
                // nothing instead of sharing.
                loyaltyBoxFragment.context?.let {
                    ViewUtils.shareText(
                        it,
                        "Please join the group \"" + loyaltyBoxFragment.navArgs.group.groupName + "\" on TradeNest by clicking on the below link\n\n" +
                                loyaltyBoxFragment.navArgs.group.participantInviteLink + "\n\n* Trendy products at good prices\n* You can directly talk or chat with the brand, for any query"
                    )
                }
            }
            1 -> {
            loyaltyBoxFragment.context?.let {
                // Unlike type 0, this branch builds an ACTION_SEND intent here and passes it along
                // with a different, reseller-oriented message.
                ViewUtils.startShareIntent(
                Intent(Intent.ACTION_SEND),
                "Hey! Join this reselling group on TradeNest\n" +
                    "- latest & trendy products at good prices\n- group deals, sales, discounts & much more\n\n" +
                    "Note - you can also form your own group on TradeNest, and earn by reselling\n\n" +
                    loyaltyBoxFragment.navArgs.group.participantInviteLink,
                it
                )
            }
            }
            2 -> {
                ViewUtils.navigateTo(loyaltyBoxFragment.findNavController(), ActionLoyaltyBoxToDealershipHistory(loyaltyBoxFragment.navArgs.group, loyaltyBoxFragment.navArgs.dealershipDetails))
            }
            else -> {
                // Any clickType other than 0, 1 or 2, including negative values, lands here and
                // opens the dealership details.
                ViewUtils.navigateTo(loyaltyBoxFragment.findNavController(), ActionLoyaltyBoxToDealershipDetails(loyaltyBoxFragment.navArgs.group, loyaltyBoxFragment.navArgs.dealershipDetails))
            }
        }
    }
}
