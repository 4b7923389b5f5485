/*
 * Holds the helpline card's root LinearLayout and three child views in final fields set once by
 * the constructor; getRoot returns that root so the card can be added as a row.
 */
package app.helpline;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of rv_catalog_group_popup_helpline, the group's helpline card in GroupCatalogAdapter. */
public final class HelplineBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final TextView groupType;
    @NonNull public final ImageView icDealership;
    @NonNull public final TextView resellmeSafePayText;

    public HelplineBinding(@NonNull LinearLayout root, @NonNull TextView groupType, @NonNull ImageView icDealership,
            @NonNull TextView resellmeSafePayText) {
        this.root = root;
        this.groupType = groupType;
        this.icDealership = icDealership;
        this.resellmeSafePayText = resellmeSafePayText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
