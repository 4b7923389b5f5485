/*
 * Maps a Boolean from the view model onto the fragment's loading indicator: true shows it and
 * false hides the progress bar.
 */
package com.jallarel.app.view.group.catalog

internal class GroupFragmentObserveViewModelChanges34(private val fragment: GroupFragment) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        val show = data as Boolean
        if (show) {
            fragment.showLoadingIndicator()
        } else {
            fragment.hideProgressBar()
        }
    }
}
