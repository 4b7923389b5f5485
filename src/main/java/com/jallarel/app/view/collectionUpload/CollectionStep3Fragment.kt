/*
 * Shows the third collection-upload step, where per-quantity shipping prices are displayed and the
 * user submits or goes back. onCreateView inflates the layout, checks each required child view by
 * hand and builds the binding from the ones it keeps, throwing if any is absent. onViewCreated
 * gets the activity-scoped view model, sets the step to STEP3, refreshes it, and attaches one
 * listener class to submit (0) and back (1). It then observes LiveData to fill the five edit
 * fields, show errors and leave when the step returns to STEP2.
 */
package com.jallarel.app.view.collectionUpload

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.bridge.CollectionStep3ClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jallarel.app.view.MainActivity
import com.jallarel.app.viewmodel.collectionUpload.CollectionUploadViewModel
import databinding.FragmentCollectionStep3Binding
import app.callbacks.ViewModelMapFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import navigation.NavControllerHelper
import app.res.LayoutIds
import app.res.ViewIds
import androidx.viewbinding.ViewBindings

class CollectionStep3Fragment : Fragment() {
    /**
     * Assigned only in onCreateView once every required view is found; reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var _binding: FragmentCollectionStep3Binding

    lateinit var collectionUploadViewModel: CollectionUploadViewModel

    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory

    override fun onAttach(context: Context) {
        // Fills baseViewModelFactory here, because onViewCreated hands it to ViewModelProvider.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(LayoutIds.fragment_collection_step3, container, false)
        // Every required child view must be present; the id of the first missing one is reported
        var id = ViewIds.for_1
        // Each lookup first stores its id, so when a check fails and return@run leaves the block,
        // id still names the missing view; if for_2_edit is absent, id equals ViewIds.for_2_edit
        // and the exception below reports that name. The TextInputLayout wrappers and the title
        // are only checked, not kept in the binding.
        run {
            if (ViewBindings.findChildViewById<TextInputLayout>(view, id) == null) return@run
            id = ViewIds.for_10_plus
            if (ViewBindings.findChildViewById<TextInputLayout>(view, id) == null) return@run
            id = ViewIds.for_10_plus_edit
            val for10PlusEdit = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
            id = ViewIds.for_1_edit
            val for1Edit = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
            id = ViewIds.for_2
            if (ViewBindings.findChildViewById<TextInputLayout>(view, id) == null) return@run
            id = ViewIds.for_2_edit
            val for2Edit = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
            id = ViewIds.for_3_5
            if (ViewBindings.findChildViewById<TextInputLayout>(view, id) == null) return@run
            id = ViewIds.for_3_5_edit
            val for35Edit = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
            id = ViewIds.for_6_10
            if (ViewBindings.findChildViewById<TextInputLayout>(view, id) == null) return@run
            id = ViewIds.for_6_10_edit
            val for610Edit = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
            id = ViewIds.prev
            val prev = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = ViewIds.submit_button
            val submitButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
            id = ViewIds.title_step_1
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@run

            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
            _binding =
                FragmentCollectionStep3Binding(
                    view as ConstraintLayout,
                    for10PlusEdit,
                    for1Edit,
                    for2Edit,
                    for35Edit,
                    for610Edit,
                    prev,
                    submitButton,
                )
            (activity as MainActivity).logScreen(this)
            // Since run is inline, this return leaves onCreateView itself, so the code after the
            // block runs only when a lookup failed.
            return _binding.root
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val factory = baseViewModelFactory
        // Scoping to the activity means any fragment asking from the same activity gets this same
        // instance and its step and price values.
        collectionUploadViewModel = ViewModelProvider(requireActivity(), factory)[CollectionUploadViewModel::class.java]
        collectionUploadViewModel.setStep(CollectionSteps.STEP3)

        collectionUploadViewModel.refresh()

        _binding.submitButton.setOnClickListener(CollectionStep3ClickListener(this, 0))

        _binding.prev.setOnClickListener(CollectionStep3ClickListener(this, 1))

        collectionUploadViewModel.refresh()

        // Only non-empty messages raise a toast; an empty string is delivered but shows nothing.
        collectionUploadViewModel.errorMessage.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }
        }

        // A null price leaves the field untouched; a non-null one overwrites the text with
        // toString, so a value of 120 shows as 120. The four observers below follow the same rule.
        collectionUploadViewModel.shippingFor1.observe(viewLifecycleOwner) {
            if (it != null) {
                _binding.for1Edit.setText(it.toString())
            }
        }

        collectionUploadViewModel.shippingFor2.observe(viewLifecycleOwner) {
            if (it != null) {
                _binding.for2Edit.setText(it.toString())
            }
        }

        collectionUploadViewModel.shippingFor35.observe(viewLifecycleOwner) {
            if (it != null) {
                _binding.for35Edit.setText(it.toString())
            }
        }

        collectionUploadViewModel.shippingFor610.observe(viewLifecycleOwner) {
            if (it != null) {
                _binding.for610Edit.setText(it.toString())
            }
        }

        collectionUploadViewModel.shippingFor10plus.observe(viewLifecycleOwner) {
            if (it != null) {
                _binding.for10PlusEdit.setText(it.toString())
            }
        }

        // Tied to viewLifecycleOwner, so it stops with the view; once the shared step turns back
        // to STEP2, navigateUp leaves this screen.
        collectionUploadViewModel.step.observe(viewLifecycleOwner) {
            if (it == CollectionSteps.STEP2) {
                NavControllerHelper.getNavController(this).navigateUp()
            }
        }
    }
}
