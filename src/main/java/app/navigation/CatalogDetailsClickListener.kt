/*
 * A single click handler for a non-logged-in catalog details screen, whose integer clickType picks
 * what a click does. Depending on that number, it shows a login prompt, navigates through the
 * fragment's nav controller, or calls back into the fragment. The fragment owns all the state used
 * here: the user, the product and size data, the selected index and the shared utility.
 */
package app.navigation

import android.view.View
import app.events.EventsFactory
import navigation.NavControllerHelper
import com.jallarel.app.model.source.local.entity.UserRegistrationSource
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.nonloggedin.CatalogDetailsFragmentNonLoggedIn

/**
 * One instance is made per button, and clickType is fixed when it is built, so each instance
 * always takes the same branch.
 */
class CatalogDetailsClickListener(
        val fragment: CatalogDetailsFragmentNonLoggedIn, val clickType: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Branches are matched by value, not by their order in the source; any value without a
        // branch falls through to the review prompt.
        when (clickType) {
            0 -> {
                NavControllerHelper.getNavController(fragment).r()
            }
            1 -> {
                ViewUtils.showMessage(fragment.requireContext(), -1, "Please Login to Order")
            }
            4 -> {
                // Builds the destination from the fragment's current view-model user through
                // EventsFactory.create.
                ViewUtils.navigate(NavControllerHelper.findNavController(fragment), EventsFactory.create(fragment.viewModel.user))

            }
            2 -> {
                // The shared state is reset before leaving, so the login screen sees userId -1 and
                // isNewUser true, with the dynamic-link registration source.
                fragment.shareUtil.userId=-1
                fragment.shareUtil.isNewUser=true
                val navController = NavControllerHelper.findNavController(fragment)
                val action = CatalogDetailsToLoginAction(UserRegistrationSource.USER_REGISTRATION_SOURCE_DYNAMIC_LINK)
                ViewUtils.navigate(navController, action)
            }
            5 -> {
                ViewUtils.navigate(NavControllerHelper.findNavController(fragment), EventsFactory.create(fragment.viewModel.user))
            }
            3 -> {
                // A visitor's intended action is saved in startActivityType before processLogin
                // runs, so the fragment can tell which action started the login.
                if(fragment.viewModel.user.isVisitor){
                    fragment.startActivityType=ActionType.USER_GROUP_ACTIVITY_ADD_TO_CART
                    fragment.processLogin(true)
                }else {
                    // The selected index must be within the products list, or this throws. If the
                    // product id has no entry in productSizeMap, the click does nothing.
                    val sizeInfo = fragment.productSizeMap[fragment.catalogDetails.products[fragment.selectedProductIdIndex].productId]
                    if (sizeInfo != null) {
                        fragment.onAddToChartCartQuantityChange(sizeInfo, fragment.catalogDetails.products[fragment.selectedProductIdIndex].productId,fragment.catalogDetails,fragment.selectedProductIdIndex)
                    }
                }
            }
            6 -> {
                fragment.getUserLikeCounts()
            }
            7 -> {
                // Visitors are sent through processLogin with the chat action recorded; any other
                // user only sees the prompt message.
                if(fragment.viewModel.user.isVisitor){
                    fragment.startActivityType=ActionType.USER_GROUP_ACTIVITY_CHAT_CATALOG_DETAILS
                    fragment.processLogin(false)
                }else {
                    ViewUtils.showMessage(fragment.requireContext(), -1, "Please Login to chat")
                }
            }
            8 -> {
                ViewUtils.showMessage(fragment.requireContext(), -1, "Please Login to Like")
            }
            9 -> {
                ViewUtils.showMessage(fragment.requireContext(), -1, "Please Login to Share")
            }
            10 -> {
                ViewUtils.showMessage(fragment.requireContext(), -1, "Please Login to Share")
            }
            11 -> {
                // One branch serves two prompts, and isReviewSaveRequest picks the text.
                if (fragment.isReviewSaveRequest) {
                    ViewUtils.showMessage(fragment.requireContext(), -1, "Please Login to Commenr")
                } else {
                    ViewUtils.showMessage(fragment.requireContext(), -1, "Please Login to Review")
                }
            }

            12 -> {
                    ViewUtils.showMessage(fragment.requireContext(), -1, "Please Login to Comment")

            }

            else -> {
                // Any clickType not listed above, including negative numbers, ends here.
                ViewUtils.showMessage(fragment.requireContext(), -1, "Please Login to Review")

            }
        }
    }
}
