/*
 * Stores a received CashBackBannerList on the fragment after logging it; the cast is non-nullable,
 * so a null value throws.
 */
package com.jallarel.app.view.group

import android.util.Log
import com.jallarel.app.model.source.local.entity.CashBackBannerList
import kotlin.jvm.internal.Lambda

class HomeFragmentObserveViewModelChanges7(val fragment: HomeFragment) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val list = p1 as CashBackBannerList
        Log.d("dfshsdhj2", list.toString())
        fragment.cashBackBannerList = list
    }
}
