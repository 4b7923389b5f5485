/*
 * Fills a suggestion bottom sheet for a NewGroup and then shows it. The title is the group name
 * with its escapes decoded. Call, follow and chat listeners receive the NewGroup itself. Visit
 * profile receives the Group made from it by myGroupToGroup.
 */
package com.jallarel.app.view.group

import android.widget.ImageView
import android.widget.TextView
import app.bridge.BottomSheetDismissClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.group.ui.BottomSheetClickListener
import app.group.ui.BottomSheetClickListener2
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.myGroupToGroup
import org.apache.commons.text.StringEscapeUtils

private class HomeFragmentSuggestedManufactureSheetBinder(private val fragment: HomeFragment) : (BottomSheetDialog, Any?) -> Unit {
    override fun invoke(sheet: BottomSheetDialog, item: Any?) {
        val imageview_dimiss = sheet.findViewById<ImageView>(ViewIds.dismiss)
        // The dismiss icon is wired before the cast. If the item is not a NewGroup, it is still
        // set before the cast throws.
        imageview_dimiss?.setOnClickListener(BottomSheetDismissClickListener(sheet, 28))
        val myGroup = item as NewGroup
        val topGroupInfo = myGroupToGroup(myGroup)
        val title = sheet.findViewById<TextView>(ViewIds.tittle)
        title?.text = StringEscapeUtils.unescapeJava(myGroup.groupName)
        val popupResellerSuggestionCall = sheet.findViewById<TextView>(ViewIds.call)
        // Call and chat pass the group before the sheet, while follow passes the sheet first.
        // Their codes are 14, 16 and 15.
        popupResellerSuggestionCall?.setOnClickListener(BottomSheetClickListener(myGroup, sheet, fragment, 14))
        val popupResellerSuggestionVisitProfile = sheet.findViewById<TextView>(ViewIds.visitProfile)
        popupResellerSuggestionVisitProfile?.setOnClickListener(BottomSheetClickListener2(sheet, fragment, topGroupInfo, 1))
        val popupResellerSuggestionFollow = sheet.findViewById<TextView>(ViewIds.follow)
        popupResellerSuggestionFollow?.setOnClickListener(BottomSheetClickListener(sheet, fragment, myGroup, 15))
        val popupResellerSuggestionChat = sheet.findViewById<TextView>(ViewIds.chat)
        popupResellerSuggestionChat?.setOnClickListener(BottomSheetClickListener(myGroup, sheet, fragment, 16))
        // The sheet is shown only after every listener has been attached.
        sheet.show()
    }
}
