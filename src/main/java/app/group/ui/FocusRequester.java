/*
 * A Runnable counterpart of DismissFocusClearer: each of its thirteen switch paths (cases 0 to 11
 * and default) runs requestFocus and then ViewUtils.showKeyboard on the held field. Every path
 * guards each step against a null field, so the int mode has no effect on the outcome.
 * Constructing an instance does nothing; the work happens only when some caller invokes run.
 */
package app.group.ui;

import android.widget.EditText;

import com.jallarel.app.view.ViewUtils;

// Focuses the field and shows the keyboard.
public final class FocusRequester implements Runnable {
    /**
     * Any int is accepted, since an unmatched value lands in default, which behaves exactly like
     * case 0.
     */
    public final int mode;
    /**
     * May be null; run then does nothing in any mode.
     */
    public final EditText editText;

    /**
     * Arguments come in field-then-mode order, the same as DismissFocusClearer's constructor, and
     * are stored as given.
     */
    public FocusRequester(EditText editText, int mode) {
        this.mode = mode;
        this.editText = editText;
    }
    /**
     * Nothing is remembered between calls, so running it twice requests focus and shows the
     * keyboard twice.
     */
    @Override  // java.lang.Runnable
    public final void run() {
        EditText editText ;
        switch (mode) {
            // Focus is requested before the keyboard call. The separate null checks mean a null
            // field skips both steps; for example, mode 3 with no field just breaks out.
            case 0:
                editText = this.editText;
                if (editText != null) {
                    editText.requestFocus();
                }
                if (editText != null) {
                    ViewUtils.showKeyboard(editText);
                }
                break;
            case 1:
                editText = this.editText;
                if (editText != null) {
                    editText.requestFocus();
                }
                if (editText != null) {
                    ViewUtils.showKeyboard(editText);
                }
                break;
            case 2:
                editText = this.editText;
                if (editText != null) {
                    editText.requestFocus();
                }
                if (editText != null) {
                    ViewUtils.showKeyboard(editText);
                }
                break;
            case 3:
                editText = this.editText;
                if (editText != null) {
                    editText.requestFocus();
                }
                if (editText != null) {
                    ViewUtils.showKeyboard(editText);
                }
                break;

            case 4:
                editText = this.editText;
                if (editText != null) {
                    editText.requestFocus();
                }
                if (editText != null) {
                    ViewUtils.showKeyboard(editText);
                }
                break;

            case 5:
                editText = this.editText;
                if (editText != null) {
                    editText.requestFocus();
                }
                if (editText != null) {
                    ViewUtils.showKeyboard(editText);
                }
                break;
            case 6:
                editText = this.editText;
                if (editText != null) {
                    editText.requestFocus();
                }
                if (editText != null) {
                    ViewUtils.showKeyboard(editText);
                }
                break;
            case 7:
                editText = this.editText;
                if (editText != null) {
                    editText.requestFocus();
                }
                if (editText != null) {
                    ViewUtils.showKeyboard(editText);
                }
                break;

            case 8:
                editText = this.editText;
                if (editText != null) {
                    editText.requestFocus();
                }
                if (editText != null) {
                    ViewUtils.showKeyboard(editText);
                }
                break;
            case 9:
                editText = this.editText;
                if (editText != null) {
                    editText.requestFocus();
                }
                if (editText != null) {
                    ViewUtils.showKeyboard(editText);
                }
                break;
            case 10:
                editText = this.editText;
                if (editText != null) {
                    editText.requestFocus();
                }
                if (editText != null) {
                    ViewUtils.showKeyboard(editText);
                }
                break;
            case 11:
                editText = this.editText;
                if (editText != null) {
                    editText.requestFocus();
                }
                if (editText != null) {
                    ViewUtils.showKeyboard(editText);
                }
                break;

            // Takes every mode outside 0 to 11, such as 12 or -1.
            default:

                editText = this.editText;
                if (editText != null) {
                    editText.requestFocus();
                }
                if (editText != null) {
                    ViewUtils.showKeyboard(editText);
                }


        }

    }
}
