package app.player

import com.google.android.exoplayer2.ExoPlayer

/**
 * The video players that list rows have started. players is keyed by the row's adapter position;
 * playerContainer keeps the one player of the video feed under key 0; currentPlayer is the row
 * that plays now.
 */
object PlayerCache {
    val players = HashMap<Int, ExoPlayer>()
    val playerContainer = HashMap<Int, ExoPlayer>()
    var currentPlayer: Pair<Int, ExoPlayer>? = null

    /**
     * Releases and forgets the player of a row that leaves the screen.
     */
    fun releasePlayer(position: Int) {
        players.remove(position)?.release()
        if (currentPlayer?.first == position) currentPlayer = null
    }
}
