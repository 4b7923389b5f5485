package app.binding.parts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.res.AppResources.LayoutIds;
import app.res.AppResources.ViewIds;

/**
 * Binding of the category filter row (category_filter: title, tick icon and image) and of the
 * order search row (rv_item_order_search). Both generated bindings stand merged in this one class;
 * each factory fills the views of its own layout and leaves the others null. Its callers name one
 * view in several ways, and each such name holds that view.
 */
public final class CategoryItemBinding implements ViewBinding {
    public final View root;
    public final TextView title;
    public final TextView nameText;
    public final ImageView icon;
    public final ImageView arrowIcon;
    public final ImageView image;
    public final ImageView categoryImage;
    public final EditText searchInput;
    public final TextView textButton;
    public final TextView searchText;
    public final ImageView iconButton;
    public final ImageView searchImage;

    private CategoryItemBinding(View root, TextView title, ImageView icon, ImageView image,
            EditText searchInput, TextView searchText, ImageView searchImage) {
        this.root = root;
        this.title = title;
        this.nameText = title;
        this.icon = icon;
        this.arrowIcon = icon;
        this.image = image;
        this.categoryImage = image;
        this.searchInput = searchInput;
        this.textButton = searchText;
        this.searchText = searchText;
        this.iconButton = searchImage;
        this.searchImage = searchImage;
    }

    /** The category filter row. */
    public static CategoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(LayoutIds.category_filter, parent, false);
        int id = ViewIds.title;
        TextView title = root.findViewById(id);
        if (title != null) {
            id = ViewIds.icon;
            ImageView icon = root.findViewById(id);
            if (icon != null) {
                id = ViewIds.image;
                ImageView image = root.findViewById(id);
                if (image != null) {
                    return new CategoryItemBinding(root, title, icon, image, null, null, null);
                }
            }
        }
        throw missing(root, id);
    }

    /** The order search row (rv_item_order_search). */
    public static CategoryItemBinding bind(View root) {
        int id = ViewIds.search_query_text;
        EditText searchInput = root.findViewById(id);
        if (searchInput != null) {
            id = ViewIds.searchText;
            TextView searchText = root.findViewById(id);
            if (searchText != null) {
                id = ViewIds.searchImg;
                ImageView searchImage = root.findViewById(id);
                if (searchImage != null) {
                    return new CategoryItemBinding(root, null, null, null, searchInput, searchText, searchImage);
                }
            }
        }
        throw missing(root, id);
    }

    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
