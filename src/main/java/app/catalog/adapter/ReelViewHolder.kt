package app.catalog.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VideoPlayerBinding
import com.google.android.exoplayer2.ui.PlayerView

/**
 * Image, player and hidden-state views are read from the binding once, when the holder is created.
 */
class ReelViewHolder(private val mAdapter: CatalogAdapter, val binding: VideoPlayerBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val image: ImageView = binding.image
    val videoView: PlayerView = binding.videoView
    val hiddenView: LinearLayout = binding.isHiddenView
}
