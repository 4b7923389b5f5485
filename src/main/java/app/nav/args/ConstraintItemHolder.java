/*
 * RecyclerView row holder keeping a w1_2 binding and its TrackingImageAdapter, so row code can
 * reach both the views and the adapter. The holder's itemView is the binding's q field, cast to
 * ConstraintLayout.
 */
package app.nav.args;

import app.bridge.TrackingImageAdapter;

import androidx.appcompat.widget.w1_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintItemHolder extends RecyclerView.ViewHolder {
    public final w1_2 binding;
    public final TrackingImageAdapter viewModel;

    public ConstraintItemHolder(TrackingImageAdapter trackingImageAdapter, w1_2 rowBinding) {
        super((ConstraintLayout) rowBinding.q);
        this.viewModel = trackingImageAdapter;
        this.binding = rowBinding;
    }
}
