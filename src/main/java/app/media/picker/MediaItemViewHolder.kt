/*
 * One holder class serves two layouts, and the constructor used fixes kind. Built from
 * AlbumAdapter it is an album row (kind 0), and built from MediaPickerAdapter it is a gallery
 * media cell (kind 1). bind and unbind branch on kind. Each binding update stores a variable on
 * the binding implementation, ORs a dirty-flag bit while holding the binding's lock, then calls
 * r() and then E(). Selection state is read from the owning adapter: selectedPosition for albums
 * and selectedUris for media.
 */
package app.media.picker

import android.view.ViewGroup
import app.bridge.ClickDispatcher
import app.ui.binding.ItemAlbumBinding
import app.ui.binding.ItemAlbumBindingImpl
import app.ui.binding.ItemGalleryMediaBindingImpl
import app.ui.list.BindingViewHolder
import app.ui.list.HeaderListAdapter
import com.bumptech.glide.Glide
import gun0912.tedimagepicker.R
import model.CategoryGroup
import model.ImageItem
import model.MediaItem
import model.VideoItem
import java.text.DecimalFormat

class MediaItemViewHolder : BindingViewHolder {

    val kind: Int
    val adapter: HeaderListAdapter

    constructor(adapter: AlbumAdapter, parent: ViewGroup) : super(parent, R.layout.item_album) {
        this.kind = 0
        this.adapter = adapter
    }

    constructor(adapter: MediaPickerAdapter, parent: ViewGroup) : super(parent, R.layout.item_gallery_media) {
        this.kind = 1
        this.adapter = adapter
        // The binding is cast to its implementation class so the picker option from
        // adapter.builder can be written straight to the field.
        val binding = binding as ItemGalleryMediaBindingImpl
        binding.mPickerOption = adapter.builder.c
        // The dirty bit is set while holding the binding's monitor, so this write does not
        // interleave with other code that synchronizes on the same binding.
        synchronized(binding) {
            binding.mDirtyFlags = binding.mDirtyFlags or 2L
        }
        binding.r()
        binding.E()
        // Zoom clicks go through ClickDispatcher code 16 with the adapter and this holder. Zoom
        // starts hidden until bind decides whether to show it.
        binding.zoomView.setOnClickListener(ClickDispatcher(16, adapter, this))
        binding.setShowZoom(false)
    }

    private fun bindAlbum(data: Any) {
        val item = data as CategoryGroup
        val binding = binding as ItemAlbumBindingImpl
        binding.mAlbum = item
        synchronized(binding) {
            binding.mDirtyFlags = binding.mDirtyFlags or 2L
        }
        binding.r()
        binding.E()
        // A row is highlighted only when its current adapter position equals the adapter's
        // selectedPosition.
        binding.setIsSelected(adapterPosition == (adapter as AlbumAdapter).selectedPosition)
        val binding2 = binding as ItemAlbumBinding
        // The "#,###" pattern groups thousands, so 12345 becomes "12,345", using the default
        // locale's separator. That text is then put into the builder's format string.
        val formattedCount = DecimalFormat("#,###").format(item.imageCount)
        binding2.setImageCountText(String.format((adapter as AlbumAdapter).builder.O, formattedCount))
    }

    override fun bind(data: Any) {
        when (kind) {
            0 -> {
                bindAlbum(data)
            }

            else -> {
                val item = data as MediaItem
                val binding = binding
                val adapter = adapter as MediaPickerAdapter
                val mediaBinding = binding as ItemGalleryMediaBindingImpl
                mediaBinding.mMedia = item
                synchronized(mediaBinding) {
                    mediaBinding.mDirtyFlags = mediaBinding.mDirtyFlags or 0x20L
                }
                mediaBinding.r()
                mediaBinding.E()
                // Selection is looked up by uri, and the number shown is the 1-based place in pick
                // order. For example, the third uri picked shows 3.
                mediaBinding.setIsSelected(adapter.selectedUris.contains(item.uri))
                if (mediaBinding.mIsSelected) {
                    mediaBinding.setSelectedNumber(adapter.selectedUris.indexOf(item.uri) + 1)
                }
                // Zoom is offered only for images when builder.M is set, and duration only for
                // videos when builder.U is set.
                mediaBinding.setShowZoom(adapter.builder.M && mediaBinding.mMedia is ImageItem)
                mediaBinding.setShowDuration(adapter.builder.U && mediaBinding.mMedia is VideoItem)
                if (item is VideoItem) {
                    (binding as ItemGalleryMediaBindingImpl).setDuration(item.duration)
                }
                return
            }
        }
    }

    /**
     * Unbinding clears any Glide request on the thumbnail. For media cells this is skipped once
     * the owning activity is destroyed.
     */
    override fun unbind() {
        when (kind) {
            0 -> {
                Glide.with(itemView)
                    .clear((binding as ItemAlbumBinding).ivImage)
            }

            else -> {
                val adapter = adapter as MediaPickerAdapter
                if (!adapter.activity.isDestroyed()) {
                    Glide.with(adapter.activity.applicationContext)
                        .clear((binding as ItemGalleryMediaBindingImpl).ivImage)
                }
            }
        }
    }
}
