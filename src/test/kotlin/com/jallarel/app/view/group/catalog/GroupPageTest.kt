package com.jallarel.app.view.group.catalog

import app.catalog.adapter.GroupCatalogViewHolder
import com.jallarel.app.R
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.MainActivityTest
import org.junit.Assert.assertEquals

/** The catalog jobs start on a group page, opened as the notifications inbox opens one. */
abstract class GroupPageTest : MainActivityTest() {

    /** The group is loaded by id, then MainActivity opens it; waits until the catalog [title] shows. */
    fun openGroup(activity: MainActivity, groupId: Int, title: String): GroupFragment {
        activity.joinGroupViewModel.loadGroupById(groupId)
        waitFor { activity.joinGroupViewModel.loggedInState.value != null }
        activity.openGroup(activity.joinGroupViewModel.loggedInState.value!!)
        waitFor { activity.destination() == R.id.groupFragment }
        assertEquals(R.id.groupFragment, activity.destination())
        val screen = activity.shown() as GroupFragment
        // Scrolls the list as she does until the row shows.
        waitFor { textsShown(screen.recyclerView).any { title in it }.also { if (!it) screen.recyclerView.scrollBy(0, 100) } }
        return screen
    }

    /** The card of the catalog whose title holds [title]. */
    fun GroupFragment.card(title: String): GroupCatalogViewHolder {
        val rows = (0 until catalogAdapter.itemCount).mapNotNull { recyclerView.findViewHolderForAdapterPosition(it) }
        return rows.filterIsInstance<GroupCatalogViewHolder>().firstOrNull { title in it.catalogTitle.text }
            ?: throw AssertionError("No card of $title in ${catalogAdapter.itemCount} rows ${rows.map { it.javaClass.simpleName }}, " +
                "list shown ${recyclerView.isShown}; the page shows ${textsShown(requireView())}")
    }
}
