/*
 * Holds a horizontally scrolling list nested inside a GroupsAdapter row, with an OnboardingAdapter
 * that starts empty and takes its context and search options from the parent adapter.
 * searchOptions must be set on the parent before the holder is built, since the !! throws
 * otherwise.
 */
package app.group.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.intro.OnboardingAdapter
import app.binding.parts.BannerBinding

class NestedListViewHolder(parentAdapter: GroupsAdapter, binding: BannerBinding) : RecyclerView.ViewHolder(binding.root as ConstraintLayout) {

    val adapter: OnboardingAdapter = OnboardingAdapter(
        parentAdapter.context,
        ArrayList(),
        null,
        parentAdapter.searchOptions!!,
        true,
        position
    )

    init {
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(null, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
        // With nested scrolling disabled, this inner list does not take part in nested scrolling
        // with the enclosing list.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setHasFixedSize(true)
    }
}
