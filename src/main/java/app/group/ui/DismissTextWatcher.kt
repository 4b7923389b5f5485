/*
 * Shows the search row's dismiss icon while the text is non-empty and hides it when the text is
 * empty. Emptying the text also sends an empty query to the GroupsAdapter listener.
 */
package app.group.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import app.res.AppResources

class DismissTextWatcher(
    private val holder: SearchHolder,
    private val owner: GroupsAdapter
) : TextWatcher {
    @Synchronized
    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.length == 0) {
            holder.itemView.findViewById<ImageView>(AppResources.ViewIds.dismiss).visibility = View.GONE
            // The listener is optional. With none set, clearing the text only hides the icon.
            owner.listener?.onQueryChanged("")
        } else holder.itemView.findViewById<ImageView>(AppResources.ViewIds.dismiss).visibility = View.VISIBLE
    }
}
