/*
 * Dispatches one player event by kind to the owner's listenerHub. Kind 0 runs the WebView player's
 * init listener with its p, and kind 3 calls onReady on every listener. The remaining kinds only
 * loop over the listeners. The float passed to the secondary constructor is dropped, so those
 * events carry no value.
 */
package app.youtube.runnables

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer

internal class PlayerEventRunnable(
    val owner: YouTubePlayerHost,
    val kind: Int
): Runnable {
    constructor(owner: YouTubePlayerHost, f: Float, kind: Int) : this(owner, kind)

    override fun run() {
        when (kind) {
            0 -> {
                // Throws ClassCastException unless listenerHub is a WebViewYouTubePlayer.
                val player = owner.listenerHub as WebViewYouTubePlayer
                player.youTubePlayerInitListener(player.p)
            }
            // these events have no listener work; only the player is fetched per listener
            1 -> for (listener in owner.listenerHub.listeners) {
                owner.listenerHub.instance
            }
            2 -> for (listener in owner.listenerHub.listeners) {
                owner.listenerHub.instance
            }
            3 -> for (listener in owner.listenerHub.listeners) {
                listener.onReady(owner.listenerHub.instance)
            }
            else -> for (listener in owner.listenerHub.listeners) {
                owner.listenerHub.instance
            }
        }
    }
}
