package navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import app.navigation.GroupFacebookShareAction
import app.res.AppResources.ViewIds
import app.view.sharedcatalogs.ShareAllBottomSheetAction
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog

/**
 * Moves that a screen without its own action makes straight to a share sheet's destination, with
 * the arguments that the sheet's own directions send.
 */
object MainNavigationDirections {

    private class ToDestination(private val destinationId: Int, private val args: Bundle) : NavDirections {
        override fun getActionId(): Int = destinationId
        override fun getArguments(): Bundle = args
    }

    /** The Facebook share sheet for the catalog, from its first image, with all its items. */
    fun navigateToFacebookShare(group: Group, catalog: Catalog): NavDirections =
        ToDestination(ViewIds.facebookShareBottomSheet, GroupFacebookShareAction(catalog, group, 0, true, "").arguments)

    /** The share-all sheet, which makes the catalog's share text and images, from its first image. */
    fun navigateToGenerateCatalogs(catalog: Catalog, group: Group, includeAllProducts: Boolean): NavDirections =
        ToDestination(ViewIds.shareAllBottomSheet, ShareAllBottomSheetAction(0, group, catalog).arguments)
}
