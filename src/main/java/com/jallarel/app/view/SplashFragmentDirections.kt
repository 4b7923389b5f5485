/*
 * Builds the NavDirections for the splash screen's two actions that take arguments. ActionGroup
 * puts the group in its bundle as a Parcelable under "group" for action_group. actionSearch fills
 * ActionSearch with the top categories and query and fixed values for its other seven arguments.
 */
package com.jallarel.app.view

import android.os.Bundle
import androidx.navigation.NavDirections
import app.nav.ActionSearch
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.TopCategories

/**
 * The splash screen's actions that take arguments.
 */
class SplashFragmentDirections private constructor() {
    /** Opens a group from the splash screen (action_group). */
    data class ActionGroup(val group: Group) : NavDirections {
        override fun getActionId(): Int = ViewIds.action_group

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putParcelable("group", group)
            return result
        }
    }

    companion object {
        @JvmStatic
        fun actionSearch(topCategories: TopCategories?, query: String?): NavDirections =
            ActionSearch(topCategories, query, false, 0, 0, null, null, null, null)

        @JvmStatic
        fun actionGroup(group: Group): NavDirections = ActionGroup(group)
    }
}
