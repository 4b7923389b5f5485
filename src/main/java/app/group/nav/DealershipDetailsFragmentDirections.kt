/*
 * Builds the navigation action from the dealership details screen to the grow-group screen, with
 * the group and a rating in its argument bundle.
 */
package app.group.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.Group

/** Where the dealership screen leads: the grow-group screen of its group. */
object DealershipDetailsFragmentDirections {
    /**
     * Each call returns a new NavDirections that holds the given group.
     */
    fun actionDealershipDetailsFragmentToGrowGroupFragment(group: Group): NavDirections = object : NavDirections {
        override fun getActionId(): Int = R.id.action_dealershipDetailsFragment_to_growGroupFragment
        override fun getArguments(): Bundle = Bundle().apply {
            putParcelable("group", group)
            // The rating is always null, so the grow-group screen never receives one from this
            // route.
            putParcelable("rating", null)
        }
    }
}
