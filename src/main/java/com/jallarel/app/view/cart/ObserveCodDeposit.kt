/*
 * Chooses which order sheet to show when COD deposit data arrives. A positive amount opens the
 * deposit sheet, filled by CodDepositSheet. A null, zero or negative amount opens the
 * confirm-order sheet, filled by ConfirmOrderSheetInitializer. Both get the fragment as their
 * bound receiver.
 */
package com.jallarel.app.view.cart

import com.jallarel.app.model.source.local.entity.CodDepositData
import com.jallarel.app.view.ViewUtils
import app.res.LayoutIds

internal class ObserveCodDeposit(val fragment: PaymentFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val p1 = p1 as CodDepositData?
        if (p1 != null) {
            if (p1.amount != null && p1.amount!! > 0) {
                ViewUtils.showBottomSheet(
                    p1,
                    LayoutIds.cod_deposit_bottomsheet,
                    this.fragment.requireActivity(),
                    CodDepositSheet(
                        2,
                        this.fragment,
                        PaymentFragment::class.java,
                        "codDepositSheet",
                        "codDepositSheet(Lcom/google/android/material/bottomsheet/BottomSheetDialog;Ljava/lang/Object;)V",
                        0
                    )
                )
            } else {
                ViewUtils.showBottomSheet(
                    p1,
                    LayoutIds.confirm_order_with_margin_bottomsheet,
                    this.fragment.requireActivity(),
                    ConfirmOrderSheetInitializer(
                        2,
                        this.fragment,
                        PaymentFragment::class.java,
                        "inflateConfirmOrderSheet",
                        "inflateConfirmOrderSheet(Lcom/google/android/material/bottomsheet/BottomSheetDialog;Ljava/lang/Object;)V",
                        0
                    )
                )
            }
            // Clearing the LiveData keeps the same data from opening a sheet a second time. If
            // this observer receives that null, the null check above ignores it.
            this.fragment.accountViewModel.codDepositLiveData.value = null
        }
    }
}
