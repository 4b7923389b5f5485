/*
 * Shows any non-null string as a short Toast. requireContext throws if the fragment is detached
 * when it arrives.
 */
package com.jallarel.app.view.group

import android.widget.Toast

class ObserveChanges3(private val fragment: CommonSearchFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val message = p1 as String?
        message?.let {
            Toast.makeText(fragment.requireContext(), it, Toast.LENGTH_SHORT).show()
        }

    }
}
