package com.jallarel.app.view.group

import android.view.View
import app.databinding.FilterOptionsBinding
import app.group.ui.GroupAdapter
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.NewGroup

// The search screen's result list (ObserveChanges7) under the names its observer uses.

/** The empty state shown when a search finds nothing. */
val FilterOptionsBinding.countLayout: View get() = emptyState

/** The image search row, shown with the empty state. */
val FilterOptionsBinding.viewer: View get() = imageSeachLayout

/** The line under the filter and sort row, shown above the results. */
val FilterOptionsBinding.divider: View get() = root.findViewById(ViewIds.divider)

/**
 * Kind 8: the groups just appended to [adapter]'s list are shown, after the observer returns. The whole list is
 * refreshed, as a layout pass may already have drawn them before this runs.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DelayedTask(kind: Int, adapter: GroupAdapter, newGroups: List<NewGroup>): Runnable = Runnable { adapter.notifyDataSetChanged() }
