/*
 * Builds the home feed row's binding: inflate inflates the layout, and the private constructor
 * looks up each child by id through find once, so the fields need no later lookups. Because every
 * lookup runs at construction, a layout without any of the eight ids fails as soon as the row is
 * inflated, not later when a field is read.
 */
package app.binding.rows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jallarel.app.R;

/**
 * Binding of the home screen's horizontal feed row (rv_home_horizontal_feed): a section header with
 * its image, title, tag initials and count, and the horizontal list of the section's catalogs.
 */
public final class AppBarBinding implements ViewBinding {
    public final View root;
    public final View headerTitle;
    public final View subtitle;
    public final View groupHeader;
    public final View imageView;
    public final View titleText;
    public final View countText;
    public final View moreText;
    public final RecyclerView recyclerView;

    private AppBarBinding(View root) {
        this.root = root;
        this.headerTitle = find(root, R.id.header_title);
        this.subtitle = find(root, R.id.subtitle);
        this.groupHeader = find(root, R.id.group_header);
        this.imageView = find(root, R.id.image_view);
        this.titleText = find(root, R.id.title_text);
        this.countText = find(root, R.id.count_text);
        this.moreText = find(root, R.id.more_text);
        this.recyclerView = find(root, R.id.recycler_view);
    }

    /**
     * Passing false for attachToRoot makes inflate return the row itself, with parent used only
     * for its layout params, so the caller adds the row to the list.
     */
    public static AppBarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new AppBarBinding(inflater.inflate(R.layout.rv_home_horizontal_feed, parent, false));
    }

    /**
     * The generic return lets each field take its declared type without a cast, and a failed
     * lookup throws with the id's resource name.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
