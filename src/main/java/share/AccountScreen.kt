package share

import android.os.Bundle
import androidx.navigation.NavArgs
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog

/**
 * Arguments of ShareAllBottomSheet, as the group, catalog details and home screens send them: the
 * catalog, its group and the position of the product the share starts from ("position").
 */
class AccountScreen(val catalog: Catalog, val group: Group, val selectedPosition: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountScreen {
            bundle.classLoader = AccountScreen::class.java.classLoader
            val catalog = requireNotNull(bundle.getParcelable<Catalog>("catalog")) { "Required argument \"catalog\" is missing" }
            val group = requireNotNull(bundle.getParcelable<Group>("group")) { "Required argument \"group\" is missing" }
            return AccountScreen(catalog, group, bundle.getInt("position", -1))
        }
    }
}
