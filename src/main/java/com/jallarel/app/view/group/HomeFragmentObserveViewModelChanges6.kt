/*
 * Replaces the fragment's bannerList contents with a received list, but only when that list is
 * non-null and non-empty; otherwise the old banners stay.
 */
package com.jallarel.app.view.group

import android.util.Log
import kotlin.jvm.internal.Lambda

class HomeFragmentObserveViewModelChanges6(val fragment: HomeFragment) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        @Suppress("UNCHECKED_CAST")
        val cashbacks = p1 as List<Nothing>?
        Log.d("dfshsdhj3", cashbacks.toString())
        cashbacks?.takeIf { it.isNotEmpty() }?.let {
            fragment.bannerList.clear()
            fragment.bannerList.addAll(it)
        }
    }
}
