/*
 * Shows a title-less dialog for editing cash-on-delivery details. It inflates its layout directly,
 * with no view checks and no binding. Once the view exists, it logs the screen and gets an
 * AccountViewModel from the injected factory. The view model's error and success streams then
 * drive toasts and navigation back to the account screen.
 */
package com.jallarel.app.view.account.dialogFragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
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

class UpdateCODDetails : DialogFragment() {

    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory
    private lateinit var accountViewModel: AccountViewModel

    override fun onAttach(context: Context) {
        // Injection precedes super.onAttach so the factory is ready before onViewCreated builds
        // the view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, StyleIds.ResellMe_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated view is returned as is; child views are not looked up or checked here.
        return inflater.inflate(LayoutIds.dialog_edit_cod_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).logScreen(this)
        // Scoped to this fragment's ViewModelStore, so the view model lives as long as this dialog
        // instance.
        accountViewModel = ViewModelProvider(
            this@UpdateCODDetails.viewModelStore,
            baseViewModelFactory,
            this@UpdateCODDetails.defaultViewModelCreationExtras
        )[AccountViewModel::class.java]
        // Each emitted message is shown as a short toast for as long as the view's lifecycle is
        // active.
        accountViewModel.errorMessage.observe(viewLifecycleOwner) {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }
        accountViewModel.submitting.observe(viewLifecycleOwner) {

        }
        accountViewModel.updateSuccess.observe(viewLifecycleOwner) {
            // Only a true value acts, showing a toast and navigating to the account screen; false
            // leaves the dialog open.
            if (it) {
                Toast.makeText(context, "Successfully Updated", Toast.LENGTH_SHORT).show()
                ViewUtils.navigate(
                    NavControllerHelper.findNavController(this),
                    ActionOnlyNavDirections(ViewIds.action_updateCODDetails_to_accountFragment)
                )
            }
        }
    }
}
