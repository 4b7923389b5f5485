package share

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog

/**
 * From ShareAllBottomSheet to FacebookShareBottomSheet: the catalog, whether all its items are
 * shared, and the share text.
 */
class ShareFacebookDirections(
    val catalog: Catalog,
    val group: Group,
    val isAllItem: Boolean,
    val sharingText: String
) : NavDirections {
    override fun getActionId(): Int = R.id.action_shareAllBottomSheetFragment_to_facebookShareBottomSheet

    override fun getArguments(): Bundle = Bundle().apply {
        putParcelable("catalog", catalog)
        putParcelable("group", group)
        putBoolean("isAllItem", isAllItem)
        putString("sharingText", sharingText)
    }
}
