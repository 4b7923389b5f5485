/*
 * Shows a dialog for a catalog's margin amount, filled in from the fragment arguments and backed
 * by a CatalogViewModel. The steps run in order. onAttach injects the view model factory, onCreate
 * reads "catalog" and "position" from the arguments, and onCreateView inflates the binding.
 * onViewCreated then builds the view model, prefills the input and observes the view model's
 * dialog LiveData for the life of the view.
 */
package com.jallarel.app.view.group.catalog.actionFragments

import dagger.android.support.AndroidSupportInjection
import binding.UpdateMarginBinding
import app.callbacks.ViewModelMapFactory
import res.R
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel
import javax.inject.Inject

class UpdateMarginFragment : DialogFragment() {

    private lateinit var _binding: UpdateMarginBinding

    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory
    private lateinit var catalogViewModel: CatalogViewModel

    /**
     * Set from the arguments in onCreate; stays null when the fragment has no arguments bundle.
     */
    var catalog: Catalog? = null
    /**
     * Null without arguments; if the bundle lacks "position", getInt yields 0.
     */
    var position: Int? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so baseViewModelFactory is set before
        // onViewCreated uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE,
            R.style.ResellMe_Dialog
        )
        val args = arguments
        if (args != null) {
            // When arguments exist, they must hold a Catalog under "catalog"; the non-null cast
            // fails otherwise.
            catalog = args.getSerializable("catalog") as Catalog
            position = args.getInt("position")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = UpdateMarginBinding.inflate(inflater, container)

        (activity as MainActivity).logScreen(this@UpdateMarginFragment)

        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is scoped to this dialog fragment.
        catalogViewModel = ViewModelProvider(
            this, baseViewModelFactory
        ).get(CatalogViewModel::class)

        _binding.marginLayout.hint = "Margin Amount"

        catalog?.let {
            // Prefills only a positive salePer; a salePer of 0 leaves the field empty so the
            // "Margin Amount" hint shows.
            if (it.salePer > 0) {
                _binding.marginInput.setText(it.salePer.toString())
            }
        }

        // Each error emission opens a message dialog titled "Error" with the emitted text.
        catalogViewModel.errorDialog.observe(viewLifecycleOwner) { s ->
            ViewUtils.showMessageDialog(requireContext(), "Error", s, "OK", -1)
        }

        catalogViewModel.loadingDialog.observe(viewLifecycleOwner) {
        }

        // Success emissions go to the invoke of an UpdateMarginFragmentObserveViewModelChanges3
        // built with this fragment.
        catalogViewModel.successfulDialog.observe(viewLifecycleOwner, UpdateMarginFragmentObserveViewModelChanges3(this)::invoke)


    }

}
