package com.jallarel.app.view.cart.address

import android.view.View
import app.res.LayoutIds
import com.jallarel.app.view.showSheet

/** The address form's state row: a tap opens the state picker sheet, which SelectStateFunction fills and shows. */
class PagerController(private val fragment: AddAddressFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        showSheet(null, LayoutIds.state_selection_recyler, fragment.requireActivity(),
            SelectStateFunction(2, fragment, AddAddressFragment::class.java, "selectState",
                "selectState(Lcom/google/android/material/bottomsheet/BottomSheetDialog;Ljava/lang/Object;)V", 0))
    }
}
