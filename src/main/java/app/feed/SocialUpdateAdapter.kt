/*
 * Backs a RecyclerView feed whose items list mixes search-header entries with group updates, and
 * picks a view type and a matching holder for each item. getItemViewType, onCreateViewHolder and
 * onBindViewHolder stay in step through the two type constants. The search fields here are read
 * back from the holder's adapter when a search header binds. Query and refresh requests go
 * straight to the GroupActionListener. New rows enter only through addItems, which moves both the
 * list change and its notification onto the RecyclerView's message queue.
 */
package app.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.nav.args.DelayedNotificationTask
import app.ui.helpers.EndlessScrollListener
import app.res.LayoutIds
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.SocialUpdate
import com.jallarel.app.model.source.local.entity.SocialUpdateSearch
import com.jallarel.app.view.social.SocialSearchViewHolder
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class SocialUpdateAdapter(val context: Context, val items: ArrayList<Any?>, val socialActions: GroupActionListener, val improvedSharing: Boolean, val fragment: Fragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var loadMoreListener: EndlessScrollListener? = null
    var loading: Boolean = false
    /**
     * These type codes are returned by getItemViewType and matched in onCreateViewHolder; any code
     * other than viewTypeSearch produces an update holder.
     */
    val viewTypeItem = 2
    private val viewTypeSearch = 4
    /**
     * A value of -1 marks these as unset; once searchPosition is zero or more, the search banner
     * stays hidden on bind.
     */
    var searchPosition = -1
    var searchQuery: String = ""
    var isSearchTextSet = false
    var selectedCategoryId = -1

    /**
     * The search header's text-change subscription; a new header disposes the previous one.
     */
    var listState: Disposable? = null

    fun searchUpdates(query: String): Observable<String> = Observable.just(query)

    /**
     * A debounced query from the search header reloads the feed through the fragment.
     */
    fun addIndividualUpdate(query: String, view: View) {
        socialActions.onQueryChanged(query)
    }

    fun showFilters() {
        socialActions.onRefresh2()
    }

    /**
     * Items are appended and their insert notified together, when the posted task runs on the
     * RecyclerView, so no layout in between sees rows it was not told of.
     */
    @Synchronized
    fun addItems(recyclerView: RecyclerView, isLoading: Boolean, insertData: List<Any?>) {
        // @Synchronized guards only the post call itself; addAll and the notification run later,
        // on the thread that drains the RecyclerView's queue, and in that order.
        recyclerView.post { items.addAll(insertData); DelayedNotificationTask(2, this, insertData).run() }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only SocialUpdateSearch entries get the search type; every other object, null entries
        // included, maps to viewTypeItem.
        return if (items[position] is SocialUpdateSearch) {
            viewTypeSearch
        } else {
            viewTypeItem
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // When improvedSharing is set, every position is bound as an update and the item's type is
        // not consulted.
        if (improvedSharing) {
            (holder as SocialUpdateViewHolder).bind(items[position] as SocialUpdate, position)
        } else if (items[position] is SocialUpdateSearch) {
            (holder as SocialSearchViewHolder).let {
                val searchItem = (items[position] as SocialUpdateSearch)
                @Suppress("CAST_NEVER_SUCCEEDS") val bannerList = holder.bannerList
                bannerList.visibility = View.GONE
                val adapter = holder.socialAdapter
                // The banner starts hidden and only the last branch shows it. A non-empty query
                // marks the holder bound and restores both the search bar text and the results
                // heading. A recorded searchPosition keeps the banner hidden, and having neither
                // shows it.
                if (adapter.searchQuery.length > 0) {
                    holder.bound = true
                    holder.itemView.findViewById<EditText>(ViewIds.search_bar).setText(adapter.searchQuery)
                    (holder.itemView.findViewById<TextView>(ViewIds.head_discover_results))
                            .setText("Showing results of " + '\"' + adapter.searchQuery + '\"')
                    bannerList.visibility = View.GONE

                } else if (adapter.searchPosition >= 0) {
                    bannerList.visibility = View.GONE
                } else {
                    bannerList.visibility = View.VISIBLE
                }
            }

        }else {

            (holder as SocialUpdateViewHolder).bind(items[position] as SocialUpdate, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // Only viewTypeSearch inflates the search layout; every other code inflates the
        // improved-sharing update card.
        return if (i == viewTypeSearch) {
            SocialSearchViewHolder(this, LayoutInflater.from(context).inflate(LayoutIds.rv_item_social_search, parent, false))
        } else {
            SocialUpdateViewHolder(this, LayoutInflater.from(context).inflate(LayoutIds.rv_item_social_imrproved_sharing, parent, false))
        }
    }
}
