package app.navigation

import androidx.navigation.NavController
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.view.nonloggedin.CatalogDetailsFragmentNonLoggedIn

/* The names under which the logged-out catalog click listener reads its screen. */

/** What the logged-out screen knows of its user: the group whose catalog it shows. */
class CatalogDetailsUser(val user: Group)

val CatalogDetailsFragmentNonLoggedIn.viewModel: CatalogDetailsUser get() = CatalogDetailsUser(args.group)

/** The login state that a share resets. */
val CatalogDetailsFragmentNonLoggedIn.shareUtil get() = loginRepository

/** The action to finish once the visitor has logged in. */
var CatalogDetailsFragmentNonLoggedIn.startActivityType: ActionType?
    get() = actionType
    set(value) {
        actionType = value
    }

val CatalogDetailsFragmentNonLoggedIn.productSizeMap get() = sizeInfoMap

val CatalogDetailsFragmentNonLoggedIn.selectedProductIdIndex get() = selectedProductIndex

/** True while the Details tab (index 0), where visitors comment, is shown; the Reviews tab is index 1. */
val CatalogDetailsFragmentNonLoggedIn.isReviewSaveRequest get() = _binding.viewPager.currentItem == 0

/** Goes back one screen. */
fun NavController.r() = popBackStack()
