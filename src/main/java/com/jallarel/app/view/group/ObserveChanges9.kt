package com.jallarel.app.view.group

/** Redraws the search results once a like or another catalog action is recorded, so each row shows its new state. */
class ObserveChanges9(private val fragment: CommonSearchFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        fragment.commonSearchAdapter.notifyDataSetChanged()
    }
}
