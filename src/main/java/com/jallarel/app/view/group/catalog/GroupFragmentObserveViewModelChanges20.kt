/*
 * Ignores the value it receives. When the fragment has flagged a visitor update, it marks the
 * group as visitor, shows the join button and redraws the list, then clears the flag so this runs
 * once.
 */
package com.jallarel.app.view.group.catalog

class GroupFragmentObserveViewModelChanges20(private val fragment: GroupFragment) : Function1<Boolean?, Unit> {
    override fun invoke(visible: Boolean?) {
        if(fragment.visitorUpdatePending) {
            fragment.groupArgs.group.isVisitor = true
            fragment._otherBinding.btnJoinGroup.visibility = android.view.View.VISIBLE
            fragment.catalogAdapter.notifyDataSetChanged()
            fragment.visitorUpdatePending = false
        }
    }
}
