/*
 * Shows a rating dialog for a group. On SUBMIT, it sends the star count, escaped review text and
 * group id to the action view model. The submit handler is set through the builder, so the dialog
 * dismisses on every tap, and no result is observed here.
 */
package com.jallarel.app.view.group.dialogFragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.RatingBar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.callbacks.ViewModelMapFactory
import app.navigation.args.RateGroupDialogArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.jallarel.app.R
import com.jallarel.app.viewmodel.group.GroupActionViewModel
import dagger.android.support.AndroidSupportInjection
import org.apache.commons.text.StringEscapeUtils

/**
 * Rates a group (destination rateGroupDialog): the rating popup's layout in a dialog whose SUBMIT
 * sends the stars and the Java-escaped review, as the group page's rating popup does.
 */
class RateGroupDialog : DialogFragment() {
    lateinit var baseViewModelFactory: ViewModelMapFactory
    val args: RateGroupDialogArgs by navArgs()

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val groupActionViewModel = ViewModelProvider(this, baseViewModelFactory)[GroupActionViewModel::class.java]
        val view = layoutInflater.inflate(R.layout.fragment_rate_group_dialog, null)
        // The title unescapes Java escapes in the group name, so a stored \n shows as a line
        // break. The review is escaped the other way, so quotes, backslashes and newlines are sent
        // as escape sequences.
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(StringEscapeUtils.unescapeJava("Rate ${args.group.groupName}"))
            .setView(view)
            .setPositiveButton("SUBMIT") { _, _ ->
                groupActionViewModel.submitRating(
                    view.findViewById<RatingBar>(R.id.ratingbar).rating,
                    StringEscapeUtils.escapeJava(view.findViewById<TextInputEditText>(R.id.review_text_input).text.toString()),
                    args.group.groupId
                )
            }
            .setNegativeButton("Cancel", null)
            .create()
    }
}
