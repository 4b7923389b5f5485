/*
 * Fills in and shows the group options bottom sheet, which arrives as the first argument, while
 * the receiver is the GroupFragment. The close icon gets a dismiss listener, and the title shows
 * the unescaped group name. Connected-only options are hidden for visitors. Each option row gets a
 * GroupOptionsClickListener carrying the sheet, the fragment and an index from 0 to 7. All of this
 * is set before show so the sheet is complete when it appears.
 */
package com.jallarel.app.view.group.catalog

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.catalog.adapter.GroupOptionsClickListener
import kotlin.jvm.internal.FunctionReferenceImpl
import app.group.ui.DialogDismissListener
import org.apache.commons.text.StringEscapeUtils
import app.res.ViewIds

internal class GroupFragmentOnMenuItemClick1(
  arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
  (Any?, Any?) -> Any? {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val bs = p1 as BottomSheetDialog
    val receiver = this.receiver as GroupFragment

    // Every lookup uses a safe call, so if a view is missing from the layout, only that step is
    // skipped.
    bs.findViewById<ImageView>(ViewIds.dismiss)?.setOnClickListener(DialogDismissListener(bs, 13))

    val tittle = bs.findViewById<TextView>(ViewIds.tittle)
    tittle?.text = StringEscapeUtils.unescapeJava(
      receiver.groupArgs.group.groupName)

    // The constraint Group sets visibility on all the views it references at once.
    if (!receiver.groupArgs.group.isVisitor)
      bs.findViewById<Group>(ViewIds.groupConnectedOptions)?.visibility = View.VISIBLE
    else
      bs.findViewById<Group>(ViewIds.groupConnectedOptions)?.visibility = View.GONE

    // The rows share one listener class and differ only by this index, so changing an index
    // changes which row it stands for.
    bs.findViewById<TextView>(ViewIds.tipsSharing)?.setOnClickListener(
      GroupOptionsClickListener(bs, receiver, 0))

    bs.findViewById<TextView>(ViewIds.downloadImages)?.setOnClickListener(
      GroupOptionsClickListener(bs, receiver, 1))

    bs.findViewById<TextView>(ViewIds.copyDesc)?.setOnClickListener(
      GroupOptionsClickListener(bs, receiver, 2))

    bs.findViewById<TextView>(ViewIds.rate)?.setOnClickListener(
      GroupOptionsClickListener(bs, receiver, 3))

    bs.findViewById<TextView>(ViewIds.dealership)?.setOnClickListener(
      GroupOptionsClickListener(bs, receiver, 4))

    bs.findViewById<TextView>(ViewIds.coupons)?.setOnClickListener(
      GroupOptionsClickListener(bs, receiver, 5))

    bs.findViewById<TextView>(ViewIds.remove)?.setOnClickListener(
      GroupOptionsClickListener(bs, receiver, 6))

    bs.findViewById<TextView>(ViewIds.call)?.setOnClickListener(
      GroupOptionsClickListener(bs, receiver, 7))

    bs.show()
    return Unit
  }
}
