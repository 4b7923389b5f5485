/*
 * Row holder that keeps its owning feed adapter and view binding, and exposes the binding's video
 * view cast to PlayerView for playback.
 */
package app.feed

import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.PlayerView
import app.databinding.VideoItemBinding

class VideoViewHolder(
    val feedAdapter: VideoFeedAdapter,
    val binding: VideoItemBinding
) :
    RecyclerView.ViewHolder(binding.root) {
    val playerView: PlayerView

    init {
        playerView = binding.videoPage as PlayerView
    }
}
