package app.nav.args;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that keeps a reference to its MultiViewAdapter.
 */
public final class OrderItemHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter adapter;

    public OrderItemHolder(MultiViewAdapter adapter, View rowView) {
        super(rowView);
        this.adapter = adapter;
    }
}
