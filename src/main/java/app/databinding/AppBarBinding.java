/*
 * Holds the views of three layouts in one binding. The public constructor takes a catalog card's
 * views directly, `bind` looks up a product row's views under its root, and `inflate` builds a
 * search result tag. Both factories gather their views through `views`, which walks an id array in
 * order and stops on the first id it cannot find. The result goes to the private constructor as
 * one of two positional arrays, while the other layout gets a fresh empty array, so its fields
 * stay null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.jallarel.app.R;

/**
 * Binding of the catalog card of a catalog list, of a product row (product_1_new, its root alone)
 * and of a search result tag with its catalogs (rv_search_tag_catalogs). The generated bindings
 * stand merged in this one class; each factory fills the views of its own layout and leaves the
 * others null.
 */
public final class AppBarBinding implements ViewBinding {
    /**
     * The layout's top view: the ConstraintLayout given to the public constructor or to `bind`,
     * but whatever view rv_search_tag_catalogs inflates when built by `inflate`, which does not
     * cast it.
     */
    public final View root;
    /** Catalog card. */
    public final TextView details;
    public final Group empty;
    public final ImageView image;
    public final LinearLayout isHiddenView;
    public final ImageView playIcon;
    public final TextView share;
    public final TextView stockAvailable;
    public final TextView whatsapp;
    /** Search result tag. */
    public final View catalogsRecycler;
    public final View headerGroup;
    public final View tagText;
    public final View viewAllText;
    public final View container;
    public final View titleText;
    public final View titleImage;
    /** Product row. */
    public final View image2;
    public final View separator1;
    public final TextView pCode1;
    public final TextView notes1;
    public final TextView size1;
    public final TextView quantity;
    public final TextView size;
    public final ImageView productLogo1;

    /**
     * Catalog card: empty arrays of seven and eight slots leave every tag field and row field
     * null.
     */
    public AppBarBinding(ConstraintLayout root, TextView details, Group empty, ImageView image, LinearLayout isHiddenView,
            ImageView playIcon, TextView share, TextView stockAvailable, TextView whatsapp) {
        this(root, details, empty, image, isHiddenView, playIcon, share, stockAvailable, whatsapp, new View[7], new View[8]);
    }

    /**
     * `tag` and `row` are read by position, so they need at least seven and eight slots and their
     * order must match the id arrays in `inflate` and `bind`. Row entries two to six must be
     * TextViews and entry seven an ImageView, or the casts throw ClassCastException; null entries
     * pass the casts.
     */
    private AppBarBinding(View root, TextView details, Group empty, ImageView image, LinearLayout isHiddenView,
            ImageView playIcon, TextView share, TextView stockAvailable, TextView whatsapp, View[] tag, View[] row) {
        this.root = root;
        this.details = details;
        this.empty = empty;
        this.image = image;
        this.isHiddenView = isHiddenView;
        this.playIcon = playIcon;
        this.share = share;
        this.stockAvailable = stockAvailable;
        this.whatsapp = whatsapp;
        this.catalogsRecycler = tag[0];
        this.headerGroup = tag[1];
        this.tagText = tag[2];
        this.viewAllText = tag[3];
        this.container = tag[4];
        this.titleText = tag[5];
        this.titleImage = tag[6];
        this.image2 = row[0];
        this.separator1 = row[1];
        this.pCode1 = (TextView) row[2];
        this.notes1 = (TextView) row[3];
        this.size1 = (TextView) row[4];
        this.quantity = (TextView) row[5];
        this.size = (TextView) row[6];
        this.productLogo1 = (ImageView) row[7];
    }

    /** A product row of product_1_new. */
    public static AppBarBinding bind(View root) {
        // Same order as `row` in the private constructor: image2 goes to slot 0 and product_logo1
        // to slot 7.
        int[] ids = {R.id.image2, R.id.separator1, R.id.p_code1, R.id.notes1, R.id.size1, R.id.quantity, R.id.size, R.id.product_logo1};
        // Casts `root` to ConstraintLayout, so any other root type throws ClassCastException; the
        // eight card fields are left null.
        return new AppBarBinding((ConstraintLayout) root, null, null, null, null, null, null, null, null, new View[7], views(root, ids));
    }

    /** A search result tag: its tag, "view all", the header group, its title and image, and the list of its catalogs. */
    public static AppBarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.rv_search_tag_catalogs, parent, false);
        int[] ids = {R.id.catalogs_recycler, R.id.header_group, R.id.tag_text, R.id.view_all_text, R.id.container,
            R.id.title_text, R.id.title_image};
        return new AppBarBinding(root, null, null, null, null, null, null, null, null, views(root, ids), new View[8]);
    }

    /**
     * Returns the found views in the order of `ids`. The first id with no view under `root` throws
     * NullPointerException carrying that id's resource name, so no partial binding is ever built.
     */
    private static View[] views(View root, int[] ids) {
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = root.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        return views;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
