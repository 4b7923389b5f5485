/*
 * Forwards a tap on a search result to the adapter's searchActions: index 0 treats the entry as
 * reels and calls onReelsClicked, any other index treats it as stories and calls onStoriesClicked.
 */
package app.catalog.adapter

import android.view.View
import com.jallarel.app.model.source.local.entity.SearchListReels
import com.jallarel.app.model.source.local.entity.SearchListStories

class SearchItemClickListener(val adapter: SearchAdapter, val position: Int, val groupName: String, val index: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                // The entry is looked up by adapter.position at click time; this listener's own
                // position is only passed through, and an entry of the other type throws
                // ClassCastException.
                val reelsData: SearchListReels = adapter.searchListData[adapter.position] as SearchListReels
                adapter.searchActions.onReelsClicked(reelsData, position, groupName)
            }
            else -> {
                val storiesData: SearchListStories = adapter.searchListData[adapter.position] as SearchListStories
                adapter.searchActions.onStoriesClicked(storiesData, position, groupName)
            }
        }
    }

}
