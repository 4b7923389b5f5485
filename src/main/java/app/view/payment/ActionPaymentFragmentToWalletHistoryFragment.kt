/*
 * Describes the navigation step from the payment screen to the wallet history screen, carrying
 * wallet and transfer amounts, a fromScreen code, an amount to add, history options and a
 * transferBy string. All values except historyOptions go into the Bundle directly.
 */
package app.view.payment

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.HistoryOptions
import java.io.Serializable

data class ActionPaymentFragmentToWalletHistoryFragment(
    val walletAmount: Float,

    val fromScreen: Int,

    val toAddAmount: Int,

    val historyOptions: HistoryOptions,

    val transferAmount: Float,

    val transferBy: String
) : NavDirections {
    private val actionId: Int = R.id.action_paymentFragment_to_walletHistoryFragment

    override fun getActionId(): Int = actionId

    override fun getArguments(): Bundle {
            val  bundle = Bundle()
            bundle.putFloat("walletAmount", this.walletAmount)
            bundle.putInt("fromScreen", this.fromScreen)
            bundle.putInt("toAddAmount", this.toAddAmount)
            // Unlike the other directions in this package, this check has no else branch. If
            // HistoryOptions implements neither interface, nothing is stored under
            // "historyOptions", no exception is raised, and the remaining keys are still put.
            if (Parcelable::class.java.isAssignableFrom(HistoryOptions::class.java)) {
                bundle.putParcelable("historyOptions", this.historyOptions as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(HistoryOptions::class.java)) {
                bundle.putSerializable("historyOptions", this.historyOptions as Serializable)
            }

            bundle.putFloat("transferAmount", this.transferAmount)
            bundle.putString("transferBy", this.transferBy)
            return bundle
        }
}
