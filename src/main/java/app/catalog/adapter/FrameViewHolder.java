package app.catalog.adapter;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import F5.r_2;

/**
 * Holds a frame-rooted row and the frame adapter that created it.
 */
public final class FrameViewHolder extends RecyclerView.ViewHolder {
    public final FrameAdapter adapter;
    public final r_2 binding;

    public FrameViewHolder(FrameAdapter adapter, r_2 binding) {
        // The value passed to the base class must be a FrameLayout, or the cast throws.
        super((FrameLayout) binding.q_2);
        this.adapter = adapter;
        this.binding = binding;
    }
}
