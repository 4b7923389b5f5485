/*
 * Builds the navigation request from the COD payment screen to the wallet history screen, carrying
 * six values. Navigation reads the action id from getActionId and the arguments from getArguments,
 * where each value is stored in a Bundle under its own name.
 */
package app.view.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.HistoryOptions
import java.io.Serializable

/**
 * All six values are required, since none has a default. They are written to the bundle under keys
 * that match the property names.
 */
data class ActionCodpaymentFragmentToWalletHistoryFragment(
    private val walletAmount: Float,
    private val fromScreen: Int,
    private val toAddAmount: Int,
    private val historyOptions: HistoryOptions,
    private val transferAmount: Float,
    private val transferBy: String
) : NavDirections {


    override fun getActionId(): Int = R.id.action_codpaymentFragment_to_walletHistoryFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            result.putFloat("walletAmount", this.walletAmount)
            result.putInt("fromScreen", this.fromScreen)
            result.putInt("toAddAmount", this.toAddAmount)
            // HistoryOptions is checked for Parcelable first and for Serializable second. If the
            // class is neither, no historyOptions entry is written to the bundle.
            if (Parcelable::class.java.isAssignableFrom(HistoryOptions::class.java)) {
                result.putParcelable("historyOptions", this.historyOptions as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(HistoryOptions::class.java)) {
                result.putSerializable("historyOptions", this.historyOptions as Serializable)
            }

            result.putFloat("transferAmount", this.transferAmount)
            result.putString("transferBy", this.transferBy)
            return result
        }
}
