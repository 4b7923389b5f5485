package app.coins.ui

import android.os.Bundle
import app.res.AppResources
import androidx.navigation.NavDirections

/** The redeem button's way to the promotion screen, carrying the coins to spend. */
data class RedeemCoinsToSocialFragment(
    val coins: Int
) : NavDirections {
    override fun getActionId() = AppResources.ViewIds.action_redeemCoinsFragment_to_promotionFragment

    override fun getArguments(): Bundle = Bundle().apply {
            putInt("coins", coins)
        }
}
