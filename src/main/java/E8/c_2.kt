package E8

import android.widget.TextView
import androidx.databinding.adapters.TextViewBindingAdapter
import kotlin.math.roundToInt

/** Helpers that the screens and generated bindings call under a short name. */
object c_2 {
    /** A price or percentage rounded to the nearest whole number, as kotlin.math.roundToInt does. */
    @JvmStatic
    fun m(value: Double): Int = value.roundToInt()

    @JvmStatic
    fun m(value: Float): Int = value.roundToInt()

    /** The bindings' text setter: TextViewBindingAdapter.setText, which skips an unchanged text. */
    @JvmStatic
    fun n(view: TextView, text: CharSequence?) = TextViewBindingAdapter.setText(view, text)
}
