/*
 * Caches the image view of one shared-image list item, found once at construction so binding can
 * load into it.
 */
package app.chat.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.jallarel.app.R

class SharedMediaImageViewHolder

internal constructor(view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView

    init {
        imageView = view.findViewById<ImageView>(R.id.imageView)
    }
}
