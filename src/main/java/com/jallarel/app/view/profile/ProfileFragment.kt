/*
 * Builds the profile screen, checks that its layout holds every required view, and ties those
 * views to a ProfileViewModel. Injection happens on attach, and onCreateView inflates the layout
 * and builds the binding. onViewCreated then creates the view model, attaches ProfileClickListener
 * instances, seeds the user from the repository and registers observers. Those observers show
 * progress, preview a picked image and keep it as selectedImageFile, toast errors, write the shown
 * picture URL back to the repository, and navigate home after a successful update. Because
 * _binding is lateinit, onViewCreated relies on onCreateView having set it.
 */
package com.jallarel.app.view.profile

import androidx.navigation.ActionOnlyNavDirections

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.w1_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.callbacks.ViewModelMapFactory
import dagger.android.support.AndroidSupportInjection
import files.getFileFromUri
import app.navargs.ProfileClickListener
import navigation.NavControllerHelper
import app.res.DrawableResources
import app.res.LayoutIds
import app.res.ViewIds
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.User
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.bumptech.glide.request.RequestOptions
import java.io.File
import javax.inject.Inject

class ProfileFragment : Fragment() {

    /**
     * Filled by AndroidSupportInjection in onAttach; it is needed to build ProfileViewModel, whose
     * constructor takes arguments.
     */
    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory

    @Inject
    lateinit var loginRepository: LoginRepository

    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var profileViewModel: ProfileViewModel

    lateinit var rxPermissions: RxPermissions

    /**
     * Null until a picked URI resolves to a file that exists; set back to null when the resolved
     * file does not exist.
     */
    var selectedImageFile: File? = null

    lateinit var _binding: w1_2

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are ready before any later
        // lifecycle step uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(LayoutIds.fragment_profile, container, false)
        // Looks up every required view; the id of the first missing one is reported
        var id = ViewIds.appbar
        // The app bar, hint and user_name_input views are only checked for presence; they are not
        // passed to the binding.
        if (ViewBindings.findChildViewById<View>(view, id) as AppBarLayout? != null) {
            id = ViewIds.hint
            if (ViewBindings.findChildViewById<View>(view, id) as TextView? != null) {
                id = ViewIds.logo_button
                val logoButton = ViewBindings.findChildViewById<View>(view, id) as MaterialButton?
                if (logoButton != null) {
                    id = ViewIds.progress_bar
                    val progressBar = ViewBindings.findChildViewById<View>(view, id) as ProgressBar?
                    if (progressBar != null) {
                        id = ViewIds.submit_button
                        val submitButton = ViewBindings.findChildViewById<View>(view, id) as Button?
                        if (submitButton != null) {
                            id = ViewIds.toolbar
                            val toolbar = ViewBindings.findChildViewById<View>(view, id) as Toolbar?
                            if (toolbar != null) {
                                id = ViewIds.user_name
                                val userName = ViewBindings.findChildViewById<View>(view, id) as TextInputEditText?
                                if (userName != null) {
                                    id = ViewIds.user_name_input
                                    if (ViewBindings.findChildViewById<View>(view, id) as TextInputLayout? != null) {
                                        id = ViewIds.user_pic
                                        val userPic = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                                        if (userPic != null) {
                                            // Built only when all nine lookups succeed; the root
                                            // view is cast to CircularRevealCoordinatorLayout, so
                                            // the layout root must be that type.
                                            _binding = w1_2(
                                                view as CircularRevealCoordinatorLayout,
                                                logoButton,
                                                progressBar,
                                                submitButton,
                                                toolbar,
                                                userName,
                                                userPic
                                            )
                                            (activity as MainActivity).logScreen(this@ProfileFragment)
                                            return _binding.q as CircularRevealCoordinatorLayout
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rxPermissions = RxPermissions(this)

        // The factory supplies the constructor arguments, and a provider keyed on this fragment
        // returns the same instance after a configuration change.
        profileViewModel = ViewModelProvider(
                this,
                baseViewModelFactory
        ).get(ProfileViewModel::class)

        (_binding.c as MaterialButton).setOnClickListener(ProfileClickListener(this, 0))
        (_binding.u as ImageView).setOnClickListener(ProfileClickListener(this, 1))

        val repository = profileViewModel.loginRepository

        // A missing picture URL or name becomes an empty string, so the seeded User never holds
        // null for these.
        val picUrl = repository.getDpUrl() ?: ""

        val name = repository.userName ?: ""

        // Setting the value before the user observer is registered still reaches that observer,
        // because LiveData delivers the current value once the observer's lifecycle is active.
        // Blank strings fill the other text fields, and the beldetro flag comes from a stored
        // preference.
        profileViewModel.user.value = User(
                repository.getUserId(),
                "",
                "",
                "",
                picUrl,
                name,
                isBeldetroCreated = repository.prefs.getAsBoolean(
                        "com.jallarel.app.is_beldetro_account_created"
                )
        )

        (_binding.r as Button).setOnClickListener(
                ProfileClickListener(this, 2)
        )

        ViewUtils.setupToolbar(this, _binding.s as Toolbar)

        // The emitted value is a Boolean; true shows the progress bar, and false hides it with
        // GONE so it takes no space.
        profileViewModel.loading.observe(viewLifecycleOwner) {
            if (it)
                (_binding.p as ProgressBar).visibility = View.VISIBLE
            else
                (_binding.p as ProgressBar).visibility = View.GONE
        }

        // A null URI is ignored.
        profileViewModel.selectedImageUri.observe(viewLifecycleOwner) {
            if (it != null) {
                // getFileFromUri must return a non-null File here, since the next line forces it.
                selectedImageFile = getFileFromUri(requireContext(), it)
                // When the file does not exist, selectedImageFile is cleared and no preview is
                // loaded, so the view keeps its previous image.
                if (!selectedImageFile!!.exists()) {
                    selectedImageFile = null
                } else {
                    GlideApp.with(requireContext())
                            .load(it)
                            .apply(RequestOptions.circleCropTransform())
                            .placeholder(DrawableResources.ic_group_24dp)
                            .into(_binding.u as ImageView)
                }
            }
        }

        // Only true shows the toast and navigates; false does nothing.
        profileViewModel.updateSuccess.observe(viewLifecycleOwner) {
            if (it) {
                Toast.makeText(context, "Profile details updated successfully!", Toast.LENGTH_SHORT).show()
                ViewUtils.navigate(
                        NavControllerHelper.findNavController(this),
                        ActionOnlyNavDirections(ViewIds.action_profileFragment_to_homeFragment)
                )
            }
        }

        profileViewModel.user.observe(viewLifecycleOwner) {
            it?.let {
                // Writes the shown picture URL back to the injected repository on every user
                // update, including the seeded one.
                loginRepository.setDpUrl(it.dpUrl)
                Glide.with(this)
                        .load(it.dpUrl)
                        .apply(RequestOptions.circleCropTransform())
                        .placeholder(DrawableResources.ic_user)
                        .into(_binding.u as ImageView)
                (_binding.t as TextInputEditText).setText(it.name)
            }
        }

        // Null or empty messages are skipped, so an empty error value shows no toast.
        profileViewModel.errorMessage.observe(viewLifecycleOwner) {
            if (it != null && it.isNotEmpty())
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }
    }

}
