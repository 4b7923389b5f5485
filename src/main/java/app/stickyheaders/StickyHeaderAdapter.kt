package app.stickyheaders

import android.view.ViewGroup

/** An adapter whose rows fall under headers: each row's header id, and the header's holder. */
interface StickyHeaderAdapter<VH> {
    fun getHeaderId(position: Int): Long

    fun onCreateHeaderViewHolder(parent: ViewGroup?): VH

    fun onBindHeaderViewHolder(holder: VH?, position: Int, headerId: Long)
}
