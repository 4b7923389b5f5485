/*
 * Sends a tap on a stories search entry to the adapter's listener. It passes the entry, index 0
 * and the entry's title. The listener must implement SearchActions, or the cast throws.
 */
package app.catalog.adapter

import android.view.View
import app.bridge.MultiViewAdapter
import com.jallarel.app.model.source.local.entity.SearchListStories

class SearchListStoriesClickListener(
    private val mAdapter: MultiViewAdapter,
    private val searchList: SearchListStories,
    private val type: Int = 0
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // All three branches are identical, so type has no effect on the call.
        when (type) {
            // The index is fixed at 0, so the stories start from their first element.
            0 -> {
                (mAdapter.listener as SearchActions).onStoriesClicked(
                    searchList, 0,
                    searchList.title
                )
            }
            1 -> {
                (mAdapter.listener as SearchActions).onStoriesClicked(
                    searchList, 0,
                    searchList.title
                )
            }
            else -> {
                (mAdapter.listener as SearchActions).onStoriesClicked(
                    searchList, 0,
                    searchList.title
                )
            }
        }
    }
}
