/*
 * Resets the shared one-element picker flag to false and ignores its argument.
 */
package com.jallarel.app.view.chat

internal class ClearFlagHandler(private val isPickerRunning: Array<Boolean>) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        isPickerRunning[0] = false
    }
}
