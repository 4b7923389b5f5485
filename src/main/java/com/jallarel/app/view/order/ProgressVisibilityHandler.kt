/*
 * Observer callback that shows or hides the fragment's progress frame from a Boolean; null leaves
 * the frame unchanged.
 */
package com.jallarel.app.view.order

import androidx.core.view.isVisible

class ProgressVisibilityHandler(private val fragment:OrderFragment):(Any?)->Unit{
    override fun invoke(p1: Any?) {
        val isShowProcess= p1 as Boolean?
        isShowProcess?.let {
            fragment._progressViewBinding.frameLayout.isVisible = it
        }
    }
}
