/*
 * Reacts to the keyboard action of the search field in a SearchHolder row and passes the typed
 * query to the parent adapter's listener.
 */
package app.group.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.res.ViewIds

class SearchBarEditorActionListener(viewHolder: SearchHolder, fragment: GroupsAdapter) :
    TextView.OnEditorActionListener {

    val viewHolder = viewHolder
    val fragment = fragment
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the search action is handled. Returning false for others leaves them to default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Reads the search_bar view inside the holder's item view rather than v. A null
            // listener skips the call, but the method still returns true.
            fragment.listener?.onQueryChanged(viewHolder.itemView.findViewById<EditText>(ViewIds.search_bar).text.toString())
            return true
        }
        return false
    }

}
