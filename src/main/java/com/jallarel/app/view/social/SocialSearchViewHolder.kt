/*
 * Holds the search header of the social feed: a horizontal banner carousel, a search bar and a
 * filters button. The search text is debounced for 600 ms and only queries of two or more
 * characters are kept. Each kept query is stored on the adapter, and `switchMap` drops any older
 * search still running. A failed search is logged and turned into an empty result, so the stream
 * keeps running. Results are delivered on the main thread to `addIndividualUpdate`, and the
 * subscription is saved as the adapter's `listState`.
 */
package com.jallarel.app.view.social

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.android.material.textview.MaterialTextView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jallarel.app.view.group.catalog.LinearLayoutSmoothManager
import app.catalog.adapter.DotsIndicatorDecoration
import app.feed.MultiTypeAdapter
import app.feed.SocialUpdateAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.res.DrawableResources
import app.res.ViewIds
import java.util.concurrent.TimeUnit

class SocialSearchViewHolder(val socialAdapter: SocialUpdateAdapter, view: View): RecyclerView.ViewHolder(view){
    var bound = false
    val bannerList: RecyclerView = view.findViewById(ViewIds.creative_img)

    init {
        // Disposes the subscription left by an earlier holder, so only one search stream feeds the
        // adapter at a time. The new subscription replaces it at the end of `init`.
        socialAdapter.listState?.dispose()
        val searchBar: EditText = view.findViewById(ViewIds.search_bar)

        // `skipInitialValue` drops the text emitted on subscription. When the adapter has no saved
        // query, one more emission is skipped as well, so the first typed change does not start a
        // search.
        val searchQuery = RxTextView.textChanges(searchBar)
            .skipInitialValue().run {
                if (socialAdapter.searchQuery.isEmpty()) skip(1) else this
            }
        val layoutManager= LinearLayoutSmoothManager(view.context, RecyclerView.HORIZONTAL,false)
        layoutManager.initialPrefetchItemCount=2

        // The carousel starts with a single item, the home banner drawable.
        val bannerAdapter = MultiTypeAdapter(mutableListOf<Any?>(DrawableResources.home_banner))
        bannerList.setHasFixedSize(true)
        bannerList.layoutManager = layoutManager
        bannerList.adapter = bannerAdapter
        bannerList.addItemDecoration(DotsIndicatorDecoration(bannerList.context))
        // `PagerSnapHelper.attachToRecyclerView` throws if the list already has a different fling
        // listener. This check attaches one only when none is set.
        if (bannerList.onFlingListener == null) {
            PagerSnapHelper().attachToRecyclerView(bannerList)
        }

        // search as the user types; the subscription is kept on the adapter
        searchQuery.debounce(600, TimeUnit.MILLISECONDS)
            .filter { it.length >= 2 }
            .map { query -> query.toString().also { socialAdapter.searchQuery = it } }
            .switchMap { query ->
                socialAdapter.searchUpdates(query)
                    .doOnError { error -> error.printStackTrace() }
                    .onErrorResumeNext(Observable.empty())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result -> socialAdapter.addIndividualUpdate(result, view) }, { error -> error.printStackTrace() })
            .also { socialAdapter.listState = it }

        view.findViewById<MaterialTextView>(ViewIds.filters).setOnClickListener {
            socialAdapter.showFilters()
        }
    }
}
