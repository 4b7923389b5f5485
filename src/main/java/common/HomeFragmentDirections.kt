package common

import android.os.Bundle
import androidx.navigation.NavDirections
import app.group.ui.HomeToCatalogDetailsDirections
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.Group

/** The way from a catalog list to a catalog's details, with the arguments the home screen gives it. */
class HomeFragmentDirections private constructor() {

    private data class Action(private val actionId: Int, private val arguments: Bundle) : NavDirections {
        override fun getActionId(): Int = actionId
        override fun getArguments(): Bundle = arguments
    }

    companion object {
        fun catalogDirections(group: Group, catalogId: Int, position: Int): NavDirections =
            Action(R.id.action_catalog, HomeToCatalogDetailsDirections(group, catalogId, position, null, null, null).arguments)
    }
}
