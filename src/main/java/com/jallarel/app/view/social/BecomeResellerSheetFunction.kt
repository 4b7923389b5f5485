/*
 * Fills in and shows a group's introduction sheet. The sheet is forced open fully, and the title
 * text gets a dismiss listener. The profile and connect actions both get a GroupMenuClickListener.
 * A sentence about the owner is built from the group's fields, with the group and owner names set
 * in a semibold font. The owner's picture is loaded, and a follow-first subtitle naming the group
 * is set before the dialog is shown.
 */
package com.jallarel.app.view.social

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.text.SpannableString
import android.widget.ImageView
import android.widget.TextView
import app.feed.DismissDialogClickListener
import app.feed.GroupMenuClickListener
import app.res.FontRes
import app.res.ViewIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.view.ViewUtils

class BecomeResellerSheetFunction(
    arity: Int, private val receiver: Any?,
    owner: Class<BannerOffersFragment>, name: String,
    signature: String, flags: Int
) : (BottomSheetDialog, Any?) -> Unit {

    override fun invoke(dialog: BottomSheetDialog, group: Any?) {
        val fragment = this.receiver as BannerOffersFragment
        val bottomSheetBehavior = dialog.behavior
        // Setting STATE_EXPANDED before show() makes the sheet open at full height instead of
        // peeking.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        val button = dialog.findViewById<TextView>(ViewIds.tittle)
        button?.setOnClickListener(DismissDialogClickListener(dialog, 9))
        // The cast throws ClassCastException unless the argument is a Group; this sheet expects
        // Group, not NewGroup.
        val group = group as Group
        val textView = dialog.findViewById<TextView>(ViewIds.visitProfile)
        // Both this and the connect button use GroupMenuClickListener with the same fragment,
        // group and dialog; only the last argument differs (0 here, 1 there).
        textView?.setOnClickListener(
            GroupMenuClickListener(fragment, group, dialog, 0)
        )
        val ownerName = org.apache.commons.text.StringEscapeUtils.unescapeJava(group.ownerName)
        val groupName = org.apache.commons.text.StringEscapeUtils.unescapeJava(group.groupName)
        val city = group.city
        val category = group.categoryName
        val createdDate = group.createdDate
        // Null when createdDate is null, and " since" is then left out. A null city or category
        // is appended as the text "null".
        val year = createdDate?.let { ViewUtils.yearOf(it) }
        // With owner O, group G, city C, category K and a year Y, the result is "Hi, this is O
        // from G in C. We deal in K since Y."; with no year it ends "We deal in K.".
        val messageBuilder =
            StringBuilder("Hi, this is ").append(ownerName).append(" from ").append(groupName).append(" in ")
        messageBuilder.append(city).append(". We deal in ").append(category)
        if (year != null) messageBuilder.append(" since ").append(year)
        messageBuilder.append(".")
        val sourceString = messageBuilder.toString()
        val spannableString = SpannableString(sourceString)
        // Spans are applied to the finished SpannableString by searching for the given text, so
        // these calls must come after the full sentence is built.
        ViewUtils.applySpan(
            spannableString,
            fragment.requireContext(),
            org.apache.commons.text.StringEscapeUtils.unescapeJava(group.groupName),
            FontRes.poppins_semibold,
            true
        )
        ViewUtils.applySpan(
            spannableString,
            fragment.requireContext(),
            ownerName,
            FontRes.poppins_semibold,
            true
        )
        dialog.findViewById<TextView>(ViewIds.ownerInfo)?.text = spannableString
        dialog.findViewById<ImageView>(ViewIds.imageManufacturer)?.let {
            GlideApp.with(fragment.requireContext())
                .load(group.ownerDp)
                .circleCrop()
                .into(it)
        }
        // The group name is unescaped again here, so it matches the text that the span call below
        // searches for.
        val sourceString1 = "To contact " +
            org.apache.commons.text.StringEscapeUtils.unescapeJava(group.groupName) +
            ", please follow them first."
        val spannableString1 = SpannableString(sourceString1)
        ViewUtils.applySpan(
            spannableString1,
            fragment.requireContext(),
            org.apache.commons.text.StringEscapeUtils.unescapeJava(group.groupName),
            FontRes.poppins_semibold,
            true
        )
        dialog.findViewById<TextView>(ViewIds.subtitle)?.text = spannableString1
        val connectButton = dialog.findViewById<TextView>(ViewIds.connect)
        connectButton?.setOnClickListener(
            GroupMenuClickListener(fragment, group, dialog, 1)
        )
        // show() comes last, after every view has been filled in and every listener attached.
        dialog.show()
    }
}
