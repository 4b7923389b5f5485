package com.jallarel.app.view.group.catalog

import N4.h_2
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
    return SetClickListenersFour(p1 as h_2, p2)
  }

  /**
   * Same as SetClickListenersFiveAction: the sheet and the second argument go unchanged to
   * bindCouponOffers on the fragment.
   */
  internal fun SetClickListenersFour
        (bottomSheetDialog: h_2, unit: Any?) {
    (receiver as CatalogDetailsFragment).bindCouponOffers(
      bottomSheetDialog,
      unit,
    )
  }
}
