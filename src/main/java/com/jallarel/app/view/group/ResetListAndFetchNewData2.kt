/*
 * Predicate that returns true for any Parcelable except a SingleBooleanValue instance.
 */
package com.jallarel.app.view.group

import android.os.Parcelable
import com.jallarel.app.model.source.local.entity.SingleBooleanValue

object ResetListAndFetchNewData2 : ((Parcelable) -> Boolean) {
    override fun invoke(value: Parcelable): Boolean {
        return value !is SingleBooleanValue
    }
}
