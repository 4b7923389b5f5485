package player

import app.catalog.adapter.SnapPositionCallback

/** A screen whose image list snaps page by page: the page it settles on is the one selected. */
interface PlayerStateCallback : SnapPositionCallback {
    fun onPageSelected(position: Int)

    override fun onSnapPositionChanged(position: Int) = onPageSelected(position)
}
