/*
 * View holder for a TrackingImageAdapter row that keeps its owning adapter and finds the image and
 * delete views once, when it is constructed.
 */
package app.bridge

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.res.AppResources

class ImageViewHolder(
    val owner: TrackingImageAdapter,
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {
    val image: AppCompatImageView = itemView.findViewById(AppResources.ViewIds.image)
    val deleteButton: ImageView = itemView.findViewById(AppResources.ViewIds.delete)
}
