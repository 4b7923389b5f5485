/*
 * Looks up the three image views of a group card by id, in a fixed order, and wraps them with
 * their root view; bind stops at the first view it cannot find.
 */
package images

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.jallarel.app.R

/** The three catalog pictures of a group card: a large one and two small ones beside it. */
class CatalogImagesBinding(
    private val rootView: View,
    val images: ImageView,
    val ivTop: ImageView,
    val ivBottom: ImageView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): CatalogImagesBinding {
            // id is reassigned before each lookup, so on failure it still holds the id of the view
            // that was missing.
            var id = R.id.images
            val images = ViewBindings.findChildViewById<ImageView>(rootView, id)
            if (images != null) {
                id = R.id.ivTop
                val ivTop = ViewBindings.findChildViewById<ImageView>(rootView, id)
                if (ivTop != null) {
                    id = R.id.ivBottom
                    val ivBottom = ViewBindings.findChildViewById<ImageView>(rootView, id)
                    if (ivBottom != null) return CatalogImagesBinding(rootView, images, ivTop, ivBottom)
                }
            }
            // Reached only when a lookup returned null; a missing ivBottom, for example, puts
            // ivBottom's resource name in the message.
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
