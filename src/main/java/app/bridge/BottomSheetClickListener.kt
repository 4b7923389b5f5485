/*
 * Handles taps on a bottom sheet opened by CollectionStep2Fragment. clickId 0 restarts the media
 * permission request and any other value submits the collection, and the sheet is closed in both
 * cases.
 */
package app.bridge

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.view.collectionUpload.CollectionStep2Fragment

class BottomSheetClickListener(
    val fragment: CollectionStep2Fragment,
    val bottomSheet: BottomSheetDialog,
    val clickId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickId) {
            0 -> {
                // Cleared before the permission request, so the fragment already sees firstLoad as
                // false while that request runs.
                fragment.firstLoad = false
                fragment.requestMediaPermissions()
                bottomSheet.dismiss()
            }
            else -> {
                fragment.submitCollection()
                bottomSheet.dismiss()
            }
        }
    }
}
