/*
 * Fills and shows a bottom sheet that introduces a group's owner and offers profile and follow
 * actions. The first argument must be a BottomSheetDialog and the second a Group, or the cast
 * throws ClassCastException; the Group cast comes only after the title listener is attached. The
 * sheet is expanded, each view it finds is wired or filled, and the dialog is shown last so it
 * opens already populated. Views missing from the sheet layout are skipped through safe calls.
 */
package com.jallarel.app.view.group

import android.text.SpannableString
import android.widget.ImageView
import android.widget.TextView
import app.bridge.BottomSheetDismissClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.R
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.view.ViewUtils
import app.group.ui.GroupMenuClickListener
import org.apache.commons.text.StringEscapeUtils

internal class BecomeResellerSheetBinder(private val receiver: CommonSearchFragment) :
    Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        p1 as BottomSheetDialog
        receiver.run {
            // Set before show so the sheet opens fully expanded instead of at its peek height.
            p1.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            val tittle = p1.findViewById<TextView?>(R.id.tittle)
            tittle?.setOnClickListener(BottomSheetDismissClickListener(p1, 8))
            p2 as Group
            val viewProfileBtn = p1.findViewById<TextView?>(R.id.visitProfile)
            viewProfileBtn?.setOnClickListener(
                GroupMenuClickListener(
                    this@run,
                    p2,
                    p1,
                    13
                )
            )
            var ownerName = StringEscapeUtils.unescapeJava(p2.ownerName)
            var unescapedGroupName = StringEscapeUtils.unescapeJava(p2.groupName)
            var city = p2.city
            var categoryName = p2.categoryName
            // The year stays null when createdDate is null, and " since" is then left out.
            var year: Int? = null
            p2.createdDate?.let {
                year = ViewUtils.parseYear(it)
            }
            // For city Pune, category Textiles and no createdDate, the sentence ends "in Pune. We
            // deal in Textiles."; with a parsed year Y it ends "Textiles since Y.".
            val ownerInfo =
                SpannableString("Hi, this is $ownerName from $unescapedGroupName in $city. We deal in $categoryName${year?.let { " since $it" } ?: ""}.")
            // The group name is unescaped again here so the text passed matches the form
            // interpolated into ownerInfo.
            ViewUtils.setSpanFont(
                ownerInfo,
                requireContext(),
                StringEscapeUtils.unescapeJava(p2.groupName),
                R.font.poppins_semibold,
                true
            )
            // This span searches for the unescaped owner name, which is the form placed in
            // ownerInfo above.
            ViewUtils.setSpanFont(
                ownerInfo,
                requireContext(),
                ownerName,
                R.font.poppins_semibold,
                true
            )
            val ownerInfoTxt = p1.findViewById<TextView?>(R.id.ownerInfo)
            ownerInfoTxt?.setText(ownerInfo)
            val logo = p1.findViewById<ImageView?>(R.id.imageManufacturer)
            // Glide loads ownerDp as a circle-cropped image only when the logo view exists.
            logo?.let {
                GlideApp.with(requireContext()).load(p2.ownerDp)
                    .circleCrop().into(it)
            }
            var connect =
                "To contact ${StringEscapeUtils.unescapeJava(p2.groupName)}, please follow them first."
            val subtitle = SpannableString(connect)
            ViewUtils.setSpanFont(
                subtitle,
                requireContext(),
                StringEscapeUtils.unescapeJava(p2.groupName),
                R.font.poppins_semibold,
                true
            )
            val subtitleTxt = p1.findViewById<TextView?>(R.id.subtitle)
            subtitleTxt?.setText(subtitle)
            val followBtn = p1.findViewById<TextView?>(R.id.connect)
            followBtn?.setOnClickListener(
                GroupMenuClickListener(
                    this@run,
                    p2,
                    p1,
                    14
                )
            )
            p1.show()
        }
    }
}
