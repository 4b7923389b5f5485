/*
 * Gives the account menu one NavDirections per destination. Destinations that need no data use
 * ActionOnlyNavDirections, and those that do wrap a fixed bundle in the private Action. The
 * screen, historyOptions and isTips keys carry what each receiving screen reads.
 */
package com.jallarel.app.view.profile

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.HistoryOptions

/** The account menu's ways out (the user account screen's nav actions) with what each screen reads. */
class UserAccountFragmentDirections private constructor() {

    /**
     * Equality comes from the data class fields, but Bundle keeps Object identity equality, so two
     * Actions with separately built bundles are not equal.
     */
    private data class Action(private val actionId: Int, private val arguments: Bundle) : NavDirections {
        override fun getActionId(): Int = actionId
        override fun getArguments(): Bundle = arguments
    }

    companion object {
        fun openFollowedSellersScreen(): NavDirections = ActionOnlyNavDirections(R.id.openFollowedSellersScreen)
        fun openUserAccountEdit(): NavDirections = ActionOnlyNavDirections(R.id.openUserAccountEdit)
        fun openCashbackFragment(): NavDirections = ActionOnlyNavDirections(R.id.openCashbackFragment)
        fun openHelpFragment(): NavDirections = ActionOnlyNavDirections(R.id.openHelpFragment)
        /**
         * The three catalog entries differ only in action id and in the screen string they pass:
         * Shared, Liked or Recent.
         */
        fun openSharedCatalog(): NavDirections = Action(R.id.openSharedCatalog, bundleOf("screen" to "Shared"))
        fun openLikedCatalog(): NavDirections = Action(R.id.openLikedCatalog, bundleOf("screen" to "Liked"))
        fun openRecentlyViewed(): NavDirections = Action(R.id.openRecentlyViewed, bundleOf("screen" to "Recent"))
        fun openBankDetails(): NavDirections = ActionOnlyNavDirections(R.id.openBankDetails)
        fun openVideoTutorialsFragment(): NavDirections = ActionOnlyNavDirections(R.id.openVideoTutorialsFragment)
        /**
         * History and wallet share the historyOptions key, with BANK_TRANSFER or WALLET; bundleOf
         * stores the enum value as a Serializable.
         */
        fun openHistoryFragment(): NavDirections =
            Action(R.id.openHistoryFragment, bundleOf("historyOptions" to HistoryOptions.BANK_TRANSFER))
        fun openWalletFragment(): NavDirections =
            Action(R.id.openWalletFragment, bundleOf("historyOptions" to HistoryOptions.WALLET))
        /**
         * isTips is fixed at false on this path.
         */
        fun openLegalFragment(): NavDirections = Action(R.id.openLegalFragment, bundleOf("isTips" to false))
    }
}
