/*
 * Closes a bottom sheet when a view is clicked. caseIndex only selects a when branch, and every
 * branch, including else, ends by dismissing the dialog, so any index gives the same result.
 */
package app.feed

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.view.MainActivity

/**
 * The dialog is held for the life of the listener. Each click on a view wired to it dismisses the
 * same instance.
 */
class DismissDialogClickListener(private val dialog: BottomSheetDialog,private val caseIndex:Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // Indexes 0 to 28 have their own branches. In every one of them, 7 for example, the only
        // call is dismiss.
        when(caseIndex){
            0->{
                dialog.dismiss()
            }
            1->{
                dialog.dismiss()
            }
            2->{
                dialog.dismiss()
            }
            3->{
                dialog.dismiss()
            }
            4->{
                dialog.dismiss()
            }
            5->{
                dialog.dismiss()
            }
            6->{
                dialog.dismiss()
            }
            7->{
                dialog.dismiss()
            }
            8->{
                dialog.dismiss()
            }
            9->{
                dialog.dismiss()
            }
            10->{
                dialog.dismiss()
            }
            11->{
                dialog.dismiss()
            }
            12->{
                dialog.dismiss()
            }
            13->{
                dialog.dismiss()
            }
            14->{
                dialog.dismiss()
            }
            15->{
                dialog.dismiss()
            }
            16->{
                dialog.dismiss()
            }
            17->{
                dialog.dismiss()
            }
            18->{
                dialog.dismiss()
            }
            19->{
                dialog.dismiss()
            }
            20->{
                dialog.dismiss()
            }
            21->{
                dialog.dismiss()
            }
            22->{
                dialog.dismiss()
            }
            23->{
                dialog.dismiss()
            }
            24->{
                // References MainActivity's companion object before dismissing
                MainActivity
                // In this branch and in 25, the MainActivity expression runs first and its value
                // is discarded. dismiss follows as in the other branches.
                dialog.dismiss()
            }
            25->{
                // References MainActivity's companion object before dismissing
                MainActivity
                dialog.dismiss()
            }
            26->{
                dialog.dismiss()
            }
            27->{
                dialog.dismiss()
            }
            28->{
                dialog.dismiss()
            }
            else->{
                // Negative indexes and those above 28 land here and dismiss the dialog as well.
                dialog.dismiss()
            }
        }
    }
}
