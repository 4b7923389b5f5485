package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallarel.app.R;

import app.res.LayoutIds;

/**
 * Binding for one size or quantity chip (rv_size_info): the chip's text and the overlay that
 * greys out a size that is out of stock.
 */
public final class SizeItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final View overlay;

    public SizeItemBinding(@NonNull FrameLayout rootView, @NonNull TextView sizeText,
            @NonNull View overlay) {
        this.rootView = rootView;
        this.sizeText = sizeText;
        this.overlay = overlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /** Inflates the chip without attaching it; the RecyclerView adds it to parent. */
    @NonNull
    public static SizeItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(LayoutIds.rv_size_info, parent, false));
    }

    @NonNull
    public static SizeItemBinding bind(@NonNull View rootView) {
        int id = R.id.sizeText;
        TextView sizeText = ViewBindings.findChildViewById(rootView, id);
        if (sizeText != null) {
            id = R.id.overlay;
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay != null) {
                return new SizeItemBinding((FrameLayout) rootView, sizeText, overlay);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
