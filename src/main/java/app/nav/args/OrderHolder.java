package app.nav.args;

import android.view.View;

import androidx.appcompat.widget.w1_2;
import androidx.recyclerview.widget.RecyclerView;

import app.shake.AppHelpers;

/**
 * Row holder that keeps the given binding, the w1_2 toolbar and an OrderViewHolder2 as viewModel.
 */
public final class OrderHolder extends RecyclerView.ViewHolder {
    public final AppHelpers binding;
    public final w1_2 toolbar;
    public final OrderViewHolder2 viewModel;

    public OrderHolder(View view, AppHelpers appHelpers, OrderViewHolder2 orderViewHolder2, w1_2 toolbar) {
        super(view);
        this.binding = appHelpers;
        this.viewModel = orderViewHolder2;
        this.toolbar = toolbar;
    }
}
