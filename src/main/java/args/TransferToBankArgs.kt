package args

import android.os.Bundle
import androidx.navigation.NavArgs

/** The transfer dialog's argument: the amount that TransferToBankAction hands on. */
data class TransferToBankArgs(val amount: Float = 0f) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransferToBankArgs = TransferToBankArgs(bundle.getFloat("amount", 0f))
    }
}
