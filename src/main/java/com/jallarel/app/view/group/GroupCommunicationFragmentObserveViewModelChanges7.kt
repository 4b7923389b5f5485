/*
 * Parses an observed amount string into a Float, stores it on the account adapter and redraws only
 * the selected row. Null or non-numeric text is caught, leaving everything as it was.
 */
package com.jallarel.app.view.group

import kotlin.jvm.internal.Lambda

internal class GroupCommunicationFragmentObserveViewModelChanges7(private val fragment: GroupCommunicationFragment): Lambda<Unit>(1), (String?) -> Unit {
    override fun invoke(p1: String?) {
        try {
            val amount: Float = p1!!.toFloat()
            fragment.accountAdapter.amount = amount
            fragment.accountAdapter.selectedPosition?.let { fragment.accountAdapter.notifyItemChanged(it) }
        } catch (e: Exception) {
        }
    }
}
