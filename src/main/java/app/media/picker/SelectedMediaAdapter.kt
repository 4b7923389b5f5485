/*
 * Backs the strip of selected media. Every row is a PickerItemViewHolder in selected mode whatever
 * the view type, and the given selectionMode is passed straight to HeaderListAdapter as its header
 * setting.
 */
package app.media.picker

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.BindingViewHolder
import app.ui.list.HeaderListAdapter
import gun0912.tedimagepicker.base.BaseRecyclerViewAdapter.ViewType

class SelectedMediaAdapter(selectionMode: Int) : HeaderListAdapter(selectionMode) {
    /**
     * Optional callback slot, left null by default and not invoked anywhere in this class.
     */
    var listener: ((Any?) -> Any?)? = null

    override fun createViewHolder(parent: ViewGroup, viewType: ViewType): BindingViewHolder {
        return PickerItemViewHolder(this, parent)
    }

    override fun onAttachedToRecyclerView(view: RecyclerView) {
        super.onAttachedToRecyclerView(view)
        view.layoutManager
    }
}
