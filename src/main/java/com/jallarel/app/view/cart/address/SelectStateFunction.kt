/*
 * Opens the state picker: given a bottom sheet, it fills the sheet's list with the fragment's
 * states and wires the sheet's controls. The fragment keeps both the sheet and its adapter, so
 * onCategoryUpdate can apply a pick and close the sheet. Only receiver is kept from the
 * constructor arguments, and the second invoke argument is ignored.
 */
package com.jallarel.app.view.cart.address

import app.feed.CategoryAdapter2
import o7.AddAddressClickListener
import app.bridge.BottomSheetDismissListener
import app.view.payment.DismissSheetClickListener
import app.res.ViewIds
import android.widget.ImageView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.model.source.local.entity.StateNames

class SelectStateFunction(arity: Int,
                          private val receiver: Any,
                          owner: Class<*>,
                          name: String,
                          signature: String,
                           flags: Int) :
    (BottomSheetDialog, Any?) -> Unit {

    override fun invoke(p1: BottomSheetDialog, p2: Any?) {
        val bottomSheetDialog = p1
        // The receiver must be an AddAddressFragment, or this cast throws ClassCastException.
        val addAddressFragment = this.receiver as AddAddressFragment

        addAddressFragment.stateDialog = bottomSheetDialog
        // The adapter gets a new list holding the same StateNames objects, so replacing an entry
        // in states later does not change this list.
        val folderList = ArrayList<Any>()
        folderList.addAll(addAddressFragment.states)
        val recyclerView : RecyclerView? = bottomSheetDialog.findViewById<RecyclerView>(ViewIds.category_list)
        val imageView : ImageView? = bottomSheetDialog.findViewById<ImageView>(ViewIds.dismiss)
        addAddressFragment.stateSelectionAdapter = CategoryAdapter2(
            addAddressFragment.requireActivity(),
            folderList,
            addAddressFragment
        )
        // Without the list view the adapter is still created, but nothing displays it.
        if (recyclerView != null) {
            recyclerView.layoutManager =
                LinearLayoutManager(addAddressFragment.activity, LinearLayoutManager.VERTICAL, false)
            recyclerView.setHasFixedSize(false)
            recyclerView.itemAnimator = DefaultItemAnimator()
            recyclerView.adapter = addAddressFragment.stateSelectionAdapter
            addAddressFragment.stateSelectionAdapter.notifyDataSetChanged()

            // Scrolls to each selected entry in turn; onCategoryUpdate leaves at most one
            // selected, and before any pick none is.
            var i = 0
            val size = addAddressFragment.states.size
            while (i < size) {
                if (addAddressFragment.states.get(i).isSelected) {

                    recyclerView.scrollToPosition(i)
                }
                i++
            }
        }
        val imageView2 : ImageView? = bottomSheetDialog.findViewById<ImageView>(ViewIds.back)
        if (imageView2 != null) {
            imageView2.setOnClickListener(AddAddressClickListener(addAddressFragment, 3))
        }
        if (imageView != null) {
            imageView.setOnClickListener(DismissSheetClickListener(bottomSheetDialog, 15))
        }
        bottomSheetDialog.setOnDismissListener(
            BottomSheetDismissListener(
               bottomSheetDialog,
               10
            ))
        bottomSheetDialog.show()
    }



     }
