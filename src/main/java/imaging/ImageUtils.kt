package imaging

import android.content.Context
import android.graphics.Bitmap

/** Image steps of the share collage. */
object ImageUtils {

    /** Crops the bitmap to the centred square that fills one square cell of the collage. */
    fun transformBitmap(context: Context, bitmap: Bitmap): Bitmap {
        val side = minOf(bitmap.width, bitmap.height)
        return Bitmap.createBitmap(bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side)
    }
}
