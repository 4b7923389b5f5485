/*
 * Shows the call button with the count as its text only for a count above zero; null or zero
 * leaves the button as it was and never hides it.
 */
package com.jallarel.app.view.group.catalog

import android.view.View
import com.jallarel.app.model.source.local.entity.SingleIntValue

class GroupFragmentObserveViewModelChanges2(private val fragment: GroupFragment) : Function1<SingleIntValue?, Unit> {
    override fun invoke(callCount: SingleIntValue?) {
        if (callCount != null && callCount.count > 0) {
            fragment._ownBinding.callButton.visibility = View.VISIBLE
            fragment._ownBinding.callButton.text = callCount.count.toString()
        }
    }
}
