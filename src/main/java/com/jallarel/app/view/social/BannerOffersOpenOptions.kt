/*
 * Fills and shows the options bottom sheet for one group: its title, which rows are visible and
 * the click action behind each row. invoke casts the data to NewGroup and also builds a converted
 * value with myGroupToGroup. The profile and coupon rows hand that converted value to their
 * listeners, while the other rows get the original data. Every listener receives the sheet and the
 * fragment, and each row gets its own numeric action code.
 */
package com.jallarel.app.view.social

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.feed.GroupClickListener
import app.feed.GroupMenuClickListener
import app.group.ui.MultiClickListener
import app.res.AppResources.ViewIds
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.myGroupToGroup
import org.apache.commons.text.StringEscapeUtils

internal class BannerOffersOpenOptions(private val fragment: BannerOffersFragment) : Function2<BottomSheetDialog, Any?, Unit> {
    override fun invoke(sheet: BottomSheetDialog, data: Any?) {
        sheet.findViewById<ImageView>(ViewIds.dismiss)?.setOnClickListener {
            sheet.dismiss() }
        val group = data as NewGroup
        val shareGroup = group.myGroupToGroup()

        // Rows in groupConnectedOptions are shown only to non-visitors; the listeners below are
        // attached in either case.
        if (!group.isVisitor){
            sheet.findViewById<androidx.constraintlayout.widget.Group>(ViewIds.groupConnectedOptions)?.isVisible = true
        }else{
            sheet.findViewById<androidx.constraintlayout.widget.Group>(ViewIds.groupConnectedOptions)?.isVisible = false
        }
        // The title shows the group name with its Java escape sequences unescaped.
        sheet.findViewById<TextView>(ViewIds.tittle)?.text = StringEscapeUtils.unescapeJava(group.groupName)

        sheet.findViewById<TextView>(ViewIds.tipsSharing)?.setOnClickListener(GroupMenuClickListener(sheet, fragment, data, 7))
        sheet.findViewById<TextView>(ViewIds.visitProfile)?.setOnClickListener(GroupClickListener(sheet, fragment, shareGroup, 1))
        sheet.findViewById<TextView>(ViewIds.downloadImages)?.setOnClickListener(GroupMenuClickListener(sheet, fragment, data, 8))
        sheet.findViewById<TextView>(ViewIds.copyDesc)?.setOnClickListener(GroupMenuClickListener(sheet, fragment, data, 9))
        sheet.findViewById<TextView>(ViewIds.rate)?.setOnClickListener(GroupMenuClickListener(sheet, fragment, data, 10))
        sheet.findViewById<TextView>(ViewIds.dealership)?.setOnClickListener(GroupMenuClickListener(sheet, fragment, data, 11))
        // The coupons row uses MultiClickListener, which is given both the raw data and the
        // converted group.
        sheet.findViewById<TextView>(ViewIds.coupons)?.setOnClickListener(MultiClickListener(sheet, data, fragment, shareGroup, 3))
        sheet.findViewById<TextView>(ViewIds.remove)?.setOnClickListener(GroupMenuClickListener(sheet, fragment, data, 12))
        sheet.findViewById<TextView>(ViewIds.call)?.setOnClickListener(GroupMenuClickListener(sheet, fragment, data, 13))
        // Shown only after every row has its listener.
        sheet.show()
    }



}
