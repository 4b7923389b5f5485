/*
 * RecyclerView card holder keeping a CardViewBinding and the MultiViewAdapter that owns it. The
 * binding's root is cast to ConstraintLayout to serve as itemView.
 */
package app.nav.args;

import app.binding.parts.CardViewBinding;
import app.catalog.adapter.MultiViewAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ViewHolderWithViewModel extends RecyclerView.ViewHolder {
    public static final int $stable = 0;
    /** Read and dropped by ScopeClickListener type 5, like the other holders' type constants. */
    public static final int MODEL_TYPE = 0;

    public final CardViewBinding binding;
    public final MultiViewAdapter viewModel;

    public ViewHolderWithViewModel(MultiViewAdapter multiViewAdapter, CardViewBinding cardViewBinding) {
        // A root of any other layout type fails this cast with ClassCastException.
        super((ConstraintLayout) cardViewBinding.getRoot());
        this.viewModel = multiViewAdapter;
        this.binding = cardViewBinding;
    }
}
