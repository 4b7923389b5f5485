/*
 * Replaces activity.myGroups with the emitted list, keeping the same list object; null leaves it
 * unchanged.
 */
package com.jallarel.app.view

import com.jallarel.app.model.source.local.entity.Group

class ObserveViewModelChanges8(val activity: MainActivity): (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val list = result as List<Group>? ?: return
        activity.myGroups.also {
            it.clear()
            it.addAll(list)
        }
    }
}
