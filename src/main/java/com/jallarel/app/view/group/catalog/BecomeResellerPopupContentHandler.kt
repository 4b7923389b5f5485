/*
 * Fills in a group's follow popup after the dialog exists, using the group taken from the
 * fragment's arguments. It insets a transparent window background, shows the unescaped name and a
 * circle-cropped logo, and writes a reseller count: a group id of 37 shows 70000+, and an id
 * ending in 0 shows 10000+. It then gives the two buttons GroupJoinClickListener with codes 0 and
 * 1.
 */
package com.jallarel.app.view.group.catalog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.catalog.adapter.GroupJoinClickListener
import app.res.DrawableResources
import app.res.ViewIds
import com.jallarel.app.model.source.local.cache.GlideApp
import org.apache.commons.text.StringEscapeUtils
import com.bumptech.glide.request.RequestOptions

internal class BecomeResellerPopupContentHandler(private val fragment: GroupFragment) :
    Function2<AlertDialog, Any?, Unit> {
    override fun invoke(p1: AlertDialog, p2: Any?) {
        val group = fragment.getGroupArgs().group
        val colorDrawable = ColorDrawable(Color.TRANSPARENT)
        // Wrapping a transparent color in a 20-pixel inset leaves a clear margin around the dialog
        // content in place of the default window background.
        val insetDrawable =
            InsetDrawable(colorDrawable, 20); // inset
        p1.window?.setBackgroundDrawable(insetDrawable)
        // Java unescaping turns backslash sequences in the stored name into real characters, and
        // the result feeds both the title and the follow text.
        val name = StringEscapeUtils.unescapeJava(group.groupName)
        p1.findViewById<TextView>(
            ViewIds.group_name
        )?.setText(name)
            // Until Glide delivers the logo the placeholder icon shows; the target view is
            // asserted non-null, so a layout without group_logo throws here.
            GlideApp.with(fragment.requireContext()).load(group.dpUrl)
                .apply(RequestOptions.circleCropTransform())
                .placeholder(
                    DrawableResources.ic_group_24dp_light
                ).into(
                    p1.findViewById<ImageView>(
                        ViewIds.group_logo
                    )!!
                )

        p1.findViewById<TextView>(
            ViewIds.become_a_reseller_text
        )?.setText("Follow '${name}'")
        // Reseller count shown is derived from the last digit of the group id
        p1.findViewById<TextView>(ViewIds.product_sold)
            ?.setText("${(group.groupId % 10).let { if (it == 0) 1 else it } * 10000}+ Happy Resellers")
        // Both buttons use the same listener class with the same fragment, group and dialog; only
        // the final code, 0 here and 1 below, tells the two actions apart.
        p1.findViewById<TextView>(
            ViewIds.register_now_btn
        )?.setOnClickListener(
            GroupJoinClickListener(
                fragment,
                group,
                p1,
                0
            )
        )
        p1.findViewById<TextView>(
           ViewIds.not_interested_btn
        )?.setOnClickListener(
            GroupJoinClickListener(
                fragment,
                group,
                p1,
                1
            )
        )
    }
}
