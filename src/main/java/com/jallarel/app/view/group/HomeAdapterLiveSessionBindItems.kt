/*
 * Maps every position to the constant 3, shared through one companion instance.
 */
package com.jallarel.app.view.group

class HomeAdapterLiveSessionBindItems : (Int) -> Int {
    override fun invoke(position: Int): Int = 3

    companion object {
        val instance = HomeAdapterLiveSessionBindItems()
    }
}
