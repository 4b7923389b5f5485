package app.tasks

import androidx.recyclerview.widget.RecyclerView
import com.jallarel.app.model.source.local.entity.collections.Catalog

/**
 * Posted to the catalog list after the adapter's data changed outside a layout pass: kind 2 redraws
 * the row whose catalog was replaced.
 */
class CatalogUpdateTask(
    val adapter: RecyclerView.Adapter<*>,
    val position: Int,
    val catalog: Catalog,
    val kind: Int,
) : Runnable {
    override fun run() {
        adapter.notifyItemChanged(position)
    }
}
