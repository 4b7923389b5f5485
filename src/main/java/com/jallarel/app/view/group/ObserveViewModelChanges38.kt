/*
 * Appends each posted batch of groups to the fragment's list, then updates the empty-state and
 * progress views to match.
 */
package com.jallarel.app.view.group

import android.util.Log
import android.view.View
import kotlin.jvm.internal.Lambda

class ObserveViewModelChanges38(val homeFragment: HomeFragment) :
    Lambda<Unit>(1),
    Function1<Any?, Unit> {
    override fun invoke(`it`: Any?) {
        val str: List<Any?>? = `it` as List<Any?>?
        Log.d("dfshsdhj", str.toString())
        if (str != null) {
            // The empty state appears only when the first result of a non-empty search query is
            // empty; later empty batches or an empty query hide it.
            if (str.isEmpty() && homeFragment.searchQuery.length > 0 && homeFragment.currentPage == 0) {
                homeFragment._binding.emptyState.setVisibility(View.VISIBLE)
            } else {
                homeFragment._binding.emptyState.setVisibility(View.GONE)
            }
            homeFragment.groupList.addAll(str)
            // currentPage counts items, not pages: starting from 0, a batch of 20 items moves it
            // to 20.
            homeFragment.currentPage = homeFragment.currentPage + str.size
            homeFragment.updateHomeList(homeFragment.groupList, false)
            if (homeFragment.groupList.isEmpty()) {
                homeFragment._binding.progressBar.setVisibility(View.VISIBLE)
            } else {
                homeFragment._binding.progressBar.setVisibility(View.GONE)
            }
        }
    }
}
