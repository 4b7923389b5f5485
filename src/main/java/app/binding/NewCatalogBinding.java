/*
 * Holds the nine views of one catalog row, each set once by the constructor and final afterwards,
 * so a holder reads them directly. The class does no lookup of its own, so whoever creates it must
 * find every view first and pass it in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of rv_new_catalog, the read-only catalog row that GroupCatalogAdapter builds. */
public final class NewCatalogBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final TextView catalogName;
    @NonNull public final ImageView imageView;
    @NonNull public final ImageView like;
    @NonNull public final TextView mrp;
    @NonNull public final TextView mrpCut;
    @NonNull public final ImageView share;
    @NonNull public final TextView totalLike;
    @NonNull public final TextView totalShare;

    public NewCatalogBinding(@NonNull ConstraintLayout root, @NonNull TextView catalogName, @NonNull ImageView imageView,
            @NonNull ImageView like, @NonNull TextView mrp, @NonNull TextView mrpCut, @NonNull ImageView share,
            @NonNull TextView totalLike, @NonNull TextView totalShare) {
        this.root = root;
        this.catalogName = catalogName;
        this.imageView = imageView;
        this.like = like;
        this.mrp = mrp;
        this.mrpCut = mrpCut;
        this.share = share;
        this.totalLike = totalLike;
        this.totalShare = totalShare;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is the ConstraintLayout passed as the first constructor argument.
        return root;
    }
}
