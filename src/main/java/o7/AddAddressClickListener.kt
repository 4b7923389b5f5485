/*
 * Handles the three click actions of the add-address screen, chosen by `kind`: stepping back,
 * toggling the form, and submitting it. The back action (0) checks whether the form is showing and
 * whether saved addresses exist, then either swaps the form for the saved-address list or
 * navigates up. The toggle action (1) hands straight off to the fragment. The submit action (2)
 * reads nine inputs, runs every check, and records the combined result in the fragment's `isValid`
 * flag. Only when all checks pass does it build a `UserAddresses`, set the view model's loading
 * flag, and post the address through the repository with an observer that the view model holds.
 */
package o7

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.order.UserAddresses
import com.jallarel.app.view.cart.address.AddAddressFragment
import navigation.NavControllerHelper
import schedulers.RxSchedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.checkout.AddressListObserver

/**
 * One instance is made per button, and `kind` fixes which branch of `onClick` that button runs.
 */
class AddAddressClickListener(private val fragment: AddAddressFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> { // Go back to the saved address list, or leave the screen
                val binding = fragment._binding
                // The form being visible is what marks this press as leaving the form rather than
                // leaving the screen.
                if (binding.addAddressViews.visibility == View.VISIBLE) {
                    // With no saved addresses there is no list to fall back to, so the screen is
                    // left instead.
                    if (fragment.savedAddresses.isNotEmpty()) {
                        binding.addAddressViews.visibility = View.GONE
                        (binding.toolbar as Toolbar).setNavigationIcon(R.drawable.back_icon_new_tool)
                        binding.toolbar.title = "Select Address"

                        // Once the list is showing, the same primary button is relabelled so it
                        // now confirms a chosen address.
                        binding.listView.visibility = View.VISIBLE
                        (binding.startDateItem.view as TextView).text = "CONFIRM ADDRESS"
                    } else NavControllerHelper.findNavController(fragment).navigateUp()
                } else {
                    NavControllerHelper.findNavController(fragment).navigateUp()
                }
            }

            1 -> fragment.toggleAddressForm(null)

            2 -> { // Validate the form and post the new address
                val binding = fragment._binding
                // The flag starts true and each failed check below sets it false. It therefore
                // ends as the AND of all checks, and because no check returns early, every invalid
                // field shows its error in one pass.
                fragment.isValid = true

                val locality = binding.headerItem.editText.text.toString()
                // City comes from a plain text view, not an edit field, and is checked further
                // down against its placeholder text.
                val city = binding.subtitleText.text.toString()
                val postcode = binding.menuItem.editText.text.toString()
                val state = binding.endDateItem.editText.text.toString()
                val country = binding.actionItem.editText.text.toString()
                val customerName = binding.footerItem.editText.text.toString()
                val customerPhone = binding.extraItem.editText.text.toString()
                val landmark = binding.badgeItem.editText.text.toString()
                val AltPhone = binding.counterItem.editText.text.toString()

                if (customerName.isEmpty())
                    AddAddressFragment.showError(binding.footerItem.editText, binding.footerItem.error, "No input")
                        .also { fragment.isValid = false }
                else if (customerName.length < 3)
                    AddAddressFragment.showError(binding.footerItem.editText, binding.footerItem.error, "Too short")
                        .also { fragment.isValid = false }

                if (customerPhone.isEmpty())
                    AddAddressFragment.showError(binding.extraItem.editText, binding.extraItem.error, "No input")
                        .also { fragment.isValid = false }
                else if (customerPhone.length < 13)
                    AddAddressFragment.showError(binding.extraItem.editText, binding.extraItem.error, "Invalid number")
                        .also { fragment.isValid = false }

                if (state.isEmpty())
                    AddAddressFragment.showError(binding.endDateItem.editText, binding.endDateItem.error, "No input")
                        .also { fragment.isValid = false }
                else if (state.length < 10)
                    AddAddressFragment.showError(binding.endDateItem.editText, binding.endDateItem.error, "Too short")
                        .also { fragment.isValid = false }

                if (locality.isEmpty())
                    AddAddressFragment.showError(binding.headerItem.editText, binding.headerItem.error, "No input")
                        .also { fragment.isValid = false }
                else if (locality.length < 3)
                    AddAddressFragment.showError(binding.headerItem.editText, binding.headerItem.error, "Too short")
                        .also { fragment.isValid = false }

                // While the city text is still the placeholder, a separate error view is shown,
                // because this field is not an edit field with its own error label.
                if (city == "Select State") {
                    binding.stateError.visibility = View.VISIBLE
                    fragment.isValid = false
                }

                if (postcode.isEmpty())
                    AddAddressFragment.showError(binding.menuItem.editText, binding.menuItem.error, "No input")
                        .also { fragment.isValid = false }
                else if (postcode.length < 6)
                    AddAddressFragment.showError(binding.menuItem.editText, binding.menuItem.error, "Invalid code")
                        .also { fragment.isValid = false }

                if (landmark.isEmpty())
                    AddAddressFragment.showError(binding.badgeItem.editText, binding.badgeItem.error, "No input")
                        .also { fragment.isValid = false }
                else if (landmark.length < 3)
                    AddAddressFragment.showError(binding.badgeItem.editText, binding.badgeItem.error, "Too short")
                        .also { fragment.isValid = false }

                if (AltPhone.isEmpty())
                    AddAddressFragment.showError(binding.counterItem.editText, binding.counterItem.error, "No input")
                        .also { fragment.isValid = false }
                else if (AltPhone.length < 13)
                    AddAddressFragment.showError(binding.counterItem.editText, binding.counterItem.error, "Invalid number")
                        .also { fragment.isValid = false }

                if (fragment.isValid) {
                    val zipCode: Int = postcode.toInt()
                    val viewModel = fragment.addressViewModel
                    // Arguments are positional and must follow the constructor's order. Both phone
                    // numbers have "+91" removed, so "+91" followed by ten digits is stored as the
                    // ten digits alone.
                    val userAddress = UserAddresses(
                        fragment.userId,
                        customerName,
                        customerPhone.replace("+91", ""),
                        state,
                        zipCode,
                        locality,
                        city,
                        landmark,
                        AltPhone.replace("+91", ""),
                        country
                    )
                    // The loading flag is set before the request is subscribed.
                    viewModel.isLoading.value = true
                    // The request runs on the IO scheduler and delivers its result on the Android
                    // main thread, so the observer can touch view-model state that drives the UI.
                    val request = viewModel.orderRepository.postUserAddress(userAddress)
                        .subscribeOn(RxSchedulers.IO)
                        .observeOn(AndroidSchedulers.mainThread())
                    val observer = AddressListObserver(viewModel, viewModel.addressResponse, 1)
                    request.subscribe(observer)
                    // Adding the observer to the view model's disposables lets this request be
                    // disposed together with everything else held there.
                    viewModel.disposables.add(observer)
                }
            }

            else -> TODO("Not yet implemented")
        }
    }
}
