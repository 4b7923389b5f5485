/*
 * Edits a group's name, logo and joining option, starting from the group passed in as a navigation
 * argument. Clicks on the logo and submit buttons go to EditGroupInfoClickListener with codes 0
 * and 1. CreateGroupViewModel LiveData drive the screen: loading toggles the progress bar, errors
 * become toasts, and successState and uriState update the logo preview. A true logoState writes
 * the edits back into the argument group and navigates to group info with it. Order matters:
 * injection happens in onAttach, the binding is created in onCreateView, and the view model and
 * observers are set up in onViewCreated.
 */
package com.jallarel.app.view.group

import databinding.FragmentEditGroupNameLogoBinding

import dagger.android.support.AndroidSupportInjection

import app.group.ui.EditGroupInfoClickListener
import app.group.ui.EditGroupInfoFragmentArgs
import app.group.ui.EditGroupInfoToGroupInfoAction

import app.callbacks.ViewModelMapFactory

import app.text.AppViewUtils

import picker.ImagePickerHelper
import com.tbruyelle.rxpermissions2.RxPermissions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.bumptech.glide.request.RequestOptions
import com.jallarel.app.R
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.viewmodel.group.CreateGroupViewModel

import java.io.File

import org.apache.commons.text.StringEscapeUtils

class EditGroupInfoFragment : Fragment() {

    /**
     * Must be assigned before onViewCreated builds the view model from it, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var createGroupViewModelFactory: ViewModelMapFactory

    val args: EditGroupInfoFragmentArgs by navArgs()
    /**
     * Null until successState delivers a URI whose file exists on disk.
     */
    var groupLogoFile: File? = null
    lateinit var imagePicker: ImagePickerHelper
    /** Asks for storage access when the logo button is pressed. */
    val rxPermissions by lazy { RxPermissions(this) }
    lateinit var _binding: FragmentEditGroupNameLogoBinding
    lateinit var createGroupViewModel: CreateGroupViewModel

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so injected fields are set before any later
        // lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_edit_group_name_logo, container, false)
        // _binding is lateinit, so nothing may read it before this line runs.
        _binding = FragmentEditGroupNameLogoBinding.bind(root)
        (activity as MainActivity).logScreen(this)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.imagePicker = ImagePickerHelper(this)
        // Scoping the view model to this fragment keeps its state across configuration changes.
        createGroupViewModel = ViewModelProvider(this, createGroupViewModelFactory).get(CreateGroupViewModel::class.java)
        _binding.toolbar.title = "Update Group Info"

        // The listener receives the fragment itself, so it can reach fields such as imagePicker,
        // rxPermissions and groupLogoFile.
        _binding.logoButton.setOnClickListener(EditGroupInfoClickListener(this, 0))

        GlideApp.with(requireContext())
                .load(args.group.dpUrl)
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.ic_group_24dp_light)
                .into(_binding.groupLogo)
        val groupName = StringEscapeUtils.unescapeJava(args.group.groupName)
        _binding.groupName.setText(groupName)

        if (args.group.isPublic)
            _binding.groupJoiningOptions.check(R.id.anyone)
        else
            _binding.groupJoiningOptions.check(R.id.restricted)

        _binding.submitButton.setOnClickListener(EditGroupInfoClickListener(this, 1))

        ViewUtils.setupToolbar(this, _binding.toolbar)

        // Observe the state
        createGroupViewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading!!) _binding.progressBar.visibility = View.VISIBLE
            else _binding.progressBar.visibility = View.GONE
        }

        // A null error is ignored, and only non-null messages produce a toast.
        createGroupViewModel.errorState.observe(viewLifecycleOwner) { error ->
            error?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
        }

        createGroupViewModel.successState.observe(viewLifecycleOwner) { uri ->
            uri?.let {
                // The URI is turned into a File. If that file does not exist, groupLogoFile is
                // reset to null and the preview is left unchanged. Otherwise the picked image is
                // shown.
                groupLogoFile = AppViewUtils.getFile(requireContext(), it)
                if (!groupLogoFile!!.exists())
                    groupLogoFile = null
                else
                    GlideApp.with(requireContext())
                            .load(it)
                            .apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.ic_group_24dp)
                            .into(_binding.groupLogo)
            }
        }

        createGroupViewModel.uriState.observe(viewLifecycleOwner) { uri ->
            uri?.let {
                // The argument object is changed in place, so the group passed on at navigation
                // carries the new logo URL.
                args.group.dpUrl = it
                GlideApp.with(requireContext())
                        .load(it)
                        .apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.ic_group_24dp)
                        .into(_binding.groupLogo)
            }
        }

        // Only a true value commits the edits and leaves the screen. A false value does nothing.
        createGroupViewModel.logoState.observe(viewLifecycleOwner) { isUpdated ->
            if (isUpdated!!) {
                Toast.makeText(context, "Group info updated successfully!", Toast.LENGTH_SHORT).show()
                // Reverses the unescaping used when the name was first shown.
                args.group.groupName = StringEscapeUtils.escapeJava(_binding.groupName.text.toString())
                // With no button checked the id is -1, so the expression below marks the group
                // public.
                val radioButtonId = _binding.groupJoiningOptions.checkedRadioButtonId
                // Anything other than the restricted option counts as public
                args.group.isPublic = radioButtonId == R.id.anyone || radioButtonId != R.id.restricted
                val navController = findNavController()
                // The action carries the same group object updated above, so the destination sees
                // the edited name, joining option and any new logo URL.
                val action = EditGroupInfoToGroupInfoAction(args.group, true)
                ViewUtils.navigate(navController, action)
            }
        }
    }
}
