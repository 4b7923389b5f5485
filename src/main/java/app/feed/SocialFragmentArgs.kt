/*
 * Rebuilds the social screen's navigation argument from a Bundle: searchText is read when
 * CommonHelpers.containsBundleKey returns true, a present key holding null throws
 * IllegalArgumentException, and otherwise it defaults to an empty string.
 */
package app.feed

import android.os.Bundle
import androidx.navigation.NavArgs
import app.util.text.CommonHelpers

data class SocialFragmentArgs(
    val searchText: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SocialFragmentArgs {
            return SocialFragmentArgs(
                searchText = if (CommonHelpers.containsBundleKey(
                        bundle,
                        "bundle",
                        SocialFragmentArgs::class.java,
                        "searchText"
                    )
                )
                    bundle.getString("searchText") ?: throw IllegalArgumentException("Argument \"searchText\" is marked as non-null but was passed a null value.")
                else
                    ""
            )
        }
    }
}
