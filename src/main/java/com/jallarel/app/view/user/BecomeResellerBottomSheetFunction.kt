/*
 * Fills and shows a bottom sheet about a Group for the fragment held as receiver. It expands the
 * sheet and sets the title to dismiss it. It wires the profile and connect buttons to group option
 * listeners, builds two styled texts about the owner and the group, and loads the owner picture.
 * The dialog is shown only after all of this is done, and callers pass in the dialog and its
 * payload as a two-argument function.
 */
package com.jallarel.app.view.user

import android.text.SpannableString
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.view.ViewUtils
import app.feed.DismissDialogClickListener
import kotlin.jvm.internal.FunctionReferenceImpl
import org.apache.commons.text.StringEscapeUtils
import app.res.FontRes
import app.res.ViewIds
import app.view.sharedcatalogs.GroupOptionsClickListener

internal class BecomeResellerBottomSheetFunction(arity: Int, receiver: Any?,
    owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function2<BottomSheetDialog, Any?, Unit> {
  override fun invoke(p1: BottomSheetDialog, p2: Any?): Unit {
    (receiver as SharedCatalogsFragment).apply {
      val bottomSheet = p1.behavior
      // The sheet is expanded first, so the whole of it is visible when it opens rather than only
      // its peek height.
      bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
      p1.findViewById<TextView>(ViewIds.tittle)?.setOnClickListener(DismissDialogClickListener(p1, 18))
      // the payload of this sheet is always a Group
      p2 as Group
      p1.findViewById<TextView>(ViewIds.visitProfile)?.setOnClickListener(
        GroupOptionsClickListener(this@apply, p2, p1, 0)
      )
      // unescapeJava turns Java escape sequences stored in the names, such as \n, back into real
      // characters before they are shown.
      val name_ = StringEscapeUtils.unescapeJava(p2.ownerName)
      val unescape_ = StringEscapeUtils.unescapeJava(p2.groupName)
      val city_ = p2.city
      val category_ = p2.categoryName
      val sincefrom_ = p2.createdDate?.let { ViewUtils.parseYear(it) }
      // Builds "Hi, this is A from B in C. We deal in D since Y.", where A is the owner, B the
      // group, C the city, D the category and Y the year from createdDate; " since Y" is left
      // out when there is no year.
      val builder = StringBuilder("Hi, this is ").append(name_).append(" from ").append(unescape_).append(" in ")
      builder.append(city_)
          .append(". We deal in ")
          .append(category_)
      if (sincefrom_ != null) builder.append(" since ").append(sincefrom_)
      builder.append(".")
      val info = SpannableString(builder.toString())
      // A span is found by its text, so the group name is unescaped here the same way as when it
      // went into the string; a raw name would not match. Both spans set the group name and the
      // owner name in semibold.
      ViewUtils.applyFontSpan(
          info, requireContext(), StringEscapeUtils.unescapeJava(p2.groupName), FontRes.poppins_semibold,
          true
      )
      ViewUtils.applyFontSpan(
          info, requireContext(), name_, FontRes.poppins_semibold,
          true
      )
      p1.findViewById<TextView>(ViewIds.ownerInfo)?.text = info
      // The owner picture is cropped to a circle, and nothing loads if the sheet has no image
      // view.
      p1.findViewById<ImageView>(ViewIds.imageManufacturer)?.let {
        GlideApp.with(requireContext()).load(p2.ownerDp).circleCrop().into(it)
      }
      // For a group named Blue Mart this gives "To contact Blue Mart, please follow them first."
      // and the name is then set in semibold.
      val name = "To contact " + StringEscapeUtils.unescapeJava(p2.groupName) + ", please follow them first."
      val wtfolow = SpannableString(name)
      ViewUtils.applyFontSpan(
          wtfolow, requireContext(), StringEscapeUtils.unescapeJava(p2.groupName), FontRes.poppins_semibold,
          true
      )
      p1.findViewById<TextView>(ViewIds.subtitle)?.text = wtfolow
      p1.findViewById<TextView>(ViewIds.connect)?.setOnClickListener(
        GroupOptionsClickListener(
            this@apply, p2, p1, 1
        )
      )
      // The sheet is shown last, so every text and listener is already in place when it appears.
      p1.show()
    }
  }
}
