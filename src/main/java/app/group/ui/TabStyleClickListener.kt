/*
 * Restyles the three tabs of the group engagement screen on a tap, painting the chosen tab red and
 * the other two gray. mode picks the tab: 0 the first, 1 the second, and any other value the
 * third. The icons are reapplied on every click and do not depend on mode.
 */
package app.group.ui

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import com.jallarel.app.view.group.GroupEngagementFragment

class TabStyleClickListener(
    private val fragment: GroupEngagementFragment,
    private val firstIcon: Drawable?,
    private val secondIcon: Drawable?,
    private val thirdIcon: Drawable?,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The binding is read at click time, so it must be set while the view exists.
        val binding = fragment._binding

        when (mode) {
            0 -> {
                binding.firstTab.setTextColor(Color.RED)
                (binding.secondTab as TextView).setTextColor(Color.GRAY)
                binding.thirdTab.setTextColor(Color.GRAY)
                // Places the icon above the text at its own size; a null icon clears that top
                // drawable.
                binding.firstTab.setCompoundDrawablesWithIntrinsicBounds(null, firstIcon, null, null)
                (binding.secondTab as TextView).setCompoundDrawablesWithIntrinsicBounds(null, secondIcon, null, null)
                binding.thirdTab.setCompoundDrawablesWithIntrinsicBounds(null, thirdIcon, null, null)
            }

            1 -> {
                binding.firstTab.setTextColor(Color.GRAY)
                (binding.secondTab as TextView).setTextColor(Color.RED)
                binding.thirdTab.setTextColor(Color.GRAY)
                binding.firstTab.setCompoundDrawablesWithIntrinsicBounds(null, firstIcon, null, null)
                (binding.secondTab as TextView).setCompoundDrawablesWithIntrinsicBounds(null, secondIcon, null, null)
                binding.thirdTab.setCompoundDrawablesWithIntrinsicBounds(null, thirdIcon, null, null)
            }

            else -> {
                binding.firstTab.setTextColor(Color.GRAY)
                (binding.secondTab as TextView).setTextColor(Color.GRAY)
                binding.thirdTab.setTextColor(Color.RED)
                binding.firstTab.setCompoundDrawablesWithIntrinsicBounds(null, firstIcon, null, null)
                (binding.secondTab as TextView).setCompoundDrawablesWithIntrinsicBounds(null, secondIcon, null, null)
                binding.thirdTab.setCompoundDrawablesWithIntrinsicBounds(null, thirdIcon, null, null)
            }
        }
    }
}
