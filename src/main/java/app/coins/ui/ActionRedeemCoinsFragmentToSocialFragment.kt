/*
 * Navigation directions from the redeem coins screen to the social screen. They pass the search
 * text under the key "searchText".
 */
package app.coins.ui

import android.os.Bundle
import app.res.AppResources
import androidx.navigation.NavDirections

data class ActionRedeemCoinsFragmentToSocialFragment(
    val searchText: String
) : NavDirections {
    override fun getActionId() = AppResources.ViewIds.action_redeemCoinsFragment_to_socialFragment

    override fun getArguments(): Bundle = Bundle().apply {
            putString("searchText", searchText)
        }
}
