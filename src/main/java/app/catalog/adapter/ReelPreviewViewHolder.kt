/*
 * Holds a bound video-preview item for CatalogAdapter and exposes the thumbnail, player view and
 * controls layout from its binding.
 */
package app.catalog.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VideoPlayerBinding
import com.google.android.exoplayer2.ui.PlayerView

class ReelPreviewViewHolder(val adapter: CatalogAdapter, val binding: VideoPlayerBinding) :
    RecyclerView.ViewHolder(binding.root) {
        /**
         * These fields only store the binding's views; they add nothing to the binding itself.
         */
        val image: ImageView = binding.thumbnail
        val videoView: PlayerView = binding.playerView
        val hiddenView: LinearLayout = binding.controlsLayout
}
