package com.jallarel.app.view.collectionUpload

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Matches the two-argument dialog callback shape (dialog, data), so it can be passed wherever such
 * a handler is required.
 */
class InitViews4Reference2(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int): FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (AlertDialog?, Any?) -> Unit {
    // The referenced fragment callback does nothing.
    override fun invoke(dialog: AlertDialog?, data: Any?) {
    }
}
