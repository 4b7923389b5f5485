package app.binding.parts;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import app.toggle.ToggleDelegate;

/**
 * Binding of an image card (its root and image), merged with the drawer toggle's delegate for a
 * toolbar: the drawer icon is drawn in the toolbar's context and its navigation button is
 * described by the string the drawer state gives.
 */
public final class FragmentBinding implements ViewBinding, ToggleDelegate {
    public final int kind;
    public final View root;
    public final ImageView imageView;
    public final Toolbar toolbar;
    private final CharSequence defaultDescription;

    public FragmentBinding(int kind, View root, ImageView imageView) {
        this.kind = kind;
        this.root = root;
        this.imageView = imageView;
        this.toolbar = null;
        this.defaultDescription = null;
    }

    public FragmentBinding(Toolbar toolbar) {
        this.kind = 0;
        this.root = toolbar;
        this.imageView = null;
        this.toolbar = toolbar;
        this.defaultDescription = toolbar.getNavigationContentDescription();
    }

    @NonNull
    @Override
    public Context getThemeUpIndicator() {
        return toolbar.getContext();
    }

    /** 0 puts back the description the toolbar had. */
    @Override
    public void setActionBarDescription(int resId) {
        if (resId == 0) {
            toolbar.setNavigationContentDescription(defaultDescription);
        } else {
            toolbar.setNavigationContentDescription(resId);
        }
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
