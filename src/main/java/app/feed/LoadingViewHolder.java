/*
 * Holds a progress row whose binding root is cast to FrameLayout; it keeps no adapter and binds no
 * data, so it just shows that layout.
 */
package app.feed;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.parts.ProgressViewBinding;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {

    public final ProgressViewBinding binding;

    public LoadingViewHolder(ProgressViewBinding binding) {
        super((FrameLayout) binding.getRoot());
        this.binding = binding;
    }
}
