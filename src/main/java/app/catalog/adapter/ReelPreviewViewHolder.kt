package app.catalog.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VideoFeedBinding
import com.google.android.exoplayer2.ui.PlayerView

/**
 * Same view set as the full reel holder, read from the preview layout's binding.
 */
class ReelPreviewViewHolder(private val mAdapter: CatalogAdapter, val binding: VideoFeedBinding) :
    RecyclerView.ViewHolder(binding.root) {
        val image: ImageView = binding.image
        val videoView: PlayerView = binding.videoView
        val hiddenView: LinearLayout = binding.isHiddenView
}
