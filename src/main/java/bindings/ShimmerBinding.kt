package bindings

import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout

/** The conversation list's loading placeholder: the shimmer and the title shown once loaded. */
class ShimmerBinding(
    val kind: Int,
    val shimmerLayout: ShimmerFrameLayout,
    val title: TextView
)
