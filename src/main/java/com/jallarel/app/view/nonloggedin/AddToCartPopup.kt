/*
 * Fills and shows a bottom sheet for adding an item to the cart, reading price, image and names
 * from the non-logged-in catalog-details fragment. The class serves as a (BottomSheetDialog, Any?)
 * -> Unit callback whose second argument is ignored. Views are looked up null-safely, so an id
 * missing from the layout is skipped. show comes last, after every field and listener is set.
 */
package com.jallarel.app.view.nonloggedin

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.R
import com.jallarel.app.model.source.local.cache.GlideApp
import kotlin.text.trim
import app.facebook.share.DismissDialogClickListener
import app.navigation.CatalogDetailsActionListener
import org.apache.commons.text.StringEscapeUtils

class AddToCartPopup(private val fragment: CatalogDetailsFragmentNonLoggedIn) :
    (BottomSheetDialog, Any?) -> Unit {
    override fun invoke(p1: BottomSheetDialog, p2: Any?) {
        p1.findViewById<TextView>(R.id.price)?.text = "₹" + fragment.price
        p1.findViewById<TextView>(R.id.priceCut)?.text =
            "₹" + fragment.priceCut
        // Strike through the original price
        p1.findViewById<TextView>(R.id.priceCut)?.apply {
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        p1.findViewById<ImageView>(R.id.itemImage)?.let {
            // requireActivity throws IllegalStateException if the fragment is detached when the
            // sheet is built.
            GlideApp.with(fragment.requireActivity())
                .load(fragment.itemImage)
                .centerCrop()
                .into(it)
        }

        // unescapeJava turns escape sequences such as a literal backslash-t into real characters,
        // and trim then strips outer whitespace.
        p1.findViewById<TextView>(R.id.catalogName)?.text =
            StringEscapeUtils.unescapeJava(fragment.catalogName).trim()
        p1.findViewById<TextView>(R.id.name)?.text =
            StringEscapeUtils.unescapeJava(fragment.productName).trim()

        p1.findViewById<TextView>(R.id.tittle)?.setOnClickListener(DismissDialogClickListener(p1, 4))
        p1.findViewById<TextView>(R.id.later)?.setOnClickListener(DismissDialogClickListener(p1, 8))

        p1.findViewById<TextView>(R.id.submit_btn)
            ?.setOnClickListener(CatalogDetailsActionListener(p1, fragment, 9))

        p1.show()
    }
}
