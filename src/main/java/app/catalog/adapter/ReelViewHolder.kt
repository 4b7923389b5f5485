/*
 * Holds a bound video-feed item for CatalogAdapter, with its thumbnail, player and controls
 * layout.
 */
package app.catalog.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VideoFeedBinding
import com.google.android.exoplayer2.ui.PlayerView

class ReelViewHolder(val adapter: CatalogAdapter, val binding: VideoFeedBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * The fields point at the same views as the binding; holding them saves lookups when the
     * adapter binds.
     */
    val image: ImageView = binding.thumbnail
    val videoView: PlayerView = binding.playerView
    val hiddenView: LinearLayout = binding.controlsLayout
}
