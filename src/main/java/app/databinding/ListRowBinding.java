package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of a list row. The three constructors differ only in where the ImageView sits
 * among the parameters, and each assigns by name, so fields end up the same whichever is used.
 */
public final class ListRowBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView iconView;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;

    public ListRowBinding(ConstraintLayout rootView, TextView primaryText, ImageView iconView, TextView secondaryText, TextView tertiaryText) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.iconView = iconView;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    public ListRowBinding(ConstraintLayout rootView, TextView primaryText, TextView secondaryText, ImageView iconView, TextView tertiaryText) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.iconView = iconView;
        this.tertiaryText = tertiaryText;
    }

    public ListRowBinding(ConstraintLayout rootView, ImageView iconView, TextView primaryText, TextView secondaryText, TextView tertiaryText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
