package app.youtube.runnables

import app.tasks2.YouTubeListenerHub

/*
 * Library-internal types that TaskDispatcher names from this package (YouTubePlayerHost); see TaskDispatcherGlue.kt.
 */

interface YouTubePlayerHost {
    val listenerHub: YouTubeListenerHub
}
