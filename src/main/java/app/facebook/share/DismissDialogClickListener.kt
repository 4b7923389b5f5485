/*
 * Closes a bottom sheet dialog on click and carries an index that the when block switches on.
 * Every branch makes the same dismiss call: 0 through 28 and the else branch alike. So the index
 * never changes the outcome, and any value closes the dialog, including negatives or numbers above
 * 28.
 */
package app.facebook.share

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The index is fixed at construction and is read only in onClick; the dialog reference is held for
 * the listener's lifetime.
 */
class DismissDialogClickListener(private val bottomSheetDialog:BottomSheetDialog, private val index:Int) : View.OnClickListener{
    /**
     * The view parameter is nullable and never read, so the click behaves the same even when
     * invoked with null.
     */
    override fun onClick(view: View?) {
        when(index){
            0 -> {
                bottomSheetDialog.dismiss()
            }
            1 -> {
                bottomSheetDialog.dismiss()
            }
            2 -> {
                bottomSheetDialog.dismiss()
            }
            3 -> {
                bottomSheetDialog.dismiss()
            }
            4 -> {
                bottomSheetDialog.dismiss()
            }
            5 -> {
                bottomSheetDialog.dismiss()
            }
            6 -> {
                bottomSheetDialog.dismiss()
            }
            7 -> {
                bottomSheetDialog.dismiss()
            }
            8 -> {
                bottomSheetDialog.dismiss()
            }
            9 -> {
                bottomSheetDialog.dismiss()
            }
            10 -> {
                bottomSheetDialog.dismiss()
            }
            11 -> {
                bottomSheetDialog.dismiss()
            }
            12 -> {
                bottomSheetDialog.dismiss()
            }
            13 -> {
                bottomSheetDialog.dismiss()
            }
            14 -> {
                bottomSheetDialog.dismiss()
            }
            15 -> {
                bottomSheetDialog.dismiss()
            }
            16 -> {
                bottomSheetDialog.dismiss()
            }
            17 -> {
                bottomSheetDialog.dismiss()
            }
            18 -> {
                bottomSheetDialog.dismiss()
            }
            19 -> {
                bottomSheetDialog.dismiss()
            }
            20 -> {
                bottomSheetDialog.dismiss()
            }
            21 -> {
                bottomSheetDialog.dismiss()
            }
            22 -> {
                bottomSheetDialog.dismiss()
            }
            23 -> {
                bottomSheetDialog.dismiss()
            }
            24 -> {
                bottomSheetDialog.dismiss()
            }
            25 -> {
                bottomSheetDialog.dismiss()
            }
            26 -> {
                bottomSheetDialog.dismiss()
            }
            27 -> {
                bottomSheetDialog.dismiss()
            }
            28 -> {
                bottomSheetDialog.dismiss()
            }
            else -> {
                // Reached for any index outside 0 to 28, and does the same as the listed cases.
                bottomSheetDialog.dismiss()
            }
        }
    }
}
