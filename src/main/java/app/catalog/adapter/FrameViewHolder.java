/*
 * Keeps a video decorator row's binding next to the MultiViewAdapter it belongs to.
 */
package app.catalog.adapter;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.video.RvDecoratorVideoBinding;

/**
 * Holds a frame-rooted row and the adapter that created it.
 */
public final class FrameViewHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter adapter;
    public final RvDecoratorVideoBinding binding;

    public FrameViewHolder(MultiViewAdapter adapter, RvDecoratorVideoBinding binding) {
        // The root is cast to FrameLayout, so a layout whose root is another view type throws
        // ClassCastException when the holder is built.
        super((FrameLayout) binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
