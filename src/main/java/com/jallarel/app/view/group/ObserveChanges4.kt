/*
 * Shows any non-null error string as a short Toast. requireContext throws if the fragment is
 * detached at that moment.
 */
package com.jallarel.app.view.group

import android.widget.Toast

class ObserveChanges4(private val fragment: CommonSearchFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val error = p1 as String?
        error?.let {
            Toast.makeText(fragment.requireContext(), it, Toast.LENGTH_SHORT).show()
        }

    }
}
