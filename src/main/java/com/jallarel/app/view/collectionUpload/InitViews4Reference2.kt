/*
 * Takes an AlertDialog and a data value as a two-argument dialog callback, and performs no action
 * when invoked.
 */
package com.jallarel.app.view.collectionUpload

import androidx.appcompat.app.AlertDialog

class InitViews4Reference2(arity: Int, private val receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int): (AlertDialog?, Any?) -> Unit {
    // The referenced fragment callback does nothing.
    override fun invoke(dialog: AlertDialog?, data: Any?) {
    }
}
