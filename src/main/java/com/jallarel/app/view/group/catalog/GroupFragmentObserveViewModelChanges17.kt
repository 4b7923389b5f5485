/*
 * Writes a non-null group user count's value onto the own-group layout's chat button as its text;
 * null leaves the button as it was.
 */
package com.jallarel.app.view.group.catalog

import com.jallarel.app.model.source.local.entity.GroupUserCount

class GroupFragmentObserveViewModelChanges17(private val fragment: GroupFragment) : Function1<GroupUserCount?, Unit> {
    override fun invoke(userCount: GroupUserCount?) {
        userCount?.let {
            fragment._ownBinding.chatButton.text = it.value.toString()
        }
    }
}
