/*
 * Search row holder for OrderListAdapter, built like OrderSearchHolder but with OrderListAdapter
 * and OrderActionClickListener. Editor actions, text changes and both button clicks are routed to
 * the adapter.
 */
package app.nav.args;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.parts.CategoryItemBinding;
import app.chat.ui.SearchEditorActionListener;

public final class OrderSearchItemHolder extends RecyclerView.ViewHolder {
    public final CategoryItemBinding binding;

    public OrderSearchItemHolder(OrderListAdapter orderListAdapter, CategoryItemBinding categoryItemBinding) {
        super((RelativeLayout) categoryItemBinding.root);
        this.binding = categoryItemBinding;
        // Selector 2 picks the OrderListAdapter case of the shared editor listener.
        SearchEditorActionListener editorActionListener = new SearchEditorActionListener(orderListAdapter, 2);
        TextView searchInput = categoryItemBinding.searchInput;
        searchInput.setOnEditorActionListener(editorActionListener);
        // This watcher takes the OrderListAdapter constructor, so its delayed search runs against
        // this adapter.
        searchInput.addTextChangedListener(new SearchTextWatcher(orderListAdapter));
        // Selectors 0 and 1 keep the text button and the icon button apart within
        // OrderActionClickListener.
        OrderActionClickListener textClickListener = new OrderActionClickListener(orderListAdapter, 0);
        categoryItemBinding.textButton.setOnClickListener(textClickListener);
        OrderActionClickListener iconClickListener = new OrderActionClickListener(orderListAdapter, 1);
        categoryItemBinding.iconButton.setOnClickListener(iconClickListener);
    }
}
