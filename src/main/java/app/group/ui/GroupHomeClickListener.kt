/*
 * Handles a click by asking the HomeFragment's group action view model to update the screenshot,
 * passing the fragment's rxPermissions and its context; both kind branches run the same steps.
 */
package app.group.ui

import android.view.View
import com.jallarel.app.view.group.HomeFragment

class GroupHomeClickListener(val fragment: HomeFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val c = fragment.requireContext()
                fragment.groupActionViewModel.updateScreenshot(fragment.rxPermissions,c)
            }
            else -> {
                val c = fragment.requireContext()
                fragment.groupActionViewModel.updateScreenshot(fragment.rxPermissions,c)
            }
        }
    }

}
