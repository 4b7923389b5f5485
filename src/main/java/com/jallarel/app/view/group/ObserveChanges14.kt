package com.jallarel.app.view.group

import android.widget.Toast

class ObserveChanges14(private val fragment: CommonSearchFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Null messages are ignored. This uses the nullable context, unlike the sibling observers
        // that call requireContext.
        val message = p1 as String?
        message?.let {
            // Show a message to the user using a Toast
            Toast.makeText(fragment.context, it, Toast.LENGTH_SHORT).show()

        }

    }
}
