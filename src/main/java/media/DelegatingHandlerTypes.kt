package media

/*
 * Library-internal types that DelegatingHandler names from this package (LoadableSource); see DelegatingHandlerGlue.kt.
 */

interface LoadableSource {
    fun advanceTo(pos: Long): Boolean
    fun seekTo(position: Long) {}
    fun getMinDelay(): Long
    fun getMinPosition(): Long
    fun hasPending(): Boolean
}
