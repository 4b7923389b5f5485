package app.catalog.adapter

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.jallarel.app.R

/**
 * Commenting on and reviewing a catalog from its details screen is for paid plans. Nothing the app
 * receives tells a paid plan apart (Group.groupPlan and Catalog.planNo are the shipping plans),
 * so the header stays locked and offers the upgrade instead.
 */
val Fragment.currentDetailsFragmentIsLocked: Boolean
    get() = true

/** Tells the user that comments and reviews need an upgraded plan. */
fun Fragment.showUpgradeAccessDialog() {
    AlertDialog.Builder(requireContext())
        .setTitle(R.string.upgrade_access_title)
        .setMessage(R.string.upgrade_access_message)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}
