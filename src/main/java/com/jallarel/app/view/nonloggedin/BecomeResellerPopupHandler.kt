/*
 * Fills a follow popup for the group taken from the fragment's arguments, not from the data
 * parameter. It shows the unescaped group name, a circle-cropped logo with a placeholder, a follow
 * prompt and a reseller count derived from the group id. Register and not-interested buttons share
 * GroupJoinClickListener, with modes 0 and 1, along with the fragment, group and dialog.
 */
package com.jallarel.app.view.nonloggedin

import app.navigation.GroupJoinClickListener
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.request.RequestOptions
import com.jallarel.app.R
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.view.ViewUtils
import app.util.text.CommonHelpers
import org.apache.commons.text.StringEscapeUtils

class BecomeResellerPopupHandler(private val receiver: GroupFragmentNonLoggedIn) : Function2<AlertDialog, Any?, Unit> {
    override fun invoke(dialog: AlertDialog, data: Any?) {
        val group = receiver.getGroupArgs().group
        val colorDrawable = ColorDrawable(0)
        // A fully transparent colour inset by 20 pixels on each side, so the dialog content floats
        // with a clear margin around it.
        val inset = InsetDrawable(colorDrawable, 20)
        dialog.window?.setBackgroundDrawable(inset)
        val groupName = dialog.findViewById<TextView?>(R.id.group_name)
        groupName?.setText(StringEscapeUtils.unescapeJava(group.getGroupName()))
        val circleCropTransform = GlideApp.with(receiver.requireContext()).load(group.getDpUrl()).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.ic_group_24dp_light)
        // The !! throws if the layout lacks group_logo, unlike the optional lookups around it.
        val groupLogoImageView = dialog.findViewById<ImageView>(R.id.group_logo)!!
        circleCropTransform.into(groupLogoImageView)
        val becomeResellerText = dialog.findViewById<TextView?>(R.id.become_a_reseller_text)
        becomeResellerText?.setText("Follow '" + StringEscapeUtils.unescapeJava(group.getGroupName()) + "'")
        val productsSold = dialog.findViewById<TextView?>(R.id.product_sold)
        if (productsSold != null) {
            val items = ViewUtils.items
            // The count is ten thousand times the last digit of the group id, with zero mapped to
            // one. For example, id 37 gives 7 and so 70000, and id 40 gives 1 and so 10000. A
            // negative id keeps its sign under %, so -3 gives -30000.
            CommonHelpers.setIntText(10000 * ((group.getGroupId() % 10).let { if (it == 0) 1 else it }), "+ Happy Resellers", productsSold)
        }
        val registerButton = dialog.findViewById<TextView?>(R.id.register_now_btn)
        registerButton?.setOnClickListener(GroupJoinClickListener(receiver, group, dialog, 0))
        val notInterestedButton = dialog.findViewById<TextView?>(R.id.not_interested_btn)
        notInterestedButton?.setOnClickListener(GroupJoinClickListener(receiver, group, dialog, 1))
    }
}
