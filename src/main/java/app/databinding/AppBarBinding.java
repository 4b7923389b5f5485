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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jallarel.app.R;

/**
 * Binding of the catalog card of a catalog list, of a product row (product_1_new, its root alone)
 * and of a search result tag with its catalogs (rv_search_tag_catalogs). The generated bindings
 * stand merged in this one class; each factory fills the views of its own layout and leaves the
 * others null.
 */
public final class AppBarBinding implements ViewBinding {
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

    public AppBarBinding(ConstraintLayout root, TextView details, Group empty, ImageView image, LinearLayout isHiddenView,
            ImageView playIcon, TextView share, TextView stockAvailable, TextView whatsapp) {
        this(root, details, empty, image, isHiddenView, playIcon, share, stockAvailable, whatsapp, new View[4]);
    }

    private AppBarBinding(View root, TextView details, Group empty, ImageView image, LinearLayout isHiddenView,
            ImageView playIcon, TextView share, TextView stockAvailable, TextView whatsapp, View[] tag) {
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
    }

    /** A product row: the root alone. */
    public static AppBarBinding bind(View root) {
        return new AppBarBinding((ConstraintLayout) root, null, null, null, null, null, null, null, null, new View[4]);
    }

    /** A search result tag: its title, "view all", the header group and the list of its catalogs. */
    public static AppBarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.rv_search_tag_catalogs, parent, false);
        int[] ids = {R.id.catalogs_recycler, R.id.header_group, R.id.tag_text, R.id.view_all_text};
        View[] tag = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            tag[i] = root.findViewById(ids[i]);
            if (tag[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        return new AppBarBinding(root, null, null, null, null, null, null, null, null, tag);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
