/*
 * Holds typed references to the views of one row layout: a date text, an icon, a status text, a
 * subtitle text and a divider, under a ConstraintLayout root. bind looks up each child by id and
 * builds the holder, and the get methods return the same views under the names some callers use.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ViewIds;

public final class DateStatusRowBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView dateText;
    public final ImageView iconView;
    public final TextView statusText;
    public final TextView subtitleText;
    public final View dividerView;

    /**
     * Takes the same six views as the constructor below, in a different parameter order. Both
     * constructors assign every field, and bind uses the other one.
     */
    public DateStatusRowBinding(ConstraintLayout rootView, ImageView iconView, View dividerView, TextView dateText, TextView statusText, TextView subtitleText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.dividerView = dividerView;
        this.dateText = dateText;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
    }

    public DateStatusRowBinding(ConstraintLayout rootView, TextView dateText, ImageView iconView, TextView statusText, TextView subtitleText, View dividerView) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.iconView = iconView;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
    }

    /**
     * Looks up the five children one at a time. i always holds the id of the current lookup, so
     * when a lookup returns null the exception names that first missing view; for example, a
     * missing status view throws with the resource name of ViewIds.status. A view found with the
     * wrong class fails its cast with ClassCastException, and rootView itself must be a
     * ConstraintLayout.
     */
    public static DateStatusRowBinding bind(View rootView) {
        int i = ViewIds.date;
        TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (dateText != null) {
            i = ViewIds.image1;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (iconView != null) {
                i = ViewIds.status;
                TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (statusText != null) {
                    i = ViewIds.subText;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (subtitleText != null) {
                        i = ViewIds.view33;
                        View dividerView = ViewBindings.findChildViewById(rootView, i);
                        if (dividerView != null) {
                            return new DateStatusRowBinding((ConstraintLayout) rootView, dateText, iconView, statusText, subtitleText, dividerView);
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** rv_accounts_generic_details (AccountAdapter) names its views by their layout ids. */
    public ImageView getAccountsImage() { return iconView; }
    public View getDivider() { return dividerView; }
    /**
     * getPaymentOptionName returns the date view, and getText1 and getText2 return the status and
     * subtitle views; these are the same objects as the fields.
     */
    public TextView getPaymentOptionName() { return dateText; }
    public TextView getText1() { return statusText; }
    public TextView getText2() { return subtitleText; }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
