/*
 * Sends a tap on a search list entry to the adapter's listener. It passes the entry's title and
 * section id. The listener must implement SearchActions, or the cast throws.
 */
package app.catalog.adapter

import android.view.View
import app.bridge.MultiViewAdapter
import com.jallarel.app.model.source.local.entity.SearchList

class SearchListClickListener(
    private val mAdapter: MultiViewAdapter,
    private val searchList: SearchList,
    private val type: Int = 0
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Type 0, type 1 and any other value all make the same call, so the branch chosen does not
        // change what happens.
        when (type) {
            // The first argument is always null; only title and sectionId come from the stored
            // SearchList.
            0 -> {
                (mAdapter.listener as SearchActions).onSearchListClicked(
                    null, searchList.title,
                    searchList.sectionId
                )
            }
            1 -> {
                (mAdapter.listener as SearchActions).onSearchListClicked(
                    null, searchList.title,
                    searchList.sectionId
                )
            }
            else -> {
                (mAdapter.listener as SearchActions).onSearchListClicked(
                    null, searchList.title,
                    searchList.sectionId
                )
            }
        }
    }
}
