package home

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.view.group.HomeFragment
import kotlin.jvm.internal.Ref

/**
 * The submit button of the home screen's step sheet (showBottomSheet, kind 1): the sheet closes
 * and the welcome step that its title names is completed. The button shows only when the title is
 * a step number.
 */
class SubmitClickListener(
    val step: Ref.IntRef,
    val fragment: HomeFragment,
    val dialog: BottomSheetDialog,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        fragment.onWelcomeStepCompleted(step.element)
    }
}
