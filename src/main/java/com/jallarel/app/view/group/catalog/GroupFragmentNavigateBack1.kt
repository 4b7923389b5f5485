/*
 * Fills and shows a bottom sheet that asks the user to follow the Group passed as args. It builds
 * two styled texts, a follow prompt and an owner introduction, and bolds the names in them with a
 * semibold typeface span. It also loads the owner's picture as a circle, relabels the two action
 * buttons and attaches listeners that send clicks back to the receiving GroupFragment. The sheet
 * is forced to the expanded state, and show() is called only after every view has been set up.
 */
package com.jallarel.app.view.group.catalog

import app.catalog.adapter.BottomSheetClickListener
import app.catalog.adapter.GroupOptionsClickListener
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.R
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.view.ViewUtils.yearOf
import fonts.FontHelper
import org.apache.commons.text.StringEscapeUtils
import app.ui.helpers.TypefaceSpan

class GroupFragmentNavigateBack1(
    private val receiver: GroupFragment
) : Function2<BottomSheetDialog, Any?, Unit> {

    override fun invoke(bottomSheetDialog: BottomSheetDialog, args: Any?) {
        bottomSheetDialog.findViewById<TextView?>(R.id.tittle)?.setOnClickListener(
            GroupOptionsClickListener(receiver, bottomSheetDialog, 8)
        )
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // args must be a Group. Any other value throws ClassCastException here, after the title
        // listener is already attached.
        val group = args as Group
        // The follow prompt and the owner line below both embed the unescaped name.
        val unescapeJava = StringEscapeUtils.unescapeJava(group.groupName)
        val string = "You can \"Follow\" $unescapeJava to receive latest updates from them."

        // Highlight the group name in the follow prompt
        val spannable = SpannableString(string)
        val typeface = FontHelper.getFont(
            R.font.poppins_semibold,
            receiver.requireContext()
        )
        // Bolds the first occurrence of the unescaped group name. For name "Acme" the prefix `You can
        // "Follow" ` is 17 chars, so the span is 17..21. EXCLUSIVE_EXCLUSIVE keeps text inserted
        // at either edge unbolded.
        spannable.setSpan(
            TypefaceSpan(typeface),
            spannable.indexOf(unescapeJava),
            spannable.indexOf(unescapeJava) + unescapeJava.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        bottomSheetDialog.findViewById<TextView?>(R.id.subtitle)?.text = spannable

        val ownerName = group.ownerName
        val city = group.city
        val categoryName = group.categoryName
        val createdDate = group.createdDate
        // yearOf runs only for a non-null createdDate. A null date leaves year null, which drops
        // the " since ..." clause from the sentence below.
        val year = if (createdDate != null) yearOf(createdDate) else null
        // For owner Sam, group Acme, city Town, category Shoes and a null date, this reads "Hi,
        // this is Sam from Acme in Town. We deal in Shoes."
        val string2 = "Hi, this is $ownerName from $unescapeJava in $city. We deal in $categoryName${year?.let { " since $it" } ?: ""}."

        // Highlight the owner name and the group name in the owner info
        val spannable2 = SpannableString(string2)
        val typeface2 = FontHelper.getFont(
            R.font.poppins_semibold,
            receiver.requireContext()
        )
        // indexOf returns the first match. The owner name directly follows the 12-character prefix
        // "Hi, this is ", so this span starts at 12.
        spannable2.setSpan(
            TypefaceSpan(typeface2),
            spannable2.indexOf(group.ownerName),
            spannable2.indexOf(group.ownerName) + group.ownerName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val typeface3 = FontHelper.getFont(
            R.font.poppins_semibold,
            receiver.requireContext()
        )
        // This span covers the first place the unescaped group name appears in string2. That is
        // the "from" clause unless the owner name already contains the group name.
        spannable2.setSpan(
            TypefaceSpan(typeface3),
            spannable2.indexOf(StringEscapeUtils.unescapeJava(group.groupName)),
            spannable2.indexOf(StringEscapeUtils.unescapeJava(group.groupName)) +
                StringEscapeUtils.unescapeJava(group.groupName).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        bottomSheetDialog.findViewById<TextView?>(R.id.ownerInfo)?.text = spannable2

        // Glide loads ownerDp asynchronously and crops it to a circle. Nothing is loaded if the
        // sheet has no imageManufacturer view.
        bottomSheetDialog.findViewById<ImageView?>(R.id.imageManufacturer)?.let { imageView ->
            GlideApp.with(receiver.requireContext())
                .load(group.ownerDp)
                .circleCrop()
                .into(imageView)
        }

        // visitProfile is made visible and relabelled as the skip choice, and connect becomes the
        // follow confirmation. Both labels are set as literal strings in code.
        bottomSheetDialog.findViewById<TextView?>(R.id.visitProfile)?.visibility = View.VISIBLE
        bottomSheetDialog.findViewById<TextView?>(R.id.visitProfile)?.text = "Skip For Now"
        bottomSheetDialog.findViewById<TextView?>(R.id.connect)?.text = "Yes, Follow"

        bottomSheetDialog.findViewById<TextView?>(R.id.visitProfile)?.setOnClickListener(
            GroupOptionsClickListener(receiver, bottomSheetDialog, 9)
        )
        // Both BottomSheetClickListener instances receive the Group args and the sheet. connect
        // uses code 7 and submit_btn uses code 8.
        bottomSheetDialog.findViewById<TextView?>(R.id.connect)?.setOnClickListener(
            BottomSheetClickListener(receiver, args, bottomSheetDialog, 7)
        )
        bottomSheetDialog.findViewById<TextView?>(R.id.submit_btn)?.setOnClickListener(
            BottomSheetClickListener(receiver, args, bottomSheetDialog, 8)
        )
        bottomSheetDialog.show()
    }
}
