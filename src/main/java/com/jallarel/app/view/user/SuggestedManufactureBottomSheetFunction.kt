/*
 * Fills and shows the bottom sheet for a suggested group for the fragment held as receiver. The
 * payload arrives as a NewGroup, and its name becomes the title. The call, follow and chat buttons
 * get group option listeners built from the raw payload. The visit-profile button gets a select
 * listener built from the payload converted to a Group. The dismiss icon closes the sheet, and the
 * dialog is shown only once all views are wired.
 */
package com.jallarel.app.view.user

import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.myGroupToGroup
import app.feed.DismissDialogClickListener
import kotlin.jvm.internal.FunctionReferenceImpl
import org.apache.commons.text.StringEscapeUtils
import app.res.ViewIds
import app.view.sharedcatalogs.GroupOptionsClickListener
import app.view.sharedcatalogs.GroupSelectClickListener

internal class SuggestedManufactureBottomSheetFunction(arity: Int, receiver: Any?,
    owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function2<BottomSheetDialog, Any?, Unit> {
  override fun invoke(p1: BottomSheetDialog, p2: Any?): Unit {
    (receiver as SharedCatalogsFragment).apply {
      p1.findViewById<ImageView>(ViewIds.dismiss)?.setOnClickListener(DismissDialogClickListener(p1, 19))
      // The cast throws ClassCastException for any other payload, before the title or buttons are
      // set.
      val g = p2 as NewGroup
      // Only the visit-profile listener takes this converted Group; the other listeners keep the
      // NewGroup payload.
      val group = myGroupToGroup(g)
      // The stored name may hold Java escape sequences, which unescapeJava turns into real
      // characters.
      p1.findViewById<TextView>(ViewIds.tittle)?.text = StringEscapeUtils.unescapeJava(g.groupName)
      p1.findViewById<TextView>(ViewIds.call)?.setOnClickListener(
        GroupOptionsClickListener(
            p2, p1, this@apply, 2
        )
      )
      p1.findViewById<TextView>(ViewIds.visitProfile)?.setOnClickListener(
        GroupSelectClickListener(p1, this@apply, group, 0)
      )
      p1.findViewById<TextView>(ViewIds.follow)?.setOnClickListener(
        GroupOptionsClickListener(
            p1, this@apply, p2, 3
        )
      )
      p1.findViewById<TextView>(ViewIds.chat)?.setOnClickListener(
        GroupOptionsClickListener(
            p2, p1, this@apply, 4
        )
      )
      p1.show()
    }
  }
}
