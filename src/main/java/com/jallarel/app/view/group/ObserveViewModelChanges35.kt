/*
 * Applies a precomputed list diff to the home adapter. The posted list replaces the adapter's
 * items, the diff result is dispatched, and then the whole set is refreshed.
 */
package com.jallarel.app.view.group

import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import app.group.ui.GroupsAdapter
import kotlin.jvm.internal.Lambda

class ObserveViewModelChanges35(val homeFragment: HomeFragment) :
    Lambda<Unit>(1),
    Function1<Any?, Unit> {
    override fun invoke(`it`: Any?) {
        val chatStatus: DiffAndData? = it as DiffAndData?
        if (chatStatus != null) {
            val groupList: List<Parcelable> = chatStatus.data
            val DiffResult: DiffUtil.DiffResult = chatStatus.diffResult
            val adapter: GroupsAdapter = homeFragment.homeAdapter
            // Items are swapped before dispatching, so the adapter already holds the new list when
            // it is notified.
            adapter.items.clear()
            adapter.items.addAll(groupList)
            DiffResult.dispatchUpdatesTo(adapter)
            adapter.notifyDataSetChanged()
        }
    }
}
