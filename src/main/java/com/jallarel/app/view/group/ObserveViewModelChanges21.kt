package com.jallarel.app.view.group

import functions.ActionFunction
import com.jallarel.app.model.source.local.entity.GroupRatings
import kotlin.jvm.internal.Lambda

class ObserveViewModelChanges21(
    private val fragment: HomeFragment,
) : Lambda<Unit>(1), ActionFunction {
    /**
     * The cast still runs, so a non-GroupRatings value throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        // ratings are received but nothing on the home screen is updated
        val ratings = p1 as GroupRatings?
    }
}
