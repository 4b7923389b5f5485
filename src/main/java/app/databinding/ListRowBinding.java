package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import com.jallarel.app.R;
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

    /** Binds a row of join_new_group_recycler; a missing view throws NullPointerException. */
    public static ListRowBinding bind(View root) {
        int[] ids = {R.id.primary_text, R.id.icon_view, R.id.secondary_text, R.id.tertiary_text};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        return new ListRowBinding((ConstraintLayout) root, (TextView) views[0], (ImageView) views[1], (TextView) views[2], (TextView) views[3]);
    }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
