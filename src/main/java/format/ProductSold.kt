package format

import android.widget.TextView
import com.jallarel.app.view.formatCount

/**
 * Shows this count, shortened as the app shortens counts, followed by its label: 70000 with
 * "+ Happy Resellers" reads "70.0K+ Happy Resellers".
 */
fun Int.asProductSold(label: String, textView: TextView) {
    textView.text = formatCount() + label
}
