package app.drawer

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

/**
 * A DrawerLayout listener that only needs the slide offset.
 */
interface DrawerEventListener : DrawerLayout.DrawerListener {
    fun onDrawerSlide(slideOffset: Float)

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) = onDrawerSlide(slideOffset)

    override fun onDrawerStateChanged(newState: Int) {}
}
