package app.analytics

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Row holder of SharedMediaAdapter's mode 0 (rv_item_analytics_info), keeping its adapter. */
class PagerController(val adapter: SharedMediaAdapter, view: View) : RecyclerView.ViewHolder(view)
