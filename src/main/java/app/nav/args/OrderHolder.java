package app.nav.args;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.shake.AppHelpers;
import com.jallarel.app.view.order.OrderActionsHolder;

/**
 * Row holder that keeps the given binding, the row's OrderActionsHolder and an OrderViewHolder2 as viewModel.
 */
public final class OrderHolder extends RecyclerView.ViewHolder {
    public final AppHelpers binding;
    public final OrderActionsHolder toolbar;
    public final OrderViewHolder2 viewModel;

    public OrderHolder(View view, AppHelpers appHelpers, OrderViewHolder2 orderViewHolder2, OrderActionsHolder toolbar) {
        super(view);
        this.binding = appHelpers;
        this.viewModel = orderViewHolder2;
        this.toolbar = toolbar;
    }
}
