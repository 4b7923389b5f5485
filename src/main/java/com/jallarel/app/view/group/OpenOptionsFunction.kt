/*
 * Fills and shows the options bottom sheet for one group, bound to a HomeFragment receiver. invoke
 * casts the untyped data to a NewGroup, builds a second form of it with myGroupToGroup, and
 * attaches a click listener to each option row. The visit-profile and coupons rows receive the
 * converted form, while the other rows receive the original data. Connected-only options are
 * hidden for visitors, and the dialog is shown after every listener is set.
 */
package com.jallarel.app.view.group

import kotlin.jvm.functions.Function2

import com.google.android.material.bottomsheet.BottomSheetDialog

import app.bridge.BottomSheetDismissClickListener
import app.group.ui.BottomSheetClickListener
import app.group.ui.BottomSheetClickListener2
import app.group.ui.MultiClickListener

import android.widget.ImageView
import android.widget.TextView
import android.view.View

import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.myGroupToGroup

import kotlin.jvm.internal.FunctionReferenceImpl

import org.apache.commons.text.StringEscapeUtils

/**
 * Kotlin function reference whose bound receiver is the owning fragment; the constructor arguments
 * pass straight to FunctionReferenceImpl.
 */
internal class OpenOptionsFunction(arity: Int, boundReceiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function2<BottomSheetDialog, Any?, Any> {
    override fun invoke(
        p1: BottomSheetDialog,
        p2: Any?
    ): Any {
        val groupDetailsInside=p2
        val binding = p1
        val fragment = this.receiver as HomeFragment
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity, so an unattached fragment ends this call before any view is touched.
        if (fragment.requireActivity() != null) {
            binding.findViewById<ImageView>(com.jallarel.app.R.id.dismiss)?.setOnClickListener(BottomSheetDismissClickListener(binding, 18))
            // Throws ClassCastException unless the data is a NewGroup.
            val details = groupDetailsInside as NewGroup
            // Used only by the visit-profile and coupons listeners.
            val group = myGroupToGroup(details)

            // Visibility is set in both branches, so the result never depends on the layout's
            // default: members see the connected options, visitors do not.
            if (!details.isVisitor) {
                binding.findViewById<androidx.constraintlayout.widget.Group>(com.jallarel.app.R.id.groupConnectedOptions)?.visibility = View.VISIBLE
            } else {
                binding.findViewById<androidx.constraintlayout.widget.Group>(com.jallarel.app.R.id.groupConnectedOptions)?.visibility = View.GONE
            }

            // The title shows the group name with Java escape sequences resolved, for example a
            // stored \n becomes a line break.
            binding.findViewById<TextView>(com.jallarel.app.R.id.tittle)?.text = StringEscapeUtils.unescapeJava(details.groupName)
            // The BottomSheetClickListener rows differ only in the trailing integer, 1 to 6 here;
            // the call row passes its arguments in another order with 7.
            binding.findViewById<TextView>(com.jallarel.app.R.id.tipsSharing)?.setOnClickListener(
                BottomSheetClickListener(binding, fragment, groupDetailsInside,1)
            )
            binding.findViewById<TextView>(com.jallarel.app.R.id.visitProfile)?.setOnClickListener(
                BottomSheetClickListener2(binding, fragment, group,0)
            )
            binding.findViewById<TextView>(com.jallarel.app.R.id.downloadImages)?.setOnClickListener(
                BottomSheetClickListener(binding, fragment, groupDetailsInside,2)
            )
            binding.findViewById<TextView>(com.jallarel.app.R.id.copyDesc)?.setOnClickListener(
                BottomSheetClickListener(binding, fragment, groupDetailsInside,3)
            )
            binding.findViewById<TextView>(com.jallarel.app.R.id.rate)?.setOnClickListener(
                BottomSheetClickListener(binding, fragment, groupDetailsInside,4)
            )
            binding.findViewById<TextView>(com.jallarel.app.R.id.dealership)?.setOnClickListener(
                BottomSheetClickListener(binding, fragment, groupDetailsInside,5)
            )
            // The only listener given both the raw data and the converted group.
            binding.findViewById<TextView>(com.jallarel.app.R.id.coupons)?.setOnClickListener(MultiClickListener(binding, groupDetailsInside, fragment, group,2))
            binding.findViewById<TextView>(com.jallarel.app.R.id.remove)?.setOnClickListener(
                BottomSheetClickListener(binding, fragment, groupDetailsInside,6)
            )
            binding.findViewById<TextView>(com.jallarel.app.R.id.call)?.setOnClickListener(
                BottomSheetClickListener(fragment, groupDetailsInside, binding,7)
            )
            // Shown only after every listener is attached, and only inside the attached-fragment
            // branch.
            binding.show()
        }
        return Unit
    }
}
