/*
 * Holds one row's status text view, looked up once from the row view at construction.
 */
package app.group.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.AppResources

class StatusViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val status: TextView = view.findViewById(AppResources.ViewIds.status)
}
