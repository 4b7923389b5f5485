/*
 * Routes a system back press to the screen-specific action for one of many screens. The integer
 * type, fixed at construction, selects a branch that casts the stored target and then pops,
 * navigates up, navigates to a fixed destination, dismisses a sheet or calls a method on the
 * screen. Before leaving, several branches write state into a shared view model or the previous
 * back stack entry so the next screen can read it. The callback receives presses only once
 * registered with an OnBackPressedDispatcher, and the public constructors decide whether it starts
 * enabled. Type 30 runs a block supplied by the caller instead of a fixed branch.
 */
package app.bridge

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.jallarel.app.model.source.local.entity.UserRegistrationSource
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.account.BankTransferHistoryFragment
import com.jallarel.app.view.account.DealershipHistoryFragment
import com.jallarel.app.view.account.HistoryFragment
import com.jallarel.app.view.account.supercoins.SuperCoinFragment
import com.jallarel.app.view.cart.CODPaymentFragment
import com.jallarel.app.view.cart.PaymentFragment
import com.jallarel.app.view.cart.address.AddAddressFragment
import com.jallarel.app.view.collectionUpload.CollectionNewStepFragment
import com.jallarel.app.view.collectionUpload.CollectionStep1Fragment
import com.jallarel.app.view.collectionUpload.CollectionStep2Fragment
import com.jallarel.app.view.collectionUpload.CollectionSteps
import com.jallarel.app.view.collectionUpload.ZoomImageFragment
import com.jallarel.app.view.group.CommonSearchFragment
import com.jallarel.app.view.group.GroupInfoFragment
import com.jallarel.app.view.group.HomeFragment
import com.jallarel.app.view.group.PopupView
import com.jallarel.app.view.group.catalog.CatalogDetailsFragment
import com.jallarel.app.view.group.catalog.GroupFragment
import com.jallarel.app.view.group.catalog.shareBottomSheets.FacebookGroupMarketplaceShareButton
import com.jallarel.app.view.group.catalog.shareBottomSheets.FacebookPageCreate
import com.jallarel.app.view.group.catalog.shareBottomSheets.FacebookPagesShare
import com.jallarel.app.view.group.catalog.shareBottomSheets.FacebookShareBottomSheet
import com.jallarel.app.view.group.catalog.shareBottomSheets.InstaTelegramOtherShareSheet
import com.jallarel.app.view.group.catalog.shareBottomSheets.ShareAllBottomSheet
import com.jallarel.app.view.nonloggedin.CatalogDetailsFragmentNonLoggedIn
import com.jallarel.app.view.nonloggedin.GroupFragmentNonLoggedIn
import com.jallarel.app.view.order.TrackingView
import com.jallarel.app.view.social.BannerOffersFragment
import com.jallarel.app.view.social.ReSellerNotification
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import app.res.R
import app.navigation.CatalogDetailsToLoginAction

/**
 * Back handler shared by many screens. type picks the branch and the class that target is cast to,
 * so a mismatched target throws ClassCastException on back press. Any type outside 0..28 and 30 expects
 * an AddAddressFragment.
 */
class FragmentBackPressedCallback private constructor(
    private val target: Any,
    private val type: Int,
    enabled: Boolean
) : OnBackPressedCallback(enabled) {

    /**
     * A Fragment argument resolves to this overload rather than the Any one, so callbacks built
     * with fragment targets start enabled.
     */
    constructor(target: Fragment, type: Int) : this(target, type, true)

    /**
     * Meant for targets that are not fragments, such as the NavController of type 8 or the
     * FragmentManager of type 22; the callback starts disabled and gets no presses until isEnabled
     * is set to true.
     */
    constructor(target: Any, type: Int) : this(target, type, false)

    /** The fragment's own back handling, given as a block (type 30); starts enabled. */
    constructor(fragment: Fragment, onBack: () -> Unit) : this(onBack, 30, true)

    /**
     * No validation happens at construction, so a wrong pairing of type and target only surfaces
     * here, on the first press.
     */
    override fun handleOnBackPressed() {
        when (type) {
            // Rewinds the shared upload view model to STEP1 before navigating, so the screen that
            // opens matches the step it shows, and passes the same group argument on.
            0 -> {
                val fragment = target as CollectionNewStepFragment
                fragment.collectionUploadViewModel.setStep(CollectionSteps.STEP1)
                ViewUtils.navigate(
                    fragment.findNavController(),
                    ActionCollectionStep2FragmentToCollectionStep1Fragment(
                        fragment.navArgs.group
                    )
                )
            }
            1 -> {
                // reset() drops everything gathered by the upload flow before going up, so opening
                // the flow again starts from empty fields.
                val fragment = target as CollectionStep1Fragment
                fragment.collectionUploadViewModel.reset()
                NavHostFragment.findNavController(fragment).navigateUp()
            }
            2 -> {
                // The two text fields are written to the view model first because the binding's
                // views go away after navigation. The step is then set to STEPNEW and the group
                // argument is passed through CollectionStep2ToStep3Action rather than popping.
                val fragment = target as CollectionStep2Fragment
                fragment.collectionUploadViewModel.stockNote.setValue(
                    fragment._binding.groupRatingNumbers.text.toString())
                fragment.collectionUploadViewModel.extraState.setValue(
                    fragment._binding.returns.text.toString())
                fragment.collectionUploadViewModel.setStep(CollectionSteps.STEPNEW)
                ViewUtils.navigate(
                    NavHostFragment.findNavController(fragment),
                    CollectionStep2ToStep3Action(fragment.navArgs.group)
                )
            }
            3 -> NavHostFragment.findNavController(target as ZoomImageFragment).popBackStack()
            4 -> {
                val fragment = target as CommonSearchFragment
                val mBinding = fragment.binding
                // Focus is cleared and the keyboard hidden before leaving, so the keyboard does
                // not stay open over the next screen.
                mBinding.searchBar.clearFocus()
                ViewUtils.hideKeyboard(mBinding.searchBar)
                // With a current destination the search screen is popped; if the controller
                // reports none, the default home action is navigated instead.
                if (NavHostFragment.findNavController(fragment).currentDestination != null) {
                    NavHostFragment.findNavController(fragment).popBackStack()
                } else {
                    ViewUtils.navigate(NavHostFragment.findNavController(fragment),
                        ActionOnlyNavDirections(R.id.action_home_default))
                }
            }
            5 -> NavHostFragment.findNavController(target as GroupInfoFragment).popBackStack()
            // On the home screen back closes the activity instead of popping the navigation stack.
            6 -> (target as HomeFragment).requireActivity().finish()
            7 -> NavHostFragment.findNavController(target as PopupView).popBackStack()
            // Here the target is the NavController itself, so this type is built with the Any
            // constructor and starts disabled.
            8 -> (target as NavController).popBackStack()
            9 -> (target as CatalogDetailsFragment).openGroupDetails()
            10 -> {
                val fragment = target as GroupFragment
                val group = fragment.groupArgs.group
                // Hands the group to the previous entry's SavedStateHandle under the key
                // visitedGroup so that screen can read it after the pop. With no previous entry
                // nothing is stored and navigateBack still runs.
                val prevBackStack = fragment.findNavController().previousBackStackEntry
                if (prevBackStack != null) {
                    prevBackStack.savedStateHandle.set("visitedGroup", group)
                }
                fragment.navigateBack(false)
            }
            11 -> NavHostFragment.findNavController(target as FacebookGroupMarketplaceShareButton).popBackStack()
            12 -> NavHostFragment.findNavController(target as FacebookPageCreate).popBackStack()
            13 -> NavHostFragment.findNavController(target as FacebookPagesShare).popBackStack()
            14 -> (target as FacebookShareBottomSheet).dismiss()
            15 -> NavHostFragment.findNavController(target as InstaTelegramOtherShareSheet).popBackStack()
            16 -> (target as ShareAllBottomSheet).dismiss()
            17 -> {
                // If the home destination is on the stack, this screen was reached from inside the
                // app and simply pops. Otherwise control lands in the catch: the user id is set to
                // -1, the new-user flag is set, and login opens with the dynamic-link registration
                // source.
                val fragment = target as CatalogDetailsFragmentNonLoggedIn
                try {
                    // Throws when the home destination is not on the back stack
                    fragment.findNavController().getBackStackEntry(R.id.homeFragment)
                    fragment.findNavController().popBackStack()
                } catch (e: Exception) {
                    fragment.loginRepository.setUserId(-1)
                    fragment.loginRepository.setNewUser(true)
                    ViewUtils.navigate(fragment.findNavController(),
                        CatalogDetailsToLoginAction(
                            UserRegistrationSource.USER_REGISTRATION_SOURCE_DYNAMIC_LINK))
                }
            }
            // Unlike the logged-in group screen of type 10, nothing is written to a back stack
            // entry here; the fragment's own navigateToHome handles the exit.
            18 -> (target as GroupFragmentNonLoggedIn).navigateToHome()
            19 -> NavHostFragment.findNavController(target as TrackingView).popBackStack()
            20 -> {
                val fragment = target as BannerOffersFragment
                // Same fallback as type 4: pop when the controller has a current destination,
                // otherwise go to the default home action.
                if (NavHostFragment.findNavController(fragment).currentDestination != null) {
                    NavHostFragment.findNavController(fragment).popBackStack()
                } else {
                    ViewUtils.navigate(NavHostFragment.findNavController(fragment),
                        ActionOnlyNavDirections(R.id.action_home_default))
                }
            }
            // Always navigates to home rather than popping, so back from notifications never
            // returns to an earlier screen.
            21 -> ViewUtils.navigate(NavHostFragment.findNavController(target as ReSellerNotification),
                ActionOnlyNavDirections(R.id.action_home))
            22 -> {
                val fragmentManager = target as FragmentManager
                // Pending transactions run first, so the check and the pop see the current back
                // stack.
                fragmentManager.executePendingTransactions()
                // The manager pops its stack when it has one; it does not expose its activity's
                // dispatcher, so with an empty stack the press is not passed on.
                if (fragmentManager.backStackEntryCount > 0) {
                    fragmentManager.popBackStackImmediate()
                }
            }
            // navigateUp follows the graph's parent, which may differ from the previous back stack
            // entry that popBackStack would use in the neighbouring branches.
            23 -> NavHostFragment.findNavController(target as BankTransferHistoryFragment).navigateUp()
            24 -> NavHostFragment.findNavController(target as DealershipHistoryFragment).popBackStack()
            25 -> NavHostFragment.findNavController(target as HistoryFragment).popBackStack()
            26 -> NavHostFragment.findNavController(target as SuperCoinFragment).popBackStack()
            27 -> {
                val fragment = target as CODPaymentFragment
                // fromOrder picks the exit. When true, the order screen is reached through a
                // navigation action; when false, a plain pop returns to whatever opened payment.
                if (fragment.fromOrder) {
                    ViewUtils.navigate(fragment.findNavController(),
                        ActionOnlyNavDirections(R.id.action_codpaymentFragment_to_orderFragment))
                } else {
                    NavHostFragment.findNavController(fragment).popBackStack()
                }
            }
            28 -> (target as PaymentFragment).handleBackPress()
            // The block kept by the block constructor is cast back to its function type and
            // invoked; the warning is suppressed because the generic type is erased at runtime.
            30 -> @Suppress("UNCHECKED_CAST") (target as () -> Unit)()
            else -> {
                // Any type not matched above lands here, including 29 and negatives.
                val fragment = target as AddAddressFragment
                // The list is made visible on every press before either path runs.
                fragment._binding.listView.visibility = View.VISIBLE
                // With the add form open and at least one saved address, back closes the form and
                // restores the selection toolbar and button text instead of leaving. With the form
                // hidden, or no addresses saved (for example, form open and a list of size 0), the
                // screen is popped.
                if (fragment._binding.addAddressViews.visibility == View.VISIBLE &&
                    fragment.addressList.isNotEmpty()) {
                    fragment._binding.addAddressViews.visibility = View.GONE
                    fragment._binding.toolbar.setNavigationIcon(R.drawable.back_icon_new_tool)
                    fragment._binding.toolbar.setTitle("Select Address")
                    fragment._binding.startDateItem.progressViewBinding.setText("CONFIRM ADDRESS")
                    fragment._binding.startDateItem.progressViewBinding.setBackgroundResource(
                        R.drawable.new_button_background)
                } else {
                    NavHostFragment.findNavController(fragment).popBackStack()
                }
            }
        }
    }
}

// The address form's toolbar is a Toolbar that its binding holds as a ViewGroup (the binding serves two layouts).
private fun ViewGroup.setNavigationIcon(resId: Int) = (this as Toolbar).setNavigationIcon(resId)
/**
 * Like setNavigationIcon above, the cast throws ClassCastException if the view is not a Toolbar.
 */
private fun ViewGroup.setTitle(title: CharSequence) = (this as Toolbar).setTitle(title)
