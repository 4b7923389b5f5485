/*
 * Fills a tips bottom sheet for a group with a title and three rule lines, each with one phrase
 * set in Poppins semibold. It reveals the second offer row, swaps the first offer icon, hides the
 * checkbox and wires dismissal and submit before showing the sheet. The receiver must be a
 * CommonSearchFragment and the arguments a BottomSheetDialog and a NewGroup.
 */
package com.jallarel.app.view.group

import kotlin.jvm.functions.Function2
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.bridge.BottomSheetDismissClickListener
import app.group.ui.GroupMenuClickListener
import app.res.DrawableResources
import app.res.FontRes
import app.res.ViewIds
import android.text.SpannableString
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.view.ViewUtils
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CommentLayoutTips(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(dialogArg: Any?, paramArg2: Any?): Any? {
        val dialog = dialogArg as BottomSheetDialog
        val search = receiver as CommonSearchFragment
        val group = paramArg2 as NewGroup
        // The dismiss image and, further down, the title view each get a
        // BottomSheetDismissClickListener on this dialog, with the arguments 14 and 15.
        dialog.findViewById<ImageView>(ViewIds.dismiss)
            ?.setOnClickListener(BottomSheetDismissClickListener(dialog, 14))
        val subtitle1Text = "Commenting Tips"
        dialog.findViewById<TextView>(ViewIds.tittle)?.text = subtitle1Text
        // Each phrase handed to styleText appears word for word in its own line, so when editing a
        // line's wording, keep its phrase in step.
        val subtitle2Text1 = SpannableString("Ask any queries or just leave your feedback about the catalog.")
        val stringWithBold1 = "Ask any queries"
        subtitle2Text1.apply {
            ViewUtils.styleText(this, search.requireContext(), stringWithBold1, FontRes.poppins_semibold, true)
        }

        dialog.findViewById<LinearLayout>(ViewIds.secondOfferLayout)?.visibility = View.VISIBLE
        dialog.findViewById<ImageView>(ViewIds.firstOffer)?.setImageResource(DrawableResources.number_three_small_icon)
        val subtitle3Text1 = SpannableString("No self promotion or spam is allowed.")
        val stringWithBold3 = "self promotion or spam"
        subtitle3Text1.apply {
            ViewUtils.styleText(this, search.requireContext(), stringWithBold3, FontRes.poppins_semibold, true)
        }

        val subtitle4Text1 = SpannableString("Don’t use any offensive or abusive language. Be civil and respectful.")
        val stringWithBold4 = "offensive or abusive"
        subtitle4Text1.apply {
            ViewUtils.styleText(this, search.requireContext(), stringWithBold4, FontRes.poppins_semibold, true)
        }

        // The lines are placed out of build order: the queries line goes to subFirstOffer1, the
        // self-promotion line to subFirstOffer and the language line to subFirstOffer2.
        dialog.findViewById<TextView>(ViewIds.subFirstOffer1)?.text = subtitle2Text1
        dialog.findViewById<TextView>(ViewIds.subFirstOffer)?.text = subtitle3Text1
        dialog.findViewById<TextView>(ViewIds.subFirstOffer2)?.text = subtitle4Text1
        dialog.findViewById<CheckBox>(ViewIds.checkbox)?.visibility = View.GONE
        dialog.findViewById<TextView>(ViewIds.tittle)
            ?.setOnClickListener(BottomSheetDismissClickListener(dialog, 15))
        val submitButton = dialog.findViewById<TextView>(ViewIds.submit_btn)
        // The submit button gets a GroupMenuClickListener holding the fragment, the group and this
        // dialog.
        submitButton?.setOnClickListener(GroupMenuClickListener(search, paramArg2, dialog, 0))
        dialog.show()
        return Unit
    }
}
