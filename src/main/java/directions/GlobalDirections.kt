package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.collections.Catalog

/** The nav graph's global actions that the group pages take. */
object GlobalDirections {
    /** The camera request of a group's catalog: the request code, the group, and the catalog if any. */
    fun actionGlobalRequestCameraFGroupDetail(requestCode: Int, group: NewGroup, catalog: Catalog?): NavDirections =
        object : NavDirections {
            override fun getActionId(): Int = R.id.action_global_requestCameraFGroupDetail

            override fun getArguments(): Bundle = Bundle().apply {
                putInt("requestCode", requestCode)
                putParcelable("group", group)
                putParcelable("catalog", catalog)
            }
        }
}
