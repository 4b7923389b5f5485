package app.weights

import androidx.recyclerview.widget.RecyclerView

/**
 * Posted by GroupCatalogAdapter after it changed its list: kind 1 tells the list that the row at
 * [position] was removed.
 */
class DeferredAction(val position: Int, val kind: Int, val adapter: RecyclerView.Adapter<*>) : Runnable {
    override fun run() {
        if (kind == 1) {
            adapter.notifyItemRemoved(position)
        }
    }
}
