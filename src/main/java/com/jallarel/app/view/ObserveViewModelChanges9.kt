/*
 * Any non-null result calls homeViewModel.loadOwnerGroups; null does nothing.
 */
package com.jallarel.app.view

class ObserveViewModelChanges9(val activity: MainActivity): (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if(result != null){
            activity.homeViewModel.loadOwnerGroups()
        }
    }
}
