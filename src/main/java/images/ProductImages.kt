package images

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.core.content.FileProvider
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.collections.ProductImgWProductCode
import com.jallarel.app.utils.FileAndUri
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

/**
 * Draws the product code, upper-cased and outlined as ProductCodeView shows it, on the bottom-left
 * corner of a copy of the product image.
 */
fun wrapProductImage(bitmap: Bitmap, productCode: String, productId: Int): ProductImgWProductCode {
    val wrapped = bitmap.copy(Bitmap.Config.ARGB_8888, true)
    val canvas = Canvas(wrapped)
    val size = wrapped.width / 16f
    val outline = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK; textSize = size; style = Paint.Style.STROKE; strokeWidth = size / 8
    }
    val label = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; textSize = size }
    val code = productCode.uppercase(Locale.getDefault())
    canvas.drawText(code, size / 2, wrapped.height - size / 2, outline)
    canvas.drawText(code, size / 2, wrapped.height - size / 2, label)
    return ProductImgWProductCode(wrapped, productCode, productId)
}

/**
 * Saves the bitmap as "<name>.jpg" in the app-named folder of the external files dir, replacing
 * an earlier copy, and returns it with its FileProvider uri.
 */
fun Context.saveBitmapToFile(name: String, bitmap: Bitmap): FileAndUri {
    val dir = File(getExternalFilesDir(null), getString(R.string.app_name))
    if (!dir.exists() && !dir.mkdirs()) {
        return FileAndUri(null, null)
    }
    val file = File(dir, "$name.jpg")
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    return FileAndUri(file, FileProvider.getUriForFile(this, applicationContext.packageName + ".provider", file))
}
