/*
 * Calls onPlaybackRateChange with the fixed rate on every listener registered in the owner's
 * listenerHub.
 */
package app.youtube.runnables

internal class PlaybackRateNotifier(
    val owner: YouTubePlayerHost,
    val rate: Float,
): Runnable {
    override fun run() {
        for (listener in owner.listenerHub.listeners) {
            listener.onPlaybackRateChange(owner.listenerHub.instance, rate)
        }
    }
}
