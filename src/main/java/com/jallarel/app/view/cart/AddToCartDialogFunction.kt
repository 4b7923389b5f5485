/*
 * Fills a material bottom sheet with the cart item that the fragment has cached: prices, image,
 * collection title and group name. It then attaches three click listeners and shows the sheet.
 * Every value it displays comes from fields of AddToCartFragment, so those fields must be filled
 * before this runs.
 */
package com.jallarel.app.view.cart

import app.view.payment.BottomSheetClickListener
import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.model.source.local.cache.GlideApp
import app.feed.DismissDialogClickListener
import org.apache.commons.text.StringEscapeUtils
import res.R

// Fills the dialog with the item currently in the cart and shows it
internal fun AddToCartFragment.showCartDialog(h: BottomSheetDialog, data: Any?) {
	h.findViewById<TextView>(R.id.price)?.text = "₹" + startingPrice
	h.findViewById<TextView>(R.id.priceCut)?.text = "₹" + maxMrp
	// ORs the strike-through flag into the view's current paint flags so that the struck MRP keeps
	// any flags it already had.
	h.findViewById<TextView>(R.id.priceCut)?.paintFlags = h.findViewById<TextView>(R.id.priceCut)?.paintFlags?.or(Paint.STRIKE_THRU_TEXT_FLAG)!!
	h.findViewById<ImageView>(R.id.itemImage)?.let {
		GlideApp.with(requireActivity())
			.load(imageUrl)
			.centerCrop()
			.into(it)
	}
	h.findViewById<TextView>(R.id.catalogName)?.let {
		it.text = StringEscapeUtils.unescapeJava(collectionTitle).trim()
	}
	h.findViewById<TextView>(R.id.name)?.let {
		it.text = StringEscapeUtils.unescapeJava(groupName).trim()
	}
	h.findViewById<TextView>(R.id.tittle)?.let {
		it.setOnClickListener(DismissDialogClickListener(h, 28))
	}
	h.findViewById<TextView>(R.id.later)?.let {
		// Both buttons use the same listener class and are told apart only by the last argument, 0
		// here and 1 for submit.
		it.setOnClickListener(BottomSheetClickListener(this, h, 0))
	}
	h.findViewById<TextView>(R.id.submit_btn)?.let {
		it.setOnClickListener(BottomSheetClickListener(this, h, 1))
	}
	// Shown only after every view is filled, so the sheet never appears with empty fields.
	h.show()
}
