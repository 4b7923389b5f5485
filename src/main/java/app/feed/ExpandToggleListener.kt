/*
 * Click handler that switches the holder's title text between a 4-line and a 20-line cap, keeping
 * end ellipsizing in both states.
 */
package app.feed

import android.text.TextUtils
import android.view.View

// Both variants toggle the description between 4 and 20 lines.
class ExpandToggleListener(
    val binding: VideoViewHolder,
    val variant: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val textView = binding.binding.title
        // Only an exact cap of 4 expands; any other cap, including a layout default, collapses
        // back to 4.
        if (textView.getMaxLines() == 4) {
            textView.setMaxLines(20)
            textView.setEllipsize(TextUtils.TruncateAt.END)
        } else {
            textView.setMaxLines(4)
            textView.setEllipsize(TextUtils.TruncateAt.END)
        }
    }
}
