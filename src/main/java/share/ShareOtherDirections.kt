/*
 * Navigation action from ShareAllBottomSheet to InstaTelegramOtherShareSheet; the destination
 * reads the catalog, its group and the share text from one bundle.
 */
package share

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog

/** From ShareAllBottomSheet to InstaTelegramOtherShareSheet, with the catalog's share text. */
class ShareOtherDirections(val catalog: Catalog, val group: Group, val sharingText: String) : NavDirections {
    override fun getActionId(): Int = R.id.action_ShareAllBottomSheetFragment_to_instaTelegramOtherShareSheet

    /**
     * The keys are the argument names the destination reads back; the catalog and group go in as
     * parcelables.
     */
    override fun getArguments(): Bundle = Bundle().apply {
        putParcelable("catalog", catalog)
        putParcelable("group", group)
        putString("sharingText", sharingText)
    }
}
