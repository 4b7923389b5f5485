/*
 * Fills and shows the options bottom sheet for one group, using the fragment held as this function
 * reference's receiver. The title is the group name with Java escape sequences unescaped, and the
 * connected-only options appear only for non-visitors. Each row gets a click listener carrying the
 * sheet, the fragment, the group and a numeric code. Most rows use GroupOptionsClickListener with
 * the raw NewGroup, while the profile and coupons rows also receive the group converted by
 * myGroupToGroup.
 */
package com.jallarel.app.view.user

import I7.MultiClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import V7.GroupOptionsClickListener
import V7.GroupSelectClickListener
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.myGroupToGroup
import kotlin.jvm.internal.FunctionReferenceImpl
import org.apache.commons.text.StringEscapeUtils

 class SharedCatalogsOpenOptions1(
     arity: Int,
     receiver: Any?,
     owner: Class<*>,
     name: String,
     signature: String,
     flags: Int
 ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (BottomSheetDialog, Any?) -> Unit {
     override fun invoke(
         bottomSheet: BottomSheetDialog,
         data: Any?
     ) {
         // The receiver must be a SharedCatalogsFragment and data a NewGroup; either cast throws
         // otherwise.
         val fragment = this.receiver as SharedCatalogsFragment
         val closeBtn = bottomSheet.findViewById<ImageView>(R.id.dismiss)
         closeBtn?.setOnClickListener{
             bottomSheet.dismiss()
         }
         val group = data as NewGroup
         val newGroup = group.myGroupToGroup()
         // For visitors the connected-options group is set to GONE, so those rows take no space in
         // the sheet rather than leaving a gap.
         if(!group.isVisitor){
             bottomSheet.findViewById<Group>(R.id.groupConnectedOptions)?.visibility = View.VISIBLE
         }
         else{
             bottomSheet.findViewById<Group>(R.id.groupConnectedOptions)?.visibility = View.GONE
         }
         bottomSheet.findViewById<TextView>(R.id.tittle)?.text = StringEscapeUtils.unescapeJava(group.groupName)
         bottomSheet.findViewById<TextView>(R.id.tipsSharing)?.setOnClickListener(
             GroupOptionsClickListener(bottomSheet, fragment, data, 5)
         )
         bottomSheet.findViewById<TextView>(R.id.visitProfile)?.setOnClickListener(
             GroupSelectClickListener(bottomSheet, fragment, newGroup, 1)
         )
         bottomSheet.findViewById<TextView>(R.id.downloadImages)?.setOnClickListener(
             GroupOptionsClickListener(bottomSheet, fragment, data, 6)
         )
         bottomSheet.findViewById<TextView>(R.id.copyDesc)?.setOnClickListener(
             GroupOptionsClickListener(bottomSheet, fragment, data, 7)
         )
         bottomSheet.findViewById<TextView>(R.id.rate)?.setOnClickListener(
             GroupOptionsClickListener(bottomSheet, fragment, data, 8)
         )
         bottomSheet.findViewById<TextView>(R.id.dealership)?.setOnClickListener(
             GroupOptionsClickListener(bottomSheet, fragment, data, 9)
         )
         bottomSheet.findViewById<TextView>(R.id.coupons)?.setOnClickListener(
             MultiClickListener(bottomSheet, data, fragment, newGroup, 4)
         )
         bottomSheet.findViewById<TextView>(R.id.remove)?.setOnClickListener(
             GroupOptionsClickListener(bottomSheet, fragment, data, 10)
         )
         // This row passes the fragment first, unlike the others, so it goes through a different
         // GroupOptionsClickListener constructor; keep that order if the codes change.
         bottomSheet.findViewById<TextView>(R.id.call)?.setOnClickListener(
             GroupOptionsClickListener(fragment, data, bottomSheet, 11)
         )
         // All listeners are attached before show, so every row responds as soon as the sheet
         // appears.
         bottomSheet.show()
     }
 }
