/*
 * Shows the progress overlay on true and hides it with GONE, which frees its layout space, on
 * false.
 */
package com.jallarel.app.view.group.catalog

import android.view.View

internal class GroupFragmentObserveViewModelChanges33(private val fragment: GroupFragment) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        val show = data as Boolean
        fragment._progressViewBinding.frameLayout.visibility = if (show) View.VISIBLE else View.GONE
    }
}
