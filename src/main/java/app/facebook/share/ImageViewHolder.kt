/*
 * Caches the AppCompatImageView with id R.id.image from one row view so that
 * MarketingCreditsAdapter can bind images to it without repeated lookups.
 */
package app.facebook.share

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.group.ui.MarketingCreditsAdapter
import app.res.R

internal class ImageViewHolder(private val owner:MarketingCreditsAdapter, view:View): RecyclerView.ViewHolder(view){
    val imageView:AppCompatImageView = view.findViewById(R.id.image)
}
