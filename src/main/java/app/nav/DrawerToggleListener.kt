/*
 * Connects the toolbar's navigation button to the start drawer and animates an ArrowDrawable as
 * the drawer moves. Clicking the button toggles the drawer. The DrawerEventListener callbacks pass
 * clamped slide progress to setArrowProgress. Open and close events also hide the keyboard and
 * switch the toolbar delegate's description to the resource for the opposite action.
 */
package app.nav

import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.jallarel.app.view.MainActivity
import app.binding.parts.FragmentBinding
import app.drawer.DrawerEventListener
import app.graphics.ArrowDrawable
import app.toggle.ToggleDelegate
import kotlin.math.max
import kotlin.math.min

class DrawerToggleListener (
    val activity: MainActivity,
    val drawerLayout: DrawerLayout,
    actionBarDelegate: Toolbar,
    val drawerOpenRes: Int,
    val drawerCloseRes: Int
) : DrawerEventListener {

    /**
     * This is declared before init, so it already exists when init reads its themeUpIndicator to
     * build arrowDrawable.
     */
    val toolbarDelegate: ToggleDelegate = FragmentBinding(actionBarDelegate)
    val arrowDrawable: ArrowDrawable
    var flipped = false

    init {
        // Hides the keyboard if a view has focus, then opens or closes the start drawer depending
        // on its current state.
        actionBarDelegate.setNavigationOnClickListener(View.OnClickListener {
            val view = activity.currentFocus
            if (view != null) {
                MainActivity.hideKeyboard(view)
            }
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START)
            } else {
                drawerLayout.openDrawer(GravityCompat.START)
            }
            return@OnClickListener
        })
        arrowDrawable = ArrowDrawable(toolbarDelegate.themeUpIndicator)
    }

    override fun onDrawerSlide(slideOffset: Float) {
        var slideOffset = slideOffset
        // Clamps the offset into 0..1, so 1.2 becomes 1 and -0.1 becomes 0. That lets the
        // end-value checks in setArrowProgress see exact values.
        slideOffset = min(1f, max(0f, slideOffset))
        setArrowProgress(slideOffset)
    }

    override fun onDrawerOpened(drawerView: View) {
        val view = activity.currentFocus
        if (view != null) {
            MainActivity.hideKeyboard(view)
        }
        setArrowProgress(1f)
        // While the drawer is open, the description uses the close resource, and onDrawerClosed
        // switches it back to the open resource.
        toolbarDelegate.setActionBarDescription(drawerCloseRes)
    }

    override fun onDrawerClosed(drawerView: View) {
        val view = activity.currentFocus
        if (view != null) {
            MainActivity.hideKeyboard(view)
        }
        setArrowProgress(0f)
        toolbarDelegate.setActionBarDescription(drawerOpenRes)
    }

    fun setArrowProgress(progress: Float) {
        // Mirror the arrow once the drawer is fully open, undo it once fully closed.
        if (progress == 1f) {
            if (!arrowDrawable.verticalMirror) {
                arrowDrawable.verticalMirror = true
                arrowDrawable.invalidateSelf()
            }
        } else if (progress == 0f) {
            if (arrowDrawable.verticalMirror) {
                arrowDrawable.verticalMirror = false
                arrowDrawable.invalidateSelf()
            }
        }
        // Between 0 and 1 the mirror flag keeps whatever the last end state set, so the arrow
        // stays mirrored while the drawer closes from fully open.
        arrowDrawable.setProgress(progress)
    }
}
