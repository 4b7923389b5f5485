package app.events

import androidx.navigation.NavDirections
import app.nav.ActionGroupFragmentNonLoggedIn
import com.jallarel.app.model.source.local.entity.Group

/** Directions that the logged-out screens take. */
object EventsFactory {
    /** To the logged-out page of [group], with no rating, catalog or query. */
    @JvmStatic
    fun create(group: Group): NavDirections = ActionGroupFragmentNonLoggedIn(group, null, null, -1, false, false, null)
}
