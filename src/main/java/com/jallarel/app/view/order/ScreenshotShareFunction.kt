/*
 * Handles a permission result for the tracking screen. If it is granted, it starts a MultiModeTask
 * with the fragment; otherwise it shows a short toast asking for storage permission.
 */
package com.jallarel.app.view.order

import android.widget.Toast
import task.MultiModeTask

internal class ScreenshotShareFunction(private val trackingView: TrackingView) : (Boolean?) -> Any {
    override fun invoke(granted: Boolean?): Any {
        if (granted!!) {
            MultiModeTask(trackingView, 1).execute()
        } else {
            Toast.makeText(
                trackingView.context,
                "Unable to share tracking screenshot, kindly allow permission to save file to external storage",
                Toast.LENGTH_SHORT
            ).show()
        }
        return Unit
    }
}
