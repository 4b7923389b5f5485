package com.jallarel.app.view.group

import android.view.View
import app.dispatch.DelayedTask

class ObserveChanges7(private val fragment: CommonSearchFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Offset advances by every non-null list received, including empty ones. For example,
        // offset 20 plus 10 groups gives 30.
        val groups = p1 as List<MyGroup>?
        groups?.let { newGroups ->
            if (newGroups.isEmpty() && fragment.binding.searchBar.text.toString().isNotEmpty() && fragment.offset == 0) {
                // Case 1: API response is empty, search input is not empty, and offset is 0
                // Show the empty state
                fragment.showEmptyState()
                fragment.binding.progressBar.visibility = View.GONE
                fragment.binding.countLayout.visibility = View.VISIBLE

                fragment.binding.viewer.visibility = View.VISIBLE
                fragment.binding.divider.visibility = View.GONE
            } else {
                // Case 2: append the received groups
                fragment.commonSearchAdapter?.let { adapter ->
                    fragment.binding.progressBar.visibility = View.GONE
                    fragment.binding.searchBar.clearFocus()

                    // Update the recyclerView UI safely within synchronized block
                    val recyclerView = fragment.binding.rvCommonSearch
                    // Other writers of adapter.groups must take the same adapter lock.
                    synchronized(adapter) {
                        adapter.groups.addAll(newGroups)

                        // The refresh is posted, so it runs after this observer returns rather
                        // than inline.
                        recyclerView.post(DelayedTask(8, adapter, newGroups))

                    }

                    fragment.binding.countLayout.visibility = View.GONE // Hide empty state layout
                    fragment.binding.viewer.visibility = View.GONE // Hide empty state layout

                    // The divider shows only when emptyFilter is null.
                    if (fragment.emptyFilter != null) {
                        fragment.binding.divider.visibility = View.GONE
                    } else {
                        fragment.binding.divider.visibility = View.VISIBLE

                    }
                }
            }

            // Update offset
            fragment.offset += newGroups.size
        } ?: run {
            // Case for null group
            val adapter = fragment.commonSearchAdapter!!
            // A null with groups already listed changes nothing and keeps offset.
            if (adapter.groups.isEmpty()) {
                // Case 3: null group and adapter's groups list is also empty
                // Show the empty state
                fragment.showEmptyState()
                fragment.binding.progressBar.visibility = View.GONE
                fragment.binding.countLayout.visibility = View.VISIBLE

                fragment.binding.viewer.visibility = View.VISIBLE
                fragment.binding.divider.visibility = View.GONE
                // Reset offset to 0
                fragment.offset = 0
            }
        }

    }
}
