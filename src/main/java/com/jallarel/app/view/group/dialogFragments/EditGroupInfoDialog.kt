/*
 * Opens a dialog with the text field prefilled with the group's current info. Save trims the text
 * and sends it to the view model if it is non-empty; empty text only shows a toast. Any action
 * messages from the view model appear as toasts. A true info state writes the trimmed text back
 * onto the group argument before navigating.
 */
package com.jallarel.app.view.group.dialogFragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.callbacks.ViewModelMapFactory
import app.navigation.args.EditGroupInfoDialogArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.jallarel.app.R
import com.jallarel.app.viewmodel.group.GroupCommunicationViewModel
import dagger.android.support.AndroidSupportInjection

/**
 * Edits a group's short info (destination editGroupInfoDialog): the owner's text goes to
 * updateGroupInfo, and once saved the group's info page opens again with it.
 */
class EditGroupInfoDialog : DialogFragment() {
    lateinit var baseViewModelFactory: ViewModelMapFactory
    val args: EditGroupInfoDialogArgs by navArgs()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so baseViewModelFactory is set by the time
        // onCreateDialog builds the view model from it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val viewModel = ViewModelProvider(this, baseViewModelFactory)[GroupCommunicationViewModel::class.java]
        val view = layoutInflater.inflate(R.layout.dialog_edit_group_info, null)
        val info = view.findViewById<TextInputEditText>(R.id.group_info_text)
        info.setText(args.group.shortInfo)
        viewModel.actionState.observe(this) { it?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() } }
        viewModel.infoState.observe(this) { saved ->
            if (saved) {
                // Reads the field again at save time and copies it onto the group passed in the
                // bundle, so the info page receives the new text.
                args.group.shortInfo = info.text.toString().trim()
                findNavController().navigate(R.id.action_editGroupInfoDialog_to_groupInfoFragment, bundleOf("group" to args.group))
            }
        }
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle("Edit group info")
            .setView(view)
            .setPositiveButton("Save", null)
            .setNegativeButton("Cancel", null)
            .create()
        dialog.setOnShowListener {
            // Replacing the shown button's listener overrides the builder's null handler, which
            // would dismiss on any tap, so the dialog stays open on empty input and until a save
            // succeeds.
            dialog.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener {
                val text = info.text.toString().trim()
                if (text.isEmpty()) Toast.makeText(context, "Please provide your group info", Toast.LENGTH_SHORT).show()
                else viewModel.updateGroupInfo(args.group.groupId, text)
            }
        }
        return dialog
    }
}
