/*
 * Backs the gallery grid. builder.s decides whether a leading header slot exists, and that choice
 * is passed to HeaderListAdapter and kept as selectionMode (1 or 0). View type ordinal 0 builds
 * the camera tile (PickerItemViewHolder) and ordinal 1 builds a media cell (MediaItemViewHolder).
 * selectedUris holds the picked URIs in pick order, and media cells read it to show selected state
 * and number.
 */
package app.media.picker

import android.app.Activity
import android.net.Uri
import android.view.ViewGroup
import app.ui.list.BindingViewHolder
import app.ui.list.HeaderListAdapter
import gun0912.tedimagepicker.base.BaseRecyclerViewAdapter.ViewType
import gun0912.tedimagepicker.builder.TedImagePickerBaseBuilder
import model.MediaItem
import java.util.concurrent.Executors

class MediaPickerAdapter(
    val activity: Activity,
    val builder: TedImagePickerBaseBuilder
) : HeaderListAdapter(if (builder.s) 1 else 0) {

    val selectionMode: Int = if (builder.s) 1 else 0
    var loader: E9.a_2? = null
    val selectedUris = ArrayList<Uri>()

    init {
        // The pool is created but not kept
        Executors.newFixedThreadPool(4)
    }

    /**
     * The result is an adapter position, found by shifting the item index by the header slot. With
     * a header, an item at index 4 gives 5. A missing uri gives -1 + selectionMode, which is 0
     * with a header and -1 without. Every item must be a MediaItem or the cast throws.
     */
    fun indexOfUri(uri: Uri): Int {
        val index = items.indexOfFirst { (it as MediaItem).uri == uri }
        return index + selectionMode
    }

    override fun createViewHolder(parent: ViewGroup, viewType: ViewType): BindingViewHolder {
        return when (viewType.ordinal) {
            0 -> PickerItemViewHolder(this, parent)
            1 -> MediaItemViewHolder(this, parent)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
