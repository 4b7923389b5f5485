/*
 * When the received value is true, marks the fragment's current position as both selected and
 * expanded and refreshes the whole adapter. A null value throws at the !! check.
 */
package com.jallarel.app.view.group

class CommonSearchSelectionObserver(private val fragment: CommonSearchFragment)
    : (Boolean?) -> Unit {

    override fun invoke(selected: Boolean?) {
        if (selected!!) {
            with(fragment) {
                selectionStates[currentPosition] = true
                expandedStates[currentPosition] = true
                commonSearchAdapter.notifyDataSetChanged()
            }
        }
    }
}
