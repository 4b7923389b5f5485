/*
 * Builds the screen for creating a reseller network: it inflates the form, checks that every
 * required child view exists and wraps them in an AppBarBinding. It relies on the fragment
 * lifecycle order: onAttach injects the view model factory, onCreateView sets binding, and
 * onViewCreated uses both to create the CreateGroupViewModel, wire the logo and submit buttons and
 * observe four LiveData streams. These streams drive the progress bar, the success toast and
 * navigation, the error toasts, and the chosen logo, whose File is kept in logoFile.
 */
package com.jallarel.app.view.group

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jallarel.app.R
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.viewmodel.group.CreateGroupViewModel
import dagger.android.support.AndroidSupportInjection
import databinding.AppBarBinding
import app.callbacks.ViewModelMapFactory
import app.text.AppViewUtils
import app.group.ui.CreateGroupClickListener
import picker.ImagePickerHelper
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import javax.inject.Inject

/**
 * A simple [Fragment] subclass.
 */
class CreateNewGroupFragment : Fragment() {

    /**
     * Filled by the Dagger injection in onAttach and read in onViewCreated to create the view
     * model.
     */
    @Inject
    lateinit var createGroupViewModelFactory: ViewModelMapFactory
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var createGroupViewModel: CreateGroupViewModel
    /**
     * Null until successState delivers a uri whose resolved file exists, and reset to null when
     * that file is missing.
     */
    var logoFile: File? = null
    /**
     * Assigned only when onCreateView finds every required view; onViewCreated and the observers
     * read it afterwards.
     */
    lateinit var binding: AppBarBinding
    lateinit var imagePicker: ImagePickerHelper
    /** Asks for storage access when the logo button is pressed. */
    val rxPermissions by lazy { RxPermissions(this) }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the factory is ready before any later lifecycle
        // step uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_create_new_group, container, false)
        // Every required child is looked up in order; the first missing one is reported below
        var missingId = R.id.anyone
        // Example: if the layout lacks group_logo, the checks from anyone through
        // group_joining_options pass, missingId is left at R.id.group_logo, and the exception
        // names that resource.
        if (ViewBindings.findChildViewById<AppCompatRadioButton>(view, missingId) != null) {
            missingId = R.id.appbar
            if (ViewBindings.findChildViewById<AppBarLayout>(view, missingId) != null) {
                missingId = R.id.group_desc
                val groupDesc = ViewBindings.findChildViewById<TextInputEditText>(view, missingId)
                if (groupDesc != null) {
                    missingId = R.id.group_desc_input
                    if (ViewBindings.findChildViewById<TextInputLayout>(view, missingId) != null) {
                        missingId = R.id.group_joining_option_text
                        if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                            missingId = R.id.group_joining_options
                            val groupJoiningOptions =
                                ViewBindings.findChildViewById<RadioGroup>(view, missingId)
                            if (groupJoiningOptions != null) {
                                missingId = R.id.group_logo
                                val groupLogo = ViewBindings.findChildViewById<ImageView>(view, missingId)
                                if (groupLogo != null) {
                                    missingId = R.id.group_name
                                    val groupName =
                                        ViewBindings.findChildViewById<TextInputEditText>(view, missingId)
                                    if (groupName != null) {
                                        missingId = R.id.group_name_input
                                        if (ViewBindings.findChildViewById<TextInputLayout>(view, missingId) != null) {
                                            missingId = R.id.logo_button
                                            val logoButton =
                                                ViewBindings.findChildViewById<MaterialButton>(view, missingId)
                                            if (logoButton != null) {
                                                missingId = R.id.progress_bar
                                                val progressBar =
                                                    ViewBindings.findChildViewById<ProgressBar>(view, missingId)
                                                if (progressBar != null) {
                                                    missingId = R.id.restricted
                                                    if (ViewBindings.findChildViewById<AppCompatRadioButton>(view, missingId) != null) {
                                                        missingId = R.id.submit_button
                                                        val submitButton =
                                                            ViewBindings.findChildViewById<Button>(view, missingId)
                                                        if (submitButton != null) {
                                                            missingId = R.id.toolbar
                                                            val toolbar =
                                                                ViewBindings.findChildViewById<Toolbar>(view, missingId)
                                                            if (toolbar != null) {
                                                                // Eight of the fourteen checked children go into the
                                                                // binding; anyone, appbar, group_desc_input,
                                                                // group_joining_option_text, group_name_input and
                                                                // restricted are only checked for presence. The root
                                                                // cast throws ClassCastException if the layout root
                                                                // is another view type, and the screen is logged
                                                                // through MainActivity only on this path, a cast
                                                                // that fails under any other host activity.
                                                                binding = AppBarBinding(
                                                                    view as CircularRevealCoordinatorLayout,
                                                                    groupDesc, groupJoiningOptions, groupLogo,
                                                                    groupName, logoButton, progressBar,
                                                                    submitButton, toolbar
                                                                )
                                                                (activity as MainActivity).logScreen(this)
                                                                return binding.root
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the id in
        // package:type/entry form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar: Toolbar = binding.toolbar
        ViewUtils.setupToolbar(this, toolbar)

        imagePicker = ImagePickerHelper(this)

        // The provider scopes the view model to this fragment, so the same instance comes back
        // while the fragment's ViewModelStore lives, for example across rotation.
        createGroupViewModel = ViewModelProvider(this, createGroupViewModelFactory)[CreateGroupViewModel::class.java]
        // Set after setupToolbar, so this text replaces any title set there.
        binding.toolbar.title = "Create Reseller Network"
        // Both buttons hand their clicks to CreateGroupClickListener with this fragment; only the
        // integer argument differs between them.
        binding.logoButton.setOnClickListener(CreateGroupClickListener(this,0))
        binding.submitButton.setOnClickListener(CreateGroupClickListener(this,1))

        // Observing with viewLifecycleOwner detaches these observers when the view is destroyed,
        // so they stop before the binding's views go away.
        createGroupViewModel.loadingState.observe(viewLifecycleOwner, {
            if (it)
                // True shows the progress bar; false uses GONE, which also frees its layout space.
                binding.progressBar.visibility = View.VISIBLE
            else
                binding.progressBar.visibility = View.GONE
        })
        createGroupViewModel.logoState.observe(viewLifecycleOwner, Observer {
            // Only a true value acts: it confirms creation with a toast and navigates along
            // action_group_created, while false is ignored.
            if (it)
                run {
                    Toast.makeText(context, "Created Successfully!", Toast.LENGTH_SHORT).show()
                    ViewUtils.navigateSafe(
                        findNavController(),
                        ActionOnlyNavDirections(R.id.action_group_created)
                    )
                }
        })
        // Each error message is shown as a short toast; nothing else on the form changes.
        createGroupViewModel.errorState.observe(viewLifecycleOwner, { message ->
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        })

        // A null uri is ignored, which leaves logoFile and the logo image as they were.
        createGroupViewModel.successState.observe(viewLifecycleOwner, { uri ->
            uri?.let {
                // AppViewUtils.getFile's result is asserted non-null on the next line, so a null
                // return throws NullPointerException.
                logoFile = AppViewUtils.getFile(requireContext(),it)
                // If the resolved file is missing, logoFile is cleared and the image stays
                // unchanged; otherwise Glide shows the uri circle-cropped, with ic_group_24dp as
                // the placeholder while it loads.
                if(!logoFile!!.exists())
                    logoFile = null
                else
                    GlideApp.with(requireContext()).load(uri).apply(
                        RequestOptions.circleCropTransform()).placeholder(
                        R.drawable.ic_group_24dp).into(binding.groupLogo)
            }
        })
    }
}
