package app.catalog.adapter

/**
 * Told the adapter position of the view that a SnapHelper settles on (app.nav.SnapScrollListener).
 */
interface SnapPositionCallback {
    fun onSnapPositionChanged(position: Int)
}
