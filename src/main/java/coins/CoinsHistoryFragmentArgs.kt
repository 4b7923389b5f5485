package coins

import android.os.Bundle
import androidx.navigation.NavArgs

/** The coins history screen's argument: the balance shown above the list. */
data class CoinsHistoryFragmentArgs(val type: Int = 0) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CoinsHistoryFragmentArgs = CoinsHistoryFragmentArgs(bundle.getInt("type", 0))
    }
}
