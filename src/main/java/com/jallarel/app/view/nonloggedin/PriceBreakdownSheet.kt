/*
 * Fills and shows a price breakdown bottom sheet for the product at the fragment's productIndex in
 * a group catalog. It lists the MRP, the amount saved against it, an optional first-order
 * deduction and the total. A footer follows whose wording depends on whether the user is new or
 * the owner is verified. That same test decides whether the prepaid discount is folded into the
 * saving and the total. Amounts pass through floatToInt and are prefixed with a rupee sign.
 */
package com.jallarel.app.view.nonloggedin

import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.UserStatus
import com.jallarel.app.view.setSpanStyle
import app.facebook.share.DismissDialogClickListener
import util.floatToInt

class PriceBreakdownSheet(private val fragment: com.jallarel.app.view.group.catalog.CatalogDetailsFragment) :
    (BottomSheetDialog, Any?) -> Unit {

    override fun invoke(p1: BottomSheetDialog, p2: Any?) {

        p1.findViewById<ImageView>(R.id.dismiss)?.setOnClickListener(DismissDialogClickListener(p1, 10))

        val catalogOffers = fragment.catalogOffers

        // The first-order rows are made visible only for a positive amount; otherwise their
        // visibility is left as the layout defines it.
        if (catalogOffers.firstOrder > 0) {
            p1.findViewById<TextView>(R.id.firstOrder)?.visibility = View.VISIBLE
            p1.findViewById<TextView>(R.id.firstOrderAmount)?.visibility = View.VISIBLE

            p1.findViewById<TextView>(R.id.firstOrderAmount)?.text =
                "- ₹" + fragment.catalogOffers.firstOrder

        }
        // mrp is nullable and the later !! throws if it is null; productIndex must be within
        // products.
        val mrp = fragment.catalogDetails.products[fragment.productIndex].mrp
        p1.findViewById<TextView>(R.id.itemPriceAmount)?.text = "₹" + mrp!!.floatToInt()

        // Example with mrp 1000, sale_price 700, price 750, firstOrder 50 and prepaidDiscount 40:
        // this branch shows - ₹300 and a total of ₹700, while the else branch shows - ₹340 and
        // ₹660.
        if (!fragment.currentUser.isNewUser && fragment.ownerDetails.ownerStatus != UserStatus.VERIFIED.value) {
            p1.findViewById<TextView>(R.id.factoryPriceAmount)?.text =
                "- ₹" + (mrp!!.floatToInt() - fragment.catalogDetails.products[fragment.productIndex].sale_price!!.floatToInt())

            p1.findViewById<TextView>(R.id.totalAmount)?.text =
                "₹" + (fragment.catalogDetails.products[fragment.productIndex].price.floatToInt() - catalogOffers.firstOrder)
        } else {
            // New users and verified owners get the prepaid discount in the breakdown
            p1.findViewById<TextView>(R.id.factoryPriceAmount)?.text =
                "- ₹" + (mrp!!.floatToInt() - (fragment.catalogDetails.products[fragment.productIndex].sale_price!!.floatToInt() - fragment.catalogDetails.prepaidDiscount))

            p1.findViewById<TextView>(R.id.totalAmount)?.text =
                "₹" + (fragment.catalogDetails.products[fragment.productIndex].price.floatToInt() - (fragment.catalogDetails.prepaidDiscount + fragment.catalogOffers.firstOrder))

        }
        // The prepaid-discount wording is the default; new users or verified owners get the
        // COD-charge wording instead.
        var message = "You get additional ₹" + fragment.catalogDetails.prepaidDiscount +
            " discount if you place prepaid order on this catalog."

        if (fragment.currentUser.isNewUser || fragment.ownerDetails.ownerStatus == UserStatus.VERIFIED.value) {
            message = "Please note, an additional ₹" + fragment.catalogDetails.prepaidDiscount +
                " charge applies to all cash on delivery (COD) orders."
        }
        val bottomText = SpannableString(message)

        bottomText.setSpanStyle(fragment.requireContext(),
            "₹" + fragment.catalogDetails.prepaidDiscount,
            R.font.inter_semibold,true)
        bottomText.setSpanStyle(fragment.requireContext(),
            "₹" + fragment.catalogDetails.prepaidDiscount,
            R.color.color_primary,false)

        // cash on delivery is styled only when the COD wording, which contains that phrase, was
        // chosen.
        if (fragment.currentUser.isNewUser || fragment.ownerDetails.ownerStatus == UserStatus.VERIFIED.value) {
            bottomText.setSpanStyle(fragment.requireContext(), "cash on delivery",
                R.font.poppins_semibold,true)
        }
        p1.findViewById<TextView>(R.id.bottomText)?.text = bottomText

        p1.show()
    }
}
