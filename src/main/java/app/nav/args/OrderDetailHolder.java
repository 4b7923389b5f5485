/*
 * RecyclerView row holder that takes its item view directly and keeps three references: a
 * DrawableCompatUtils binding, an OrderHeaderViewHolder as viewModel and an OrderViewHolder as
 * callback.
 */
package app.nav.args;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.jalrinia.DrawableCompatUtils;

public final class OrderDetailHolder extends RecyclerView.ViewHolder {
    public final DrawableCompatUtils binding;
    public final OrderViewHolder callback;
    public final OrderHeaderViewHolder viewModel;

    public OrderDetailHolder(View view, DrawableCompatUtils drawableCompatUtils, OrderHeaderViewHolder orderHeaderViewHolder, OrderViewHolder orderViewHolder) {
        super(view);
        this.binding = drawableCompatUtils;
        this.viewModel = orderHeaderViewHolder;
        this.callback = orderViewHolder;
    }
}
