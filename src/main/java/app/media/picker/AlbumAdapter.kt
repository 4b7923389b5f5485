/*
 * Lists albums, building every row as a MediaItemViewHolder in album mode whatever the view type.
 */
package app.media.picker

import android.view.ViewGroup
import app.ui.list.BindingViewHolder
import app.ui.list.HeaderListAdapter
import gun0912.tedimagepicker.base.BaseRecyclerViewAdapter.ViewType
import gun0912.tedimagepicker.builder.TedImagePickerBaseBuilder

class AlbumAdapter(
    val builder: TedImagePickerBaseBuilder,
) : HeaderListAdapter(0) {

    public override fun createViewHolder(parent: ViewGroup, viewType: ViewType): BindingViewHolder {
        return MediaItemViewHolder(this, parent)
    }

    /**
     * Holders compare this with their adapterPosition to highlight one album, and it starts at the
     * first row.
     */
    var selectedPosition: Int = 0
}
