package task

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import com.jallarel.app.view.order.TrackingView
import images.saveBitmapToFile

/**
 * Work that a screen starts with execute(), by mode: 1 shares a screenshot of the tracking page
 * ([TrackingView]'s web view) as an image, through the share sheet.
 */
class MultiModeTask(private val target: Any, private val mode: Int) {

    fun execute() {
        val trackingView = target as TrackingView
        val page = trackingView._binding.webView
        val screenshot = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
        page.draw(Canvas(screenshot))
        val saved = trackingView.requireContext().saveBitmapToFile("tracking_$mode", screenshot)
        val share = Intent(Intent.ACTION_SEND).setType("image/jpeg")
            .putExtra(Intent.EXTRA_STREAM, saved.uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        trackingView.startActivity(Intent.createChooser(share, "Share tracking"))
    }
}
