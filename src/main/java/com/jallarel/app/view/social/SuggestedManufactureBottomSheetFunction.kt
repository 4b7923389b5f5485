/*
 * Fills a bottom sheet with one suggested group's details and wires its buttons when invoked with
 * the dialog and the item. The receiver is used as the fragment that every action listener reports
 * to. Views that the sheet's layout lacks come back null and are skipped through the safe calls.
 */
package com.jallarel.app.view.social

import app.feed.DismissDialogClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.feed.GroupClickListener
import app.feed.GroupMenuClickListener
import app.res.ViewIds
import android.widget.ImageView
import android.widget.TextView
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.myGroupToGroup
import org.apache.commons.text.StringEscapeUtils

class SuggestedManufactureBottomSheetFunction(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : Function2<BottomSheetDialog, Any?, Unit> {

    override fun invoke(bottomSheetDialog: BottomSheetDialog, item: Any?) {
        // Throws a ClassCastException if the receiver is not a BannerOffersFragment.
        val fragment = receiver as BannerOffersFragment

        // The trailing number passed to each shared listener selects the action it performs.
        val close: ImageView? = bottomSheetDialog.findViewById(ViewIds.dismiss)
        close?.setOnClickListener(DismissDialogClickListener(bottomSheetDialog, 29))

        // Fails if the item is null or not a NewGroup.
        val newGroup = item as NewGroup
        // Only the visit-profile listener gets this converted group; the other listeners get the
        // raw item.
        val group = newGroup.myGroupToGroup()

        val manufactureName: TextView? = bottomSheetDialog.findViewById(ViewIds.tittle)
        // Stored names may hold Java escape sequences, so a stored backslash-n is shown as a line
        // break.
        manufactureName?.text = StringEscapeUtils.unescapeJava(newGroup.groupName)



        val call: TextView? = bottomSheetDialog.findViewById(ViewIds.call)
        call?.setOnClickListener(GroupMenuClickListener(item, bottomSheetDialog, fragment, 2))

        val visitProfile: TextView? = bottomSheetDialog.findViewById(ViewIds.visitProfile)
        visitProfile?.setOnClickListener(GroupClickListener(bottomSheetDialog, fragment, group, 0))

        val follow: TextView? = bottomSheetDialog.findViewById(ViewIds.follow)
        follow?.setOnClickListener(GroupMenuClickListener(bottomSheetDialog, fragment, item, 3))


        val chat: TextView? = bottomSheetDialog.findViewById(ViewIds.chat)
        chat?.setOnClickListener(GroupMenuClickListener(item, bottomSheetDialog, fragment, 4))


        // Shown last so that every present view is bound before the user can tap it.
        bottomSheetDialog.show()

    }
}
