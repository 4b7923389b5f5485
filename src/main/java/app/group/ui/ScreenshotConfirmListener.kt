/*
 * Click handler for a screenshot dialog opened from HomeFragment, which shares a mutable file
 * reference with the code that created it. The two constructors take the same three arguments in a
 * different order, and that order alone fixes variant. Cancelling clears both the view model's
 * selected screenshot and the shared file. Confirming needs a non-null file; it hides
 * verificationView, schedules a task with the reference after 500 ms, updates the welcome step and
 * closes the dialog.
 */
package app.group.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.view.group.HomeFragment
import app.dispatch.DelayedTask
import java.io.File
import kotlin.jvm.internal.Ref

// Variant 0 cancels the screenshot dialog, variant 1 confirms the selected screenshot.
class ScreenshotConfirmListener : View.OnClickListener {
    val variant: Int
    val fragment: HomeFragment
    /**
     * Ref.ObjectRef lets the dialog and its creator share one file slot, so setting element here
     * changes what the creator sees.
     */
    val fileRef: Ref.ObjectRef<File?>
    val dialog: BottomSheetDialog

    constructor(fragment: HomeFragment, fileRef: Ref.ObjectRef<File?>, dialog: BottomSheetDialog) {
        variant = 0
        this.fragment = fragment
        this.fileRef = fileRef
        this.dialog = dialog
    }

    constructor(fileRef: Ref.ObjectRef<File?>, fragment: HomeFragment, dialog: BottomSheetDialog) {
        variant = 1
        this.fileRef = fileRef
        this.fragment = fragment
        this.dialog = dialog
    }

    override fun onClick(view: View) {
        when (variant) {
            0 -> {
                fragment.groupActionViewModel.getSelectedScreenshot().j(null)
                fileRef.element = null
                dialog.dismiss()
            }
            else -> {
                // When no file is chosen, the dialog stays open and only a toast is shown.
                if (fileRef.element == null) {
                    Toast.makeText(fragment.requireContext(), "Please provide valid screenshot", Toast.LENGTH_SHORT).show()
                } else {
                    fragment.setViewVisibility(fragment.verificationView, false)
                    // DelayedTask receives the reference itself rather than the file currently
                    // held, together with the fragment.
                    Handler(Looper.getMainLooper()).postDelayed(DelayedTask(11, fragment, fileRef), 500L)
                    fragment.updateWelcomeStep(LoginRepository.CurrentWelcomeStep.ACCOUNT_VERIFIED.toInt)
                    dialog.dismiss()
                }
            }
        }
    }
}
