package app.nav.args;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that keeps a reference to its OrderItemsAdapter.
 */
public final class OrderItemHolder extends RecyclerView.ViewHolder {
    public final OrderItemsAdapter adapter;

    public OrderItemHolder(OrderItemsAdapter adapter, View rowView) {
        super(rowView);
        this.adapter = adapter;
    }
}
