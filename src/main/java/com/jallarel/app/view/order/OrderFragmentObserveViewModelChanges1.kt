/*
 * Observes dispatch-pending popup data from the view model and shows a popup dialog with a CLOSE
 * label in the primary colour when both the title and the text are non-empty. The two callbacks
 * that refer to the fragment's closeNow each call updateLastDispatchPendingPopup on the order
 * repository. The third callback is the ViewUtils noActionPositiveButton reference. A null value,
 * or an empty title or text, shows nothing.
 */
package com.jallarel.app.view.order

import com.jallarel.app.model.source.local.entity.order.DispatchPendingPopup
import com.jallarel.app.view.ViewUtils
import kotlin.jvm.internal.Lambda
import app.res.ColorRes

internal class OrderFragmentObserveViewModelChanges1(private val fragment: OrderFragment) :
    Lambda<Unit>(1), Function1<DispatchPendingPopup?, Unit> {

    override fun invoke(p: DispatchPendingPopup?) {
        p?.let { popup ->

            if (popup.popupTitle.isNotEmpty() && popup.popupText.isNotEmpty()) {
                ViewUtils.showPopupDialog(
                    popup,
                    "CLOSE",
                    ColorRes.color_primary,
                    fragment.requireContext(),
                    OrderFragmentObserveViewModelChanges1_1(
                        2, fragment, OrderFragment::class.java, "closeNow",
                        "closeNow(Ljava/lang/Object;Landroidx/appcompat/app/AlertDialog;)V", 0
                    ),
                    OrderFragmentObserveViewModelChanges1_2(
                        2, fragment, OrderFragment::class.java, "closeNow",
                        "closeNow(Ljava/lang/Object;Landroidx/appcompat/app/AlertDialog;)V", 0
                    ),
                    OrderFragmentObserveViewModelChanges1_3
                )
            }
        }
    }
}
