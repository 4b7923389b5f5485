/*
 * Holder that wraps whatever view it is given and adds no fields or behaviour of its own.
 */
package app.group.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public SimpleViewHolder(View view) {
        super(view);

    }
}
