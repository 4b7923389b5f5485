/*
 * Shows a dialog with a number-only quantity field prefilled from the quantity navigation
 * argument. Dependencies are injected before super.onAttach so the view model factory is ready by
 * onViewCreated. The dialog style is set in onCreate, and the binding is inflated and its root
 * returned in onCreateView. The view model comes from the activity scope, so it is the same
 * instance that other fragments of that activity get through the same factory.
 */
package com.jallarel.app.view.group.catalog.actionFragments

import dagger.android.support.AndroidSupportInjection
import databinding.ChangeSizeQuantityBinding
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.jallarel.app.view.MainActivity
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel
import app.callbacks.ViewModelMapFactory
import javax.inject.Inject
import app.catalog.fragments.CatalogChangeSizeQuantityFragmentArgs
import app.res.StyleIds

class CatalogChangeSizeQuantityFragment : DialogFragment() {

    private lateinit var _binding: ChangeSizeQuantityBinding
    private val binding get() = _binding


    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory

    private val navArgsLazy by navArgs<CatalogChangeSizeQuantityFragmentArgs>()

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, StyleIds.ResellMe_Dialog);
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is held in a lateinit field, so the binding getter must not be read before
        // this line runs.
        _binding = ChangeSizeQuantityBinding.inflate(inflater, container)
        (activity as MainActivity).logScreen(this)
        // The root is cast to LinearLayout, which must match the layout's root element.
        return binding.root as LinearLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses requireActivity() as the owner, so this throws if the fragment is not attached.
        val viewModelProvider = ViewModelProvider(requireActivity(), baseViewModelFactory)
        val catalogViewModel = viewModelProvider[CatalogViewModel::class.java]
        binding.quantityLayout.hint = "Select Quantity"
        // The numeric argument is turned into text; for example, a quantity of 3 shows as "3".
        binding.quantityInput.setText(navArgsLazy.quantity.toString())
        // Number-only input lets just digits be typed, so no sign or decimal point.
        binding.quantityInput.inputType = InputType.TYPE_CLASS_NUMBER

    }

}
