/*
 * RecyclerView row holder pairing a DateStatusRowBinding with its TrackingImageAdapter. The
 * binding's rootView becomes itemView, and both references are final and set once here.
 */
package app.nav.args;

import app.bridge.TrackingImageAdapter;
import app.databinding.DateStatusRowBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemHolder extends RecyclerView.ViewHolder {
    public final DateStatusRowBinding binding;
    public final TrackingImageAdapter viewModel;

    public ItemHolder(TrackingImageAdapter trackingImageAdapter, DateStatusRowBinding binding) {
        super(binding.rootView);
        this.viewModel = trackingImageAdapter;
        this.binding = binding;
    }
}
