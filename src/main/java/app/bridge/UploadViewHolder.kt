/*
 * View holder for a TrackingImageAdapter upload row that keeps its owning adapter and the upload
 * button found once at construction.
 */
package app.bridge

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.res.AppResources

class UploadViewHolder(
    val owner: TrackingImageAdapter,
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {
    val uploadButton: ConstraintLayout = itemView.findViewById(AppResources.ViewIds.upload_button)
}
