package app.shake

import android.view.View
import androidx.viewbinding.ViewBinding
import app.databinding.VideoFeedBinding
import app.databinding.VideoPlayerBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.jallarel.app.model.source.local.cache.ExoPlayerCache
import com.jallarel.app.model.source.local.entity.order.OrderedItemsItem
import app.player.PlayerCache

/**
 * Base of the order row helpers, which bind a list of ordered products; its companion starts,
 * pauses and releases the video players of the catalog rows kept in [PlayerCache].
 */
abstract class AppHelpers {
    abstract fun processItems(products: List<OrderedItemsItem>)

    companion object {
        /** The work's config, under which the processor keeps its runnable. */
        @JvmStatic
        fun toSourceConfig(spec: app.dispatch2.WorkSpec): app.dispatch2.WorkConfig = spec.config

        /**
         * Plays [videoUrl] in [playerView] through the video cache, muted and looping, for the row at
         * [position]; the row's earlier player is released first. The thumbnail stays until the
         * first frame shows. [host] is the adapter that shows the row.
         */
        @JvmStatic
        fun loadVideo(playerView: PlayerView, videoUrl: String?, host: Any?, position: Int, binding: ViewBinding) {
            val thumbnail = (binding as? VideoPlayerBinding)?.thumbnail ?: (binding as VideoFeedBinding).thumbnail
            if (videoUrl == null) return
            releasePlayer(position)
            val context = playerView.context
            val player = ExoPlayer.Builder(context).build()
            player.volume = 0f
            player.repeatMode = Player.REPEAT_MODE_ONE
            player.addListener(object : Player.Listener {
                override fun onRenderedFirstFrame() {
                    thumbnail.visibility = View.GONE
                }
            })
            val source = ProgressiveMediaSource.Factory(ExoPlayerCache(context, null))
                .createMediaSource(MediaItem.fromUri(videoUrl))
            player.setMediaSource(source)
            player.prepare()
            player.playWhenReady = true
            playerView.player = player
            PlayerCache.players[position] = player
        }

        /** Releases the player of the row at [position], if it has one. */
        @JvmStatic
        fun releasePlayer(position: Int) = PlayerCache.releasePlayer(position)

        /** Releases every row's player. */
        @JvmStatic
        fun releasePlayer() {
            PlayerCache.players.values.forEach { it.release() }
            PlayerCache.players.clear()
            PlayerCache.currentPlayer = null
        }

        /** Pauses every row's player, so that only the one started next plays. */
        @JvmStatic
        fun pausePlayback() {
            PlayerCache.players.values.forEach { it.playWhenReady = false }
        }

        /** A catalog upload has finished: the players of the screens left behind are released. */
        @JvmStatic
        fun onCatalogUploaded() = releasePlayer()
    }
}
