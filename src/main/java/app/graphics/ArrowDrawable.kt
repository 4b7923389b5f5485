package app.graphics

import android.content.Context
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable

/**
 * The toolbar's drawer icon: three bars that turn into an arrow as progress goes from 0 to 1,
 * mirrored while the drawer is open.
 */
class ArrowDrawable(context: Context) : DrawerArrowDrawable(context) {
    @set:JvmName("updateVerticalMirror")
    var verticalMirror = false
        set(value) {
            field = value
            setVerticalMirror(value)
        }
}
