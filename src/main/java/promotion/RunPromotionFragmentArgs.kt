package promotion

import android.os.Bundle
import androidx.navigation.NavArgs

/** The promotion screen's arguments: the coins to start from and the group to preselect (0 for none). */
data class RunPromotionFragmentArgs(val coins: Int = 0, val groupId: Int = 0) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RunPromotionFragmentArgs =
            RunPromotionFragmentArgs(bundle.getInt("coins", 0), bundle.getInt("groupId", 0))
    }
}
