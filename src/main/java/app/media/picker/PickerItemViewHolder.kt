/*
 * One holder class serves two layouts, and the constructor used fixes kind. From
 * SelectedMediaAdapter it is a selected-media thumbnail (kind 1) that binds a Uri and sends its
 * clear button through ClickDispatcher code 17. From MediaPickerAdapter it is the camera tile
 * (kind 0), styled once with the builder's icon and background resources, and it binds and unbinds
 * nothing.
 */
package app.media.picker

import android.app.Activity
import android.net.Uri
import android.view.ViewGroup
import app.bridge.ClickDispatcher
import app.ui.binding.ItemGalleryCameraBinding
import app.ui.binding.ItemSelectedMediaBinding
import app.ui.binding.ItemSelectedMediaBindingImpl
import app.ui.list.BindingViewHolder
import com.bumptech.glide.Glide
import gun0912.tedimagepicker.R

class PickerItemViewHolder : BindingViewHolder {

    val kind: Int

    constructor(adapter: SelectedMediaAdapter, parent: ViewGroup) : super(parent, R.layout.item_selected_media) {
        this.kind = 1
        (binding as ItemSelectedMediaBinding).clearView.setOnClickListener(ClickDispatcher(17, adapter, this))
    }

    constructor(adapter: MediaPickerAdapter, parent: ViewGroup) : super(parent, R.layout.item_gallery_camera) {
        this.kind = 0
        (binding as ItemGalleryCameraBinding).ivCamera.setImageResource(adapter.builder.r)
        itemView.setBackgroundResource(adapter.builder.q)
    }

    private fun bindData(data: Any) {}

    override fun bind(data: Any) {
        when (kind) {
            0 -> return

            else -> {
                val item = data as Uri
                val binding = binding as ItemSelectedMediaBinding
                (binding as ItemSelectedMediaBindingImpl).mUri = item
                synchronized(binding) {
                    binding.mDirtyFlags = binding.mDirtyFlags or 1L
                }
                binding.r()
                binding.E()
                return
            }
        }
    }

    override fun unbind() {
        when (kind) {
            1 -> {
                // If the view's context is not an Activity, the cast gives null and the Glide
                // clear still runs. The clear is skipped only for a destroyed Activity.
                val activity = itemView.context as? Activity
                if (activity == null || !activity.isDestroyed) {
                    Glide.with(itemView)
                        .clear((binding as ItemSelectedMediaBinding).ivImage)
                }
            }

            else -> return
        }
    }
}
