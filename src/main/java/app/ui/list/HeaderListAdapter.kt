/*
 * RecyclerView adapter that shows headerCount header rows before a list of items and maps adapter
 * positions to list indexes by subtracting headerCount. Subclasses create holders through
 * createViewHolder. submitList replaces the items and sends either diff updates shifted past the
 * headers or a full refresh. Header holders are created but never bound.
 */
package app.ui.list

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import app.group.ui.GroupActionListener

abstract class HeaderListAdapter(
    val headerCount: Int
) : RecyclerView.Adapter<BindingViewHolder>() {

    /**
     * Holds only the data rows; headers have no entries here.
     */
    val items = ArrayList<Any>()

    /**
     * With headerCount 2, position 5 returns items[3]; a header position gives a negative index
     * and throws.
     */
    fun getItem(position: Int): Any {
        return items[position - headerCount]
    }

    var itemClickListener: PositionListener? = null

    fun submitList(items: List<Any>, animateDiff: Boolean) {
        // The diff must be computed before this.items is cleared, because the callback reads that
        // same list as its old list.
        val diffResult = DiffUtil.calculateDiff(CatalogDiffCallback(this.items, items))
        this.items.clear()
        this.items.addAll(items)
        if (animateDiff) {
            // The diff counts item positions; the adapter's rows start after the headers.
            diffResult.dispatchUpdatesTo(object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(position + headerCount, count)
                override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position + headerCount, count)
                override fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(fromPosition + headerCount, toPosition + headerCount)
                override fun onChanged(position: Int, count: Int, payload: Any?) = notifyItemRangeChanged(position + headerCount, count, payload)
            })
        } else {
            // Without animation every row, headers included, is refreshed.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = items.size + headerCount

    override fun getItemViewType(position: Int): Int {
        // The ordinal is turned back into a ViewType through ViewType.values() in
        // onCreateViewHolder.
        return (if (position < headerCount) ViewType.HEADER else ViewType.ITEM).ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = createViewHolder(parent, ViewType.values()[viewType])
        itemClickListener?.let { listener ->
            // The position is read at click time, so later moves are reflected; header rows are
            // reported too.
            holder.itemView.setOnClickListener(GroupActionListener(holder, this, listener, 8))
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        if (getItemViewType(position) == ViewType.ITEM.ordinal) {
            holder.bind(getItem(position))
        }
    }

    /**
     * unbind runs before the holder returns to the pool, so a reused holder does not keep the
     * previous item.
     */
    override fun onViewRecycled(holder: BindingViewHolder) {
        holder.unbind()
        super.onViewRecycled(holder)
    }

    protected abstract fun createViewHolder(parent: ViewGroup, viewType: ViewType): BindingViewHolder

}
