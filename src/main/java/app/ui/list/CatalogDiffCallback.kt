/*
 * Compares lists for DiffUtil using equals for both identity and content, so an item whose equals
 * result changes is reported as removed and inserted, not changed.
 */
package app.ui.list

import androidx.recyclerview.widget.DiffUtil

class CatalogDiffCallback(
    val oldList: List<Any>,
    val newList: List<Any>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]

}
