/*
 * Forwards the cast BottomSheetDialog and the second argument to the receiver fragment's
 * bindCouponOffers. A receiver that is not a CatalogDetailsFragment, or a first argument that is
 * not a BottomSheetDialog, throws ClassCastException. Binding the sheet and showing it are left to
 * bindCouponOffers.
 */
package com.jallarel.app.view.group.catalog

import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SetClickListenersFiveAction(
  arity: Int,
  receiver: Any?,
  ownerClass: Class<*>?,
  name: String,
  descriptor: String,
  flags: Int,
) : FunctionReferenceImpl(arity, receiver, ownerClass, name, descriptor, flags), Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    return SetClickListenersFive(p1 as BottomSheetDialog, p2)
  }

  internal fun SetClickListenersFive
        (bottomSheetDialog: BottomSheetDialog, unit: Any?) {
    (receiver as CatalogDetailsFragment).bindCouponOffers(
      bottomSheetDialog,
      unit,
    )
  }
}
