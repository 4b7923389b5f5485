/*
 * Clears focus from the EditText, hides its keyboard and dismisses the bottom sheet when clicked.
 * The action code picks a branch, but both branches run the same three steps, so every code closes
 * the sheet the same way.
 */
package app.view.payment

import android.view.View
import android.widget.EditText
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.view.ViewUtils

class BottomSheetCloseClickListener(
    private val editText: EditText,
    private val bottomSheetDialog: BottomSheetDialog,
    private val action: Int
    ) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                editText.clearFocus()
                ViewUtils.hideKeyboard(editText)
                bottomSheetDialog.dismiss()
            }
            else ->  {
                editText.clearFocus()
                ViewUtils.hideKeyboard(editText)
                bottomSheetDialog.dismiss()
            }
        }
    }
}
