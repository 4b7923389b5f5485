/*
 * Shows the fragment's progress view root while the flag is true. Otherwise it sets the view to
 * GONE, so it takes no layout space when hidden.
 */
package com.jallarel.app.view.group

import android.view.View

class ProgressVisibilityListener(private val fragment: GroupCommunicationFragment): (
    Boolean
) -> Unit {
    override operator fun invoke(isActive: Boolean) {
        if (isActive) {
            fragment._progressViewBinding.root.visibility = View.VISIBLE
        }
        else {
            fragment._progressViewBinding.root.visibility = View.GONE
        }
    }
}
