/*
 * Shows a dialog asking for a margin, built from the w1_2 binding. It sets a title, a hint and a
 * prefilled value of "50", then passes clicks to ClickHandler with this fragment and the code 9.
 * Injection and the activity-scoped CatalogViewModel lookup follow the same steps as in
 * SaleRunFragment. All field text here is fixed and does not depend on the navigation args.
 */
package com.jallarel.app.view.group.catalog.actionFragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.widget.w1_2
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs

import app.callbacks.ViewModelMapFactory
import app.catalog.fragments.ShareDescriptionFragmentArgs
import app.chat.ui.ClickHandler

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jallarel.app.R
import com.jallarel.app.view.MainActivity
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class ShareDescriptionFragment : DialogFragment() {
    val args: ShareDescriptionFragmentArgs by navArgs()
    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory
    /**
     * Assigned in onCreateView and read again in onViewCreated. Reading it before onCreateView
     * throws.
     */
    lateinit var _binding : w1_2

    override fun onAttach(context : Context){
        // Injection must come before super.onAttach so the factory is ready by onViewCreated.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE,R.style.ResellMe_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = w1_2.d(inflater, container)
        (this.activity as MainActivity).logScreen(this)
        // The root returned as the dialog's view must be a NestedScrollView, otherwise this cast
        // throws ClassCastException.
        return _binding.q as NestedScrollView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val requireActivity = requireActivity()
        val factory: ViewModelMapFactory = baseViewModelFactory
        // Scoping the provider to the activity's store means this dialog gets the same
        // CatalogViewModel the other catalog screens use.
        val genericViewModelFactory = ViewModelProvider(
            requireActivity.viewModelStore,
            factory,
            requireActivity.defaultViewModelCreationExtras
        )
        val kClass = CatalogViewModel::class
        val qualifiedName = kClass.qualifiedName
        if (qualifiedName == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString())
        }
        // This key matches the default key ViewModelProvider uses, so it resolves to the same
        // existing instance.
        val catalogViewModel = genericViewModelFactory.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", kClass.java)
        (_binding.p as TextView).text = "Set your Margin"
        (_binding.t as TextInputLayout).hint = "Margin (in \u20b9)"
        (_binding.u as TextInputEditText).setText("50")
        (_binding.s as Button).setOnClickListener(ClickHandler(this, 9))
    }
}
