/*
 * Lays out items like a standard vertical LinearLayoutManager, but catches an
 * IndexOutOfBoundsException thrown during child layout, so that pass ends early instead of
 * crashing the app.
 */
package com.jallarel.app.view.order

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class WrapContentLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // Swallow the exception and skip this layout pass
        }
    }
}
