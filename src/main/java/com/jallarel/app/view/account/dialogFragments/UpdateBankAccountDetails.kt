/*
 * Shows a title-less dialog for editing bank account details. It inflates the bank-account layout,
 * checks that every required input and its wrapping layout exist, and keeps only the account-type
 * dropdown in a binding. Once the view exists, it gets an AccountViewModel from the injected
 * factory and fills the dropdown with two fixed account types. It then reacts to the view model's
 * error and success streams. Injection in onAttach must finish before onViewCreated uses the
 * factory, and onCreateView must set _binding before onViewCreated reads it.
 */
package com.jallarel.app.view.account.dialogFragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.binding.parts.BannerBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.viewmodel.account.AccountViewModel
import dagger.android.support.AndroidSupportInjection
import app.callbacks.ViewModelMapFactory
import javax.inject.Inject
import androidx.navigation.ActionOnlyNavDirections
import navigation.NavControllerHelper
import app.res.AppResources.LayoutIds
import app.res.AppResources.StyleIds
import app.res.AppResources.ViewIds
import androidx.viewbinding.ViewBindings

class UpdateBankAccountDetails : DialogFragment() {

    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory
    /**
     * Assigned in onViewCreated and scoped to this dialog's own ViewModelStore.
     */
    private lateinit var accountViewModel: AccountViewModel

    /**
     * Assigned only after every required child view is found, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: BannerBinding

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so baseViewModelFactory is set before any later
        // lifecycle step needs it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called here and not
        // later.
        setStyle(STYLE_NO_TITLE, StyleIds.ResellMe_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(LayoutIds.dialog_edit_bank_account_info, container, false)
        // Every required child view has to be present; the first missing one is reported
        var id = ViewIds.account_name
        // The do-while(false) body runs once. Each break@missingView leaves it with id still
        // holding the failed lookup; for example, a layout without ifsc_code exits with id equal
        // to ViewIds.ifsc_code.
        missingView@ do {
            ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: break@missingView
            id = ViewIds.account_number
            ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: break@missingView
            id = ViewIds.account_type
            // Only the account-type view is kept; the other lookups serve purely as presence
            // checks.
            val accountType = ViewBindings.findChildViewById<AutoCompleteTextView>(view, id) ?: break@missingView
            id = ViewIds.ifsc_code
            ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: break@missingView
            id = ViewIds.re_account_number
            ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: break@missingView
            id = ViewIds.update_account_name
            ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: break@missingView
            id = ViewIds.update_account_number
            ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: break@missingView
            id = ViewIds.update_account_type
            ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: break@missingView
            id = ViewIds.update_ifsc_code
            ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: break@missingView
            id = ViewIds.update_re_account_number
            ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: break@missingView
            // The cast requires the layout root to be a LinearLayout, otherwise a
            // ClassCastException is thrown. The screen is logged only after all checks pass, and
            // the host must be MainActivity for that cast to succeed.
            _binding = BannerBinding(view as LinearLayout, accountType)
            (activity as MainActivity).logScreen(this)
            return _binding.root
        } while (false)
        // Reached only through a break, so id names the first view that was not found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keyed to this fragment's store, so each dialog instance gets its own AccountViewModel,
        // built by the injected factory.
        accountViewModel = ViewModelProvider(
            this@UpdateBankAccountDetails.viewModelStore,
            baseViewModelFactory,
            this@UpdateBankAccountDetails.defaultViewModelCreationExtras
        )[AccountViewModel::class.java]
        val accountTypes = arrayOf("Savings", "Current")
        // Each string is shown with the spn_account_type item layout.
        val accountTypeAdapter = ArrayAdapter(
            requireContext(),
            LayoutIds.spn_account_type,
            accountTypes
        )
        _binding.accountType.setAdapter(accountTypeAdapter)
        // Observers are tied to viewLifecycleOwner, so they stop delivering once the dialog's view
        // is destroyed.
        accountViewModel.errorMessage.observe(viewLifecycleOwner) {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }
        accountViewModel.submitting.observe(viewLifecycleOwner) {

        }
        accountViewModel.updateSuccess.observe(viewLifecycleOwner) {
            // A false value is ignored. True shows a toast and navigates to the account screen
            // through the action id.
            if (it) {
                Toast.makeText(context,"Successfully Updated",Toast.LENGTH_SHORT).show()
                ViewUtils.navigate(
                    NavControllerHelper.findNavController(this),
                    ActionOnlyNavDirections(ViewIds.action_updateBankAccountDetails_to_accountFragment)
                )
            }
        }
    }
}
