/*
 * Handles clicks on picker activity views, with type picking the action: 0 toggles the start
 * drawer, 1 and 2 both call j, and any other type calls K with the negation of R.
 */
package app.ids.colors

import android.view.View
import androidx.core.view.GravityCompat
import app.ui.drawer.closeStartDrawer
import gun0912.tedimagepicker.TedImagePickerActivity

class PickerClickListener(
    private val activity: TedImagePickerActivity,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                if (activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    activity.binding.drawerLayout.closeStartDrawer()
                } else if (!activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    activity.binding.drawerLayout.u()
                }
            }
            1 -> activity.j()
            2 -> activity.j()
            else -> activity.binding.K(!activity.binding.R)
        }
    }
}
