/*
 * Fills in an already-inflated bottom sheet for a delivered-order notification, then shows it. The
 * untyped value is cast to OrderNotificationList, and the first catalog entry supplies the image,
 * title, size and quantity. Several texts are built as SpannableStrings, and setSpanStyle is
 * called with each substring to style. The buttons and the dismiss handler pass control back to
 * the home fragment through listener objects, and show runs only after every view and listener is
 * set.
 */
package com.jallarel.app.view.group

import app.group.ui.DialogDismissListener
import app.group.ui.HomeClickListener
import app.group.ui.OrderNotificationDismissListener
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.group.OrderNotificationList
import com.jallarel.app.view.setSpanStyle
import com.jallarel.app.view.formatText

class OrderDeliveredBottomSheet1(
    private val fragment: HomeFragment
) : (BottomSheetDialog, Any?) -> Unit
{
    override fun invoke(dialog: BottomSheetDialog, value: Any?) {
        // Any value that is not an OrderNotificationList, including null, makes this cast throw,
        // and the sheet is not shown.
        val data = value as OrderNotificationList
        val tittle = dialog.findViewById<TextView>(R.id.tittle)
        tittle?.setOnClickListener(DialogDismissListener(dialog,4))

        val itemImage = dialog.findViewById<ImageView>(R.id.itemImage)
        // The safe calls turn a null catalogDetails or null first entry into a null load target.
        // An empty list still throws at get(0).
        itemImage?.let {
            Glide.with(fragment.requireContext())
                .load((data.catalogDetails?.get(0)?.catalogImage))
                .centerCrop()
                .into(it)
        }

        // This is the same view id as the header above, so the view that dismisses the dialog also
        // shows the title.
        val tittle1 = dialog.findViewById<TextView>(R.id.tittle)
        tittle1?.text = "Order Delivered"

        val fullText = "Yay! Order #${data.orderId} is delivered successfully. Please write a review."
        val spannableString = SpannableString(fullText)

        // Only the id part of the sentence is set semibold: for orderId 123 the target is "123"
        // inside "Order #123".
        setSpanStyle(spannableString,
            fragment.requireContext(),data.orderId.toString(), R.font.poppins_semibold,true)
        val view2 = dialog.findViewById<TextView>(R.id.view2)
        view2?.text = spannableString

        val submitBtn = dialog.findViewById<TextView>(R.id.submit_btn)
        submitBtn?.text = "WRITE REVIEW"
        val laterBtn = dialog.findViewById<TextView>(R.id.later)
        laterBtn?.text = "VIEW ORDER"
        val catalogName = dialog.findViewById<TextView>(R.id.catalogName)
        // These reads use !!, so a null catalogDetails, a null first entry or a null
        // manufacturerName throws here.
        catalogName?.text=formatText(data.catalogDetails?.get(0)!!.catalogTitle)
        val name = dialog.findViewById<TextView>(R.id.name)
        name?.text=formatText(data.manufacturerName!!)
        val priceString ="Size: ${data.catalogDetails!!.get(0)!!.size}  Quantity: ${data.catalogDetails!!.get(0)!!.quantity}"
        val spannable1 = SpannableString(priceString)

        // The leading space ties the target to the text after the label: size "M" gives " M" in
        // "Size: M". The two label calls below then set the labels to regular.
        setSpanStyle(
            spannable1,
            fragment.requireContext(),
            " ${data.catalogDetails!!.get(0)!!.size}",
            R.font.poppins_semibold,
            true
        )
        setSpanStyle(
            spannable1,
            fragment.requireContext(),
            " ${data.catalogDetails!!.get(0)!!.quantity}",
            R.font.poppins_semibold,
            true
        )
        setSpanStyle(
            spannable1,
            fragment.requireContext(),
            "Size:",
            R.font.poppins_regular,
            true
        )
        setSpanStyle(
            spannable1,
            fragment.requireContext(),
            "Quantity:",
            R.font.poppins_regular,
            true
        )
        val price = dialog.findViewById<TextView>(R.id.price)
        price?.text=spannable1
        val price0 = dialog.findViewById<TextView>(R.id.price)
        price0?.setTextColor(fragment.requireContext().resources.getColor(R.color.colorSecondary))
        val priceCut = dialog.findViewById<TextView>(R.id.priceCut)
        // No struck-through price is shown in this sheet.
        priceCut?.visibility=View.GONE
        // "VIEW ORDER" goes to HomeClickListener with code 0. "WRITE REVIEW" passes the
        // notification data on, and the dismiss listener gets the data on every way the sheet
        // closes.
        laterBtn?.setOnClickListener(HomeClickListener(fragment,dialog,0))
        submitBtn?.setOnClickListener(BottomSheetClickListener(data,fragment,dialog))
        dialog.setOnDismissListener(OrderNotificationDismissListener(fragment,data))

        dialog.show()

    }


}
