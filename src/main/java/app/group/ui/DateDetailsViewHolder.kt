/*
 * Holds the date and details text views of one MarketingCreditsAdapter row, looked up once when
 * the holder is built.
 */
package app.group.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.AppResources

class DateDetailsViewHolder(
    private val owner: MarketingCreditsAdapter,
    view: View
) : RecyclerView.ViewHolder(view) {
    val date: TextView = view.findViewById(AppResources.ViewIds.date)
    val details: TextView = view.findViewById(AppResources.ViewIds.details)
}
