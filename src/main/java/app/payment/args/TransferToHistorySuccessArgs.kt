/*
 * Packs the arguments for one navigation action into a Bundle: four constructor values plus two
 * fixed integers, under fixed string keys, together with the action's resource id.
 */
package app.payment.args

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.HistoryOptions
import java.io.Serializable

data class TransferToHistorySuccessArgs(
    val walletAmount: Float, val historyOptions: HistoryOptions,
    val transferAmount: Float, val transferBy: String) : NavDirections {
    /**
     * Both values are constant rather than constructor properties, so every instance writes -2 and
     * -1 and the generated equals does not compare them.
     */
    val fromScreen: Int = -2
    val toAddAmount: Int = -1
    private val actionId: Int = ViewIds.action_transferToBankDialog_to_historyFragmentSuccess

    override fun getActionId(): Int = actionId
    /**
     * Each call builds a new Bundle. The Parcelable check comes first, so a class that is both
     * Parcelable and Serializable is stored as Parcelable. If HistoryOptions were neither, the
     * "historyOptions" key would be left out and no error raised.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putFloat("walletAmount", this.walletAmount)
        result.putInt("fromScreen",this.fromScreen)
        result.putInt("toAddAmount",this.toAddAmount)
        if (Parcelable::class.java.isAssignableFrom((HistoryOptions::class.java))) {
            result.putParcelable("historyOptions", this.historyOptions as (Parcelable))
        } else if (Serializable::class.java.isAssignableFrom(HistoryOptions::class.java)) {
            result.putSerializable("historyOptions", this.historyOptions as (Serializable))
        }
        result.putFloat("transferAmount", this.transferAmount)
        result.putString("transferBy", this.transferBy)
        return result
    }

    /**
     * Mixes in the two constants as well as the constructor values. Since the constants are the
     * same in every instance, objects that equals treats as equal still get equal hash codes.
     */
    override fun hashCode(): Int {
        var result = walletAmount.hashCode()
        result = 31 * result + fromScreen
        result = 31 * result + toAddAmount
        result = 31 * result + historyOptions.hashCode()
        result = 31 * result + transferAmount.hashCode()
        result = 31 * result + transferBy.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionTransferToBankDialogToHistoryFragmentSuccess(walletAmount=$walletAmount, fromScreen=$fromScreen" +
                ", toAddAmount=$toAddAmount, historyOptions=$historyOptions, transferAmount=$transferAmount, transferBy=$transferBy)"
    }
}
