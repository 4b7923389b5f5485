/*
 * Replaces activity.selectedGroups with the emitted list, keeping the same list object; null
 * leaves it unchanged.
 */
package com.jallarel.app.view

import com.jallarel.app.model.source.local.entity.Group

class ObserveViewModelChanges7(val activity: MainActivity): (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val list = result as List<Group>? ?: return
        activity.selectedGroups.also {
            it.clear()
            it.addAll(list)
        }
    }
}
