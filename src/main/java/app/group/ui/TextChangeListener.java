/*
 * TextWatcher that runs a no-argument callback from onTextChanged, choosing a branch by the type
 * given at construction. The second constructor lets a Kotlin Function0 be passed by adapting it
 * to Invokable through a method reference.
 */
package app.group.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.functions.Invokable;

public final class TextChangeListener implements TextWatcher {
    public final int type;
    /**
     * Called synchronously during every change to the watched text, so each keystroke or setText
     * triggers it; a callback that edits the same text causes another call.
     */
    public final Invokable callback;

    public TextChangeListener(Invokable callback, int i) {
        this.type = i;

        this.callback = callback;

    }

    /** The review sheets' updaters, Kotlin functions that return Unit? (ReviewUpdateUi, ReviewUpdateUI). */
    public TextChangeListener(kotlin.jvm.functions.Function0<?> callback, int i) {
        // The method reference reads callback now, so a null Function0 throws NullPointerException
        // here rather than at the first text change.
        this((Invokable) callback::invoke, i);
    }

    private void onEditStart(Editable editable) {
    }

    private void onEditEnd(Editable editable) {
    }

    private void onEditChanged(Editable editable) {
    }

    private void onEditFinished(Editable editable) {
    }

    private void onEditCleared(Editable editable) {
    }

    private void onEditSaved(Editable editable) {
    }

    private void onEditReset(Editable editable) {
    }

    private void onTextStart(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onTextCount(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onTextBefore(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onTextAfter(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onTextCommit(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onTextRevert(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onTextClear(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.type) {
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.type) {
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Checked case by case, every branch, the default included, makes the same single call, so
        // the type value never changes what happens here.
        switch (this.type) {
            case 0:
                this.callback.invoke();

                return;
            case 1:
                this.callback.invoke();

                return;
            case 2:
                this.callback.invoke();

                return;
            case 3:
                this.callback.invoke();

                return;
            case 4:
                this.callback.invoke();

                return;
            case 5:
                this.callback.invoke();

                return;
            default:
                this.callback.invoke();

                return;
        }
    }
}
