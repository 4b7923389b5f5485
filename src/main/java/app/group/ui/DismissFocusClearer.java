/*
 * Every switch branch in onDismiss runs the same two steps on the held field and then returns:
 * clearFocus first, then ViewUtils.hideKeyboard. The int mode therefore only decides whether a
 * null field is skipped or dereferenced. The instance does nothing until a dialog calls onDismiss,
 * and it never reads which dialog that is.
 */
package app.group.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import com.jallarel.app.view.ViewUtils;

// Clears focus from the field and hides the keyboard when the dialog is dismissed.
public final class DismissFocusClearer implements DialogInterface.OnDismissListener {
    /**
     * Branch selector. Values 0 to 12 take null-guarded branches. The value 13, and any value
     * outside 0 to 13 (negatives included), take the branches that use the field directly.
     */
    public final int mode;
    /**
     * May be null only while mode is between 0 and 12. The other branches call methods on it
     * without a check.
     */
    public final EditText editText;

    /**
     * Both arguments are stored unchecked. A null field paired with mode 13 is accepted here and
     * only fails when the dialog is dismissed.
     */
    public DismissFocusClearer(EditText editText,int  mode) {
        this.mode = mode;
        this.editText = editText;}

    /**
     * The dialogInterface argument is never read, so one instance behaves the same for whichever
     * dialog it is attached to.
     */
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Read once per branch from the field, so both calls in a branch act on the same
        // reference.
        EditText editText ;
        switch (mode) {
            // Each step has its own null check, so a null field skips both. For example, mode 0
            // with no field does nothing and returns.
            case 0:
                editText = this.editText;
                if (editText != null) {
                    editText.clearFocus();
                }
                if (editText != null) {
                    ViewUtils.hideKeyboard(editText);
                }
                return;

            case 1:
                editText = this.editText;
                if (editText != null) {
                    editText.clearFocus();
                }
                if (editText != null) {
                    ViewUtils.hideKeyboard(editText);
                }
                return;

            case 2:
                editText = this.editText;
                if (editText != null) {
                    editText.clearFocus();
                }
                if (editText != null) {
                    ViewUtils.hideKeyboard(editText);
                }
                return;
            case 3:
                editText = this.editText;
                if (editText != null) {
                    editText.clearFocus();
                }
                if (editText != null) {
                    ViewUtils.hideKeyboard(editText);
                }
                return;

            case 4:
                editText = this.editText;
                if (editText != null) {
                    editText.clearFocus();
                }
                if (editText != null) {
                    ViewUtils.hideKeyboard(editText);
                }
                return;
            case 5:
                editText = this.editText;
                if (editText != null) {
                    editText.clearFocus();
                }
                if (editText != null) {
                    ViewUtils.hideKeyboard(editText);
                }
                return;
            case 6:
                editText = this.editText;
                if (editText != null) {
                    editText.clearFocus();
                }
                if (editText != null) {
                    ViewUtils.hideKeyboard(editText);
                }
                return;
            case 7:
                editText = this.editText;
                if (editText != null) {
                    editText.clearFocus();
                }
                if (editText != null) {
                    ViewUtils.hideKeyboard(editText);
                }
                return;
            case 8:
                editText = this.editText;
                if (editText != null) {
                    editText.clearFocus();
                }
                if (editText != null) {
                    ViewUtils.hideKeyboard(editText);
                }
                return;
            case 9:
                editText = this.editText;
                if (editText != null) {
                    editText.clearFocus();
                }
                if (editText != null) {
                    ViewUtils.hideKeyboard(editText);
                }
                return;
            case 10:
                editText = this.editText;
                if (editText != null) {
                    editText.clearFocus();
                }
                if (editText != null) {
                    ViewUtils.hideKeyboard(editText);
                }
                return;
            case 11:
                editText = this.editText;
                if (editText != null) {
                    editText.clearFocus();
                }
                if (editText != null) {
                    ViewUtils.hideKeyboard(editText);
                }
                return;
            case 12:
                editText = this.editText;
                if (editText != null) {
                    editText.clearFocus();
                }
                if (editText != null) {
                    ViewUtils.hideKeyboard(editText);
                }
                return;
            case 13:
                // Here and in default the field is used without a null check. With mode 13, or an
                // unlisted mode such as 14 or -1, a null field makes clearFocus throw
                // NullPointerException before the keyboard call.
                editText = this.editText;

                editText.clearFocus();
                ViewUtils.hideKeyboard(editText);
                return;

            // Catches every mode outside 0 to 13. It falls out of the switch instead of returning,
            // which ends the method the same way.
            default:
                editText = this.editText;

                editText.clearFocus();
                ViewUtils.hideKeyboard(editText);

        }




    }
}
