/*
 * Rebuilds the campaign history screen's promotion id and start date from a navigation bundle,
 * filling in defaults for keys that are absent.
 */
package app.coins.ui

import android.os.Bundle
import app.util.text.CommonHelpers
import androidx.navigation.NavArgs

data class CampaignHistoryFragmentArgs(
    val promotionId: Int,
    val startDate: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CampaignHistoryFragmentArgs {
            // When the helper reports that "promotionId" is missing, -1 is used instead of reading
            // the bundle.
            val promotionId = if (!CommonHelpers.containsBundleKey(bundle, "bundle", CampaignHistoryFragmentArgs::class.java, "promotionId")) -1 else bundle.getInt("promotionId")
            val startDate: String
            // An absent "startDate" becomes an empty string. A key that is present but holds null
            // throws instead, because the field is non-null.
            if (bundle.containsKey("startDate")) {
                startDate = bundle.getString("startDate") ?: throw IllegalArgumentException("Argument \"startDate\" is marked as non-null but was passed a null value.")
            } else {
                startDate = ""
            }
            return CampaignHistoryFragmentArgs(promotionId, startDate)
        }
    }
}
