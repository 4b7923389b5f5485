/*
 * Inflates the UPI payment option dialog layout and holds its root view; no child views are bound.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.res.AppResources.LayoutIds;

/** Binding of the UPI payment option dialog (dialog_edit_upi_payment_info); callers use its root alone. */
public final class UpiOptionBinding implements ViewBinding {
    public final View root;

    private UpiOptionBinding(View root) {
        this.root = root;
    }

    public static UpiOptionBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params and the caller must add the
        // root itself.
        return new UpiOptionBinding(inflater.inflate(LayoutIds.dialog_edit_upi_payment_info, parent, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
