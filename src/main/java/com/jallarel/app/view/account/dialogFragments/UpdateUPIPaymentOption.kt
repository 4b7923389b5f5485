/*
 * Shows a title-less dialog for a UPI payment option. It inflates its layout through
 * UpiOptionBinding and logs the screen while the view is created. Once the view exists, it gets an
 * AccountViewModel from the injected factory but attaches no observers or listeners.
 */
package com.jallarel.app.view.account.dialogFragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.jallarel.app.view.MainActivity
import com.jallarel.app.viewmodel.account.AccountViewModel
import dagger.android.support.AndroidSupportInjection
import app.callbacks.ViewModelMapFactory
import javax.inject.Inject
import layouts.UpiOptionBinding
import app.res.AppResources.StyleIds

class UpdateUPIPaymentOption : DialogFragment() {
    private lateinit var _binding: UpiOptionBinding

    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so baseViewModelFactory is set when onViewCreated
        // needs it.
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
    ): View {
        // The binding is assigned here, before the root is returned, so later lifecycle steps can
        // read it.
        _binding = UpiOptionBinding.inflate(inflater, container)
        (activity as MainActivity).logScreen(this)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is held in a local, and it is created within this fragment's own
        // ViewModelStore.
        val accountViewModel = ViewModelProvider(
            this@UpdateUPIPaymentOption.viewModelStore,
            baseViewModelFactory,
            this@UpdateUPIPaymentOption.defaultViewModelCreationExtras
        )[AccountViewModel::class.java]
    }

}
