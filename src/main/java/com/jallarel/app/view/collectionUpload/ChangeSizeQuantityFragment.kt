/*
 * Dialog that shows a numeric quantity field prefilled from its navigation argument, after Dagger
 * injection supplies the view model factory. Injection in onAttach, the dialog style in onCreate
 * and binding inflation in onCreateView must all precede onViewCreated, which reads the binding
 * and the activity-scoped CollectionUploadViewModel.
 */
package com.jallarel.app.view.collectionUpload

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.jallarel.app.view.MainActivity
import com.jallarel.app.viewmodel.collectionUpload.CollectionUploadViewModel
import databinding.ChangeSizeQuantityBinding
import app.callbacks.ViewModelMapFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.bridge.ChangeSizeQuantityFragmentArgs
import app.res.StyleIds

class ChangeSizeQuantityFragment : DialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws an uninitialized-property error.
     */
    lateinit var _binding: ChangeSizeQuantityBinding

    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory

    val args by navArgs<ChangeSizeQuantityFragmentArgs>()

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach makes baseViewModelFactory available to every later
        // lifecycle step.
        AndroidSupportInjection.inject(this@ChangeSizeQuantityFragment)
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
        _binding = ChangeSizeQuantityBinding.inflate(inflater,container)
        (activity as MainActivity).logScreen(this)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Obtains the activity-scoped view model, creating it if needed
        ViewModelProvider(requireActivity(), baseViewModelFactory)[CollectionUploadViewModel::class.java]

        _binding.quantityLayout.setHint("Select Quantity")
        // A quantity argument of 5, for example, appears as the text 5 for the user to edit.
        _binding.quantityInput.setText(args.quantity.toString())
        _binding.quantityInput.inputType = InputType.TYPE_CLASS_NUMBER
    }
}
