package app.facebook.share

import com.jallarel.app.model.source.local.entity.catalog.share.fbgraph.Data

/** Told which of the user's Facebook pages or groups was picked from the list, to post to it. */
interface GraphGroupListener {
    fun onGroupSelected(data: Data)
}
