/*
 * Loads the next page of home content for HomeFragment, split by whether searchQuery is empty and
 * by user status. New or verified users always go through socialViewModel.loadGroups. Other users
 * fetch groups through homeViewModel's repository without a query, or catalog search results
 * through catalogViewModel with one. Those Rx paths subscribe on the io scheduler and deliver to a
 * LiveData on the main thread.
 */
package com.jallarel.app.view.group

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.catalog.callback.CatalogResponseHandler
import com.jallarel.app.model.source.local.entity.UserStatus
import app.group.viewmodel.GroupFlowableCallback
import preconditions.ObjectChecks

private fun HomeFragment.onLoadMore() {
    val messageDisplay = homeAdapter
    messageDisplay.searchText = searchQuery
    // Only position 1 is notified after searchText changes, on every call whether or not a query
    // is set.
    messageDisplay.notifyItemChanged(1)
    if (searchQuery.isEmpty()) {
        val progressIndeterminateHorizontal = _binding.progressIndeterminateHorizontal
        // layoutParams.i becomes -1 on later pages and 0 on the first page. The params are
        // assigned back so the view applies the change.
        if (currentPage > 0) {
            val layoutParams =
                progressIndeterminateHorizontal.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.i = -1
            progressIndeterminateHorizontal.layoutParams = layoutParams
        } else {
            val layoutParams =
                progressIndeterminateHorizontal.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.i = 0
            progressIndeterminateHorizontal.layoutParams = layoutParams
        }
        progressIndeterminateHorizontal.visibility = View.VISIBLE
        // Same status test as the search branch below: new users or owner status equal to
        // UserStatus.VERIFIED.value.
        if (loginRepository.isNewUser || (accountRepository.getOwnerStatus() == UserStatus.VERIFIED.value)) {
            socialViewModel.loadGroups(
                categoryPosition = categoryPosition,
                currentPage = currentPage,
                searchQuery = searchQuery
            )
        } else {
            val viewModel = homeViewModel
            viewModel.isLoading.value = true
            val groupsFlowable = viewModel.groupRepository.fetchGroups(false)
            val scheduler = Schedulers.io()
            ObjectChecks.requireNonNull(scheduler, "scheduler is null")
            // Subscribe on the background scheduler, observe on the main thread
            val nonScheduledRequests = groupsFlowable !is io.reactivex.internal.operators.flowable.b_2
            val observed = io.reactivex.internal.operators.flowable.e_2(groupsFlowable, scheduler, nonScheduledRequests)
                .observeOn(AndroidSchedulers.mainThread())
            // The callback is added to compositeDisposable after subscribe, alongside the view
            // model's other subscriptions.
            val callback = GroupFlowableCallback(viewModel, viewModel.groupsLiveData, 1)
            observed.subscribe(callback)
            viewModel.compositeDisposable.add(callback)
        }
    } else {
        if (loginRepository.isNewUser || accountRepository.getOwnerStatus() == UserStatus.VERIFIED.value) {
            // On the first search page the old items are cleared and the adapter fully refreshed,
            // so results do not follow the unfiltered list; later pages keep them.
            if (currentPage == 0) {
                itemList.clear()
                messageDisplay.notifyDataSetChanged()
            }
            updateHomeList(itemList, false)
            // Searches pass categoryPosition -1, while the unfiltered branch passes the selected
            // category.
            socialViewModel.loadGroups(
                categoryPosition = -1,
                currentPage = currentPage,
                searchQuery = searchQuery
            )
        } else {
            val viewModel = catalogViewModel
            viewModel.loadingState().value = true
            val compositeDisposable = viewModel.getCompositeDisposable()
            // Unlike the groups paths, currentPage is not passed here, so every call requests the
            // same query.
            val searchResult = viewModel.catalogRepository.getSearchResult(searchQuery)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            val handler = CatalogResponseHandler(viewModel, viewModel.searchResultLiveData, 1)
            searchResult.subscribe(handler)
            compositeDisposable.add(handler)
        }
    }
}
