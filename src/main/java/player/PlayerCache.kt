package player

import com.google.android.exoplayer2.ExoPlayer

/**
 * The video players of the list rows, kept by adapter position so that a recycled row releases
 * its own player. The video feed keeps its one player under position 0 of the same map.
 */
object PlayerCache {
    @JvmField
    val players = HashMap<Int, ExoPlayer>()

    /** The same map, under the other names its callers give it. */
    @JvmField
    val playerContainer = players

    @JvmField
    val cache = players

    @JvmField
    val entries = players.entries

    /** The row whose player was last started, with that player. */
    @JvmField
    var currentPlayer: Pair<Int, ExoPlayer>? = null
}
