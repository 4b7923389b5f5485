package app.player

/*
 * Library-internal types that CatalogActionHandler and GroupBindRunnable names from this package (PlayerPosition, PlayerListener); see TaskGlue.kt.
 */

interface PlayerPosition

interface PlayerListener {
    fun onPositionChanged(reason: Int, oldPosition: PlayerPosition, newPosition: PlayerPosition)
}
