/*
 * Stores the views of a chip_item that the caller has already found. No lookup or check happens
 * here, so the caller must pass views from an inflated chip_item; `getRoot` returns the root the
 * constructor received.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of chip_item, a filter chip with its label and count. */
public final class ChipItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView chip;
    public final TextView counter;
    public final LinearLayout main;

    public ChipItemBinding(ConstraintLayout rootView, TextView chip, TextView counter, LinearLayout main) {
        this.rootView = rootView;
        this.chip = chip;
        this.counter = counter;
        this.main = main;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
