package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/**
 * Loads a font resource; its callers give the font id first and the context second, under three
 * names.
 */
object FontHelper {
    @JvmStatic
    fun getFont(fontId: Int, context: Context): Typeface? = ResourcesCompat.getFont(context, fontId)

    @JvmStatic
    fun loadFont(fontId: Int, context: Context): Typeface? = ResourcesCompat.getFont(context, fontId)

    @JvmStatic
    fun getTypeface(fontId: Int, context: Context): Typeface? = ResourcesCompat.getFont(context, fontId)
}
