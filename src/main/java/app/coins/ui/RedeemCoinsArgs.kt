package app.coins.ui

import android.os.Bundle
import androidx.navigation.NavArgs

/** The redeem screen's argument: the coins the user has. */
data class RedeemCoinsArgs(val coins: Int = 0) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RedeemCoinsArgs = RedeemCoinsArgs(bundle.getInt("coins", 0))
    }
}
