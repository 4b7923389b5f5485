/*
 * Search row holder for OrderAdapter. It wires the row's search field and its two buttons to
 * listeners built around the adapter, so typing, an editor action or a tap each reach the adapter.
 */
package app.nav.args;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.parts.CategoryItemBinding;
import app.chat.ui.SearchEditorActionListener;

import com.jallarel.app.view.order.OrderAdapter;

public final class OrderSearchHolder extends RecyclerView.ViewHolder {
    public final CategoryItemBinding binding;

    public OrderSearchHolder(OrderAdapter orderAdapter, CategoryItemBinding binding) {
        super((RelativeLayout) binding.root);
        this.binding = binding;
        // Selector 3 picks the OrderAdapter case of the shared editor listener;
        // OrderSearchItemHolder passes 2 for OrderListAdapter.
        SearchEditorActionListener editorActionListener = new SearchEditorActionListener(orderAdapter, 3);
        TextView searchInput = binding.searchInput;
        searchInput.setOnEditorActionListener(editorActionListener);
        // The watcher built here from an OrderAdapter schedules its search task against this
        // adapter.
        searchInput.addTextChangedListener(new SearchTextWatcher(orderAdapter));
        // Selectors 0 and 1 tell the text button and the icon button apart inside the one
        // OrderClickListener type.
        OrderClickListener textClickListener = new OrderClickListener(orderAdapter, 0);
        binding.textButton.setOnClickListener(textClickListener);
        OrderClickListener iconClickListener = new OrderClickListener(orderAdapter, 1);
        binding.iconButton.setOnClickListener(iconClickListener);
    }
}
