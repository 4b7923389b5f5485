/*
 * Wires the catalog menu bottom sheet for a CatalogDetailsFragment and then shows it. invoke
 * passes the cast sheet and its second argument to showMenuItem and returns that call's Unit.
 * showMenuItem looks up each view by id, sets the close action, the title and one
 * CatalogDetailsClickListener2 per option, and calls show() only after all of them are attached.
 * Any view missing from the sheet's layout is skipped by the safe calls, and the remaining options
 * still get wired.
 */
package com.jallarel.app.view.group.catalog

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.widget.ImageView
import android.widget.TextView
import kotlin.jvm.internal.FunctionReferenceImpl
import app.group.ui.DialogDismissListener
import app.catalog.adapter.CatalogDetailsClickListener2
import org.apache.commons.text.StringEscapeUtils
import app.res.ViewIds

/**
 * Bound reference whose receiver must be a CatalogDetailsFragment; invoke casts its first argument
 * to BottomSheetDialog, so any other type throws ClassCastException.
 */
internal class OnMenuItemClickAction(
  arity: Int,
  receiver: Any?,
  ownerClass: Class<*>?,
  name: String,
  descriptor: String,
  flags: Int,
) : FunctionReferenceImpl(arity, receiver, ownerClass, name, descriptor, flags), Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? = showMenuItem(p1 as BottomSheetDialog, p2)

  private fun showMenuItem(bottomSheetDialog: BottomSheetDialog, unit: Any?) {
    val fragment = receiver as CatalogDetailsFragment
    bottomSheetDialog.findViewById<ImageView>(ViewIds.dismiss)
      ?.setOnClickListener(DialogDismissListener(bottomSheetDialog, 5))
    bottomSheetDialog.findViewById<TextView>(ViewIds.tittle)?.let {
      val title: String = StringEscapeUtils.unescapeJava(fragment.catalogDetails.collectionTitle.toString())
      it.text = title.trim()
    }
    // Each option of the menu sheet is told apart by its index
    bottomSheetDialog.findViewById<TextView>(ViewIds.tipsSharing)
      ?.setOnClickListener(CatalogDetailsClickListener2(bottomSheetDialog, fragment, 0))
    bottomSheetDialog.findViewById<TextView>(ViewIds.downloadImages)
      ?.setOnClickListener(CatalogDetailsClickListener2(bottomSheetDialog, fragment, 1))
    bottomSheetDialog.findViewById<TextView>(ViewIds.copyDesc)
      ?.setOnClickListener(CatalogDetailsClickListener2(bottomSheetDialog, fragment, 2))
    bottomSheetDialog.findViewById<TextView>(ViewIds.call)
      ?.setOnClickListener(CatalogDetailsClickListener2(bottomSheetDialog, fragment, 3))
    bottomSheetDialog.findViewById<TextView>(ViewIds.dealership)
      ?.setOnClickListener(CatalogDetailsClickListener2(bottomSheetDialog, fragment, 4))
    bottomSheetDialog.findViewById<TextView>(ViewIds.coupons)
      ?.setOnClickListener(CatalogDetailsClickListener2(bottomSheetDialog, fragment, 5))
    bottomSheetDialog.show()
  }
}
