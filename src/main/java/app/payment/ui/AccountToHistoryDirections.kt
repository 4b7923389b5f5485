/*
 * Carries the arguments for navigating from the account screen to the history screen and packs
 * them into a Bundle under fixed keys. The action id is fixed for each instance, getArguments
 * builds a new Bundle on every call, and equals, hashCode and toString cover all six constructor
 * values.
 */
package app.payment.ui

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable
import com.jallarel.app.model.source.local.entity.HistoryOptions
import app.res.ViewIds
import java.io.Serializable

class AccountToHistoryDirections(
        public val walletAmount: Float,
                      public val fromScreen: Int,
                      public val toAddAmount: Int,
                      public val historyOptions: HistoryOptions,
                      public val transferAmount: Float,
                      public val transferBy: String)
                         : NavDirections {
override public fun getActionId(): Int  = actionId

    private val actionId: Int = ViewIds.action_accountFragment_to_historyFragment

override public fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other == null || other !is AccountToHistoryDirections) return false
        if (this.walletAmount.compareTo(other.walletAmount) != 0) return false
        if (this.fromScreen != other.fromScreen) return false
        if (this.toAddAmount != other.toAddAmount) return false
        // historyOptions is compared by reference, so two directions holding equal but distinct
        // HistoryOptions objects are not equal; hashCode still agrees, since the same object gives
        // the same hash.
        if (historyOptions !== other.historyOptions) return false
        if (this.transferAmount.compareTo(other.transferAmount) != 0) return false
        if (this.transferBy != other.transferBy) return false
        return true
    }

override public fun getArguments(): Bundle {
        val result = Bundle()
        result.putFloat("walletAmount", this.walletAmount)
        result.putInt("fromScreen", this.fromScreen)
        result.putInt("toAddAmount", this.toAddAmount)
        // Picks the Bundle method by the declared class of HistoryOptions; if it is neither
        // Parcelable nor Serializable, the historyOptions key is left out.
        if (Parcelable::class.java.isAssignableFrom(HistoryOptions::class.java)) {
            result.putParcelable("historyOptions", this.historyOptions as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HistoryOptions::class.java)) {
            result.putSerializable("historyOptions", this.historyOptions as Serializable)
        }
        result.putFloat("transferAmount", this.transferAmount)
        result.putString("transferBy", this.transferBy)
        return result
    }

override public fun hashCode(): Int {
        // Combines the six fields in order with multiplier 31; e.g. if fromScreen is 1 and every
        // other term hashes to 0, that 1 is multiplied by 31 four more times, giving 923521.
        var result = walletAmount.hashCode()
        result = 31 * result + fromScreen
        result = 31 * result + toAddAmount
        result = 31 * result + historyOptions.hashCode()
        result = 31 * result + transferAmount.hashCode()
        result = 31 * result + transferBy.hashCode()
        return result
    }

override public fun toString(): String =
            "ActionAccountFragmentToHistoryFragment(walletAmount=${this.walletAmount}, fromScreen=${this.fromScreen}, toAddAmount=${this.toAddAmount}, historyOptions=${this.historyOptions}, transferAmount=${this.transferAmount}, transferBy=${this.transferBy})"
}
