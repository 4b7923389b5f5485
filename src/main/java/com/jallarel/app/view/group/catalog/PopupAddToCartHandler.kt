/*
 * Fills a bottom sheet with the current product's data and shows it; invoke uses the dialog as its
 * first argument and ignores the second. Price, cut price, image, catalog name and product name
 * are read from the bound CatalogDetailsFragment at call time, so they must be set before the
 * handler runs. The title, later and submit_btn views get click listeners that hold the dialog.
 */
package com.jallarel.app.view.group.catalog

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.widget.ImageView
import android.widget.TextView
import app.catalog.adapter.CatalogDetailsClickListener2
import com.jallarel.app.model.source.local.cache.GlideApp
import kotlin.jvm.internal.FunctionReferenceImpl
import org.apache.commons.text.StringEscapeUtils
import resources.R
import app.group.ui.DialogDismissListener

internal class PopupAddToCartHandler(arity: Int, p1: Any?, p2: java.lang.Class<*>, p3: String, p4: String, p5: Int) :
    FunctionReferenceImpl(arity, p1, p2, p3, p4, p5), (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        // The receiver must be a CatalogDetailsFragment and p1 a BottomSheetDialog, or the casts throw.
        val dialog  = p1 as BottomSheetDialog
        val fragment = this.receiver as CatalogDetailsFragment
        val getprice = dialog.findViewById<TextView>(R.id.price)
        getprice ?.text ="\u20B9"+ fragment.price
        val getpriceCut = dialog.findViewById<TextView>(R.id.priceCut)
        getpriceCut?.text = "\u20B9"+fragment.cutPrice
        // OR keeps the view's existing paint flags and adds strike-through. Unlike the other
        // lookups, the !! throws NullPointerException when there is no priceCut view.
        dialog.findViewById<TextView>(R.id.priceCut)?.paintFlags =
            (dialog.findViewById<TextView>(R.id.priceCut)?.paintFlags?.or(STRIKE_THRU_TEXT_FLAG)!!)
        val get = dialog.findViewById<ImageView>(R.id.itemImage)
        if (get != null) {
            // The image loads only when the itemImage view exists, and centerCrop scales it to
            // fill the view and crops the overflow.
            GlideApp.with(fragment.requireActivity()).load(fragment.imageUrl)
                .centerCrop().into(get)
        }
        // unescapeJava turns escape sequences into real characters and trim then drops whitespace
        // at both ends, so a stored value of Tea followed by a literal backslash-n shows as Tea.
        dialog.findViewById<TextView>(R.id.catalogName)?.text=
            StringEscapeUtils.unescapeJava(fragment.catalogName).trim()
        dialog.findViewById<TextView>(R.id.name)?.text=StringEscapeUtils.unescapeJava(fragment.productName).trim()
        dialog.findViewById<TextView>(R.id.tittle)?.setOnClickListener(DialogDismissListener(dialog, 6))
        dialog.findViewById<TextView>(R.id.later)?.setOnClickListener(
            CatalogDetailsClickListener2(
                fragment, dialog, 6
            ))

        dialog.findViewById<TextView>(R.id.submit_btn) ?.setOnClickListener(
            CatalogDetailsClickListener2(
                fragment, dialog, 7
            ))

        dialog.show()
    }
}
