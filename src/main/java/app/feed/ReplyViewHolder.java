/*
 * Holds a CommentsAdapter row whose FilterOptionsBinding rootView is cast to ConstraintLayout and
 * used as the item view; the holder itself binds no data.
 */
package app.feed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FilterOptionsBinding;

public final class ReplyViewHolder extends RecyclerView.ViewHolder {

    public final CommentsAdapter adapter;
    public final FilterOptionsBinding binding;

    public ReplyViewHolder(CommentsAdapter adapter, FilterOptionsBinding binding) {
        super((ConstraintLayout) binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
