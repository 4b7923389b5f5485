/*
 * Does exactly the same as SetClickListenersFiveAction: it casts the receiver to
 * CatalogDetailsFragment and passes the BottomSheetDialog and the second argument to
 * bindCouponOffers. A wrong type for either argument throws ClassCastException. All sheet binding
 * happens in that method.
 */
package com.jallarel.app.view.group.catalog

import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SetClickListenersFourAction(
  arity: Int,
  receiver: Any?,
  ownerClass: Class<*>?,
  name: String,
  descriptor: String,
  flags: Int,
) : FunctionReferenceImpl(arity, receiver, ownerClass, name, descriptor, flags), Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    return SetClickListenersFour(p1 as BottomSheetDialog, p2)
  }

  internal fun SetClickListenersFour
        (bottomSheetDialog: BottomSheetDialog, unit: Any?) {
    (receiver as CatalogDetailsFragment).bindCouponOffers(
      bottomSheetDialog,
      unit,
    )
  }
}
