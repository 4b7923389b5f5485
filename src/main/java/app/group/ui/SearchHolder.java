/*
 * Holder for the GroupsAdapter search row that wires its controls once, in the constructor: the
 * search_bar EditText gets an editor-action listener and a DismissTextWatcher, both given this
 * holder and the adapter, and the dismiss ImageView gets a ClickHandler of kind 5. Views are found
 * through itemView.findViewById rather than through the binding's fields.
 */
package app.group.ui;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.w1_2;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.chat.ui.ClickHandler;

public final class SearchHolder extends RecyclerView.ViewHolder {
    public final GroupsAdapter owner;
    public final w1_2 binding;

    public SearchHolder(GroupsAdapter owner, w1_2 binding) {
        super((RelativeLayout) binding.q);

        this.owner = owner;
        this.binding = binding;

        ((EditText) this.itemView.findViewById(R.id.search_bar)).setOnEditorActionListener(new SearchBarEditorActionListener(this, owner));

        ((ImageView) this.itemView.findViewById(R.id.dismiss)).setOnClickListener(new ClickHandler(this, 5));

        DismissTextWatcher dismissTextWatcher = new DismissTextWatcher(this, owner);

        ((EditText) this.itemView.findViewById(R.id.search_bar)).addTextChangedListener(dismissTextWatcher);
    }
}
