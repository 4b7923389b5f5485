/*
 * When a non-null SellerSlabData value arrives, opens the payment-mode bottom sheet and passes the
 * data as the sheet's item. ObserveSlabSheetCallback, bound to the fragment, fills the sheet. A
 * null value is ignored, and after the sheet is requested, null is passed to slabLiveData's j.
 */
package com.jallarel.app.view.cart

import com.jallarel.app.model.source.local.entity.order.SellerSlabData
import com.jallarel.app.view.ViewUtils
import kotlin.jvm.internal.Lambda
import app.res.LayoutIds

class ObserveSlabDataAction(val fragment: ShoppingCartFragment): Lambda<Unit>(1), Function1<SellerSlabData?, Unit> {
    override fun invoke(it: SellerSlabData?) {
        if (it != null) {
            // The arity, owner, name and signature arguments describe the fragment's
            // selfOrderBottomSheet(BottomSheetDialog, Object) method. The callback's invoke does
            // the work, using the fragment as its receiver.
            ViewUtils.showBottomSheet(
                (it as Any),  LayoutIds.payment_mode_bottomsheet,
                fragment.requireActivity(),
                ObserveSlabSheetCallback(
                    arity = 2,
                    receiver = (fragment.run { this }),
                    owner = ShoppingCartFragment::class.java,
                    name = "selfOrderBottomSheet",
                    signature = "selfOrderBottomSheet(Lcom/google/android/material/bottomsheet/BottomSheetDialog;Ljava/lang/Object;)V",
                    flags = 0
                )
            )

            fragment.shoppingCartViewModel.slabLiveData.j(null)

        }
    }
}
