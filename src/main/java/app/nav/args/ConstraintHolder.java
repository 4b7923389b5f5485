/*
 * RecyclerView row holder keeping an AppBarBinding and its GroupAndOrderAdapter. The binding's
 * root is cast to ConstraintLayout and becomes itemView, so any other root type fails with
 * ClassCastException.
 */
package app.nav.args;

import app.databinding.AppBarBinding;
import app.group.ui.GroupAndOrderAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintHolder extends RecyclerView.ViewHolder {
    public final GroupAndOrderAdapter viewModel;
    public final AppBarBinding binding;

    public ConstraintHolder(GroupAndOrderAdapter groupAndOrderAdapter, AppBarBinding appBarBinding) {
        super((ConstraintLayout) appBarBinding.root);
        this.viewModel = groupAndOrderAdapter;
        this.binding = appBarBinding;
    }
}
