/*
 * Handles the two buttons of a live session dialog. Both dismiss the dialog and then ask the home
 * screen's view model to update interest in the session at position, passing true for mode 0 and
 * false for any other mode.
 */
package app.group.ui

import android.view.View
import com.jallarel.app.view.group.HomeFragment
import androidx.appcompat.app.AlertDialog

class LiveSessionDialogListener(val dialog: AlertDialog, val adapter: LiveSessionAdapter, val position: Int,
                                val mode: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                dialog.dismiss()
                // Throws ClassCastException if the adapter's listener is not a HomeFragment. Note
                // that position indexes that fragment's liveSessionList, not the adapter's list.
                val homeFragment = adapter.liveSessionClickListener as HomeFragment
                homeFragment.homeViewModel.ownerLoading.j(true)
                homeFragment.homeViewModel.run {updateInterest(position, homeFragment.liveSessionList[position], true) }
            }
            else -> {
                dialog.dismiss()
                val homeFragment = adapter.liveSessionClickListener as HomeFragment
                homeFragment.homeViewModel.ownerLoading.j(true)
                homeFragment.homeViewModel.run { updateInterest(position, homeFragment.liveSessionList[position], false) }
            }
        }
    }
}
