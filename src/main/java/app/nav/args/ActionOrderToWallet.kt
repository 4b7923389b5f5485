/*
 * Describes navigation from the order screen to the wallet, carrying a wallet amount, two Int
 * codes, history options and transfer details. getArguments writes each constructor value under a
 * key of the same name. equals and hashCode cover all six values in constructor order.
 */
package app.nav.args

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.HistoryOptions
import java.io.Serializable

class ActionOrderToWallet(
    val walletAmount: Float,
    val fromScreen: Int,
    val toAddAmount: Int,
    val historyOptions: HistoryOptions,
    val transferAmount: Float,
    val transferBy: String,
) : NavDirections {
    private val actionId: Int = AppResources.ViewIds.action_orderFragment_to_walletFragment

    override fun getActionId(): Int {
        return actionId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionOrderToWallet) return false
        // Both Float fields are compared with compareTo so that equality agrees with their
        // hashCode: NaN equals NaN, and 0.0f differs from -0.0f.
        if (walletAmount.compareTo(other.walletAmount) != 0) return false
        if (fromScreen != other.fromScreen) return false
        if (toAddAmount != other.toAddAmount) return false
        if (historyOptions != other.historyOptions) return false
        if (transferAmount.compareTo(other.transferAmount) != 0) return false
        if (transferBy != other.transferBy) return false
        return true
    }

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putFloat("walletAmount", walletAmount)
        result.putInt("fromScreen", fromScreen)
        result.putInt("toAddAmount", toAddAmount)
        // When HistoryOptions implements neither interface, the key is left out of the Bundle and
        // no exception is thrown.
        if (Parcelable::class.java.isAssignableFrom(HistoryOptions::class.java)) {
            result.putParcelable("historyOptions", historyOptions as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HistoryOptions::class.java)) {
            result.putSerializable("historyOptions", historyOptions as Serializable)
        }
        result.putFloat("transferAmount", transferAmount)
        result.putString("transferBy", transferBy)

        return result
    }

    override fun hashCode(): Int {
        var result = walletAmount.hashCode()
        result = 31 * result + fromScreen
        result = 31 * result + toAddAmount
        result = 31 * result + historyOptions.hashCode()
        result = 31 * result + transferAmount.hashCode()
        // Because each step multiplies by 31 before adding, swapping fromScreen and toAddAmount
        // changes the hash: 1 and 2 give 31*1+2 = 33 at that stage, while 2 and 1 give 31*2+1 =
        // 63.
        result = 31 * result + transferBy.hashCode()

        return result
    }

    override fun toString(): String {
        return "ActionOrderFragmentToWalletFragment(walletAmount=$walletAmount, fromScreen=$fromScreen, toAddAmount=$toAddAmount, historyOptions=$historyOptions, transferAmount=$transferAmount, transferBy=$transferBy)"
    }
}
