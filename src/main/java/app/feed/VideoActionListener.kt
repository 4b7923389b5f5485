/*
 * Click handler for a video feed row that sends a tracking event and then navigates, carrying the
 * row's group and catalog. It reaches the hosting fragment through the adapter's listener for its
 * activity, nav controller and nav arguments. The order path passes the catalog id and the
 * fragment's event, section and search values forward, and the share path passes a converted group
 * and catalog.
 */
package app.feed

import android.view.View
import androidx.navigation.fragment.findNavController
import app.util.text.CommonHelpers
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.collections.catalogsToCatalog
import com.jallarel.app.model.source.local.entity.myGroupToGroup
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils

// Index 0 opens the order screen, any other index the share screen.
class VideoActionListener(
    val group: VideoFeedAdapter,
    val likeCount: NewGroup,
    val index: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (index == 0) {
            // Fails if the fragment's activity is not a MainActivity or is null.
            val activity = group.listener.activity as MainActivity
            // A null catalog id is sent as the text "null", since toString on a null value yields
            // that.
            activity.sendTrackingEvent(
                "VIDEOFEED",
                "ORDER",
                likeCount.catalog?.catalogId.toString(),
                likeCount.groupId.toString()
            )
            val navController = group.listener.findNavController()
            // catalog!! throws when the catalog is null, after the tracking event has already been
            // sent.
            val videoOrderBundle = ActionToCatalogDetails(
                myGroupToGroup(likeCount),
                likeCount.catalog!!.catalogId,
                0,
                CommonHelpers.concatTwo(group.listener.navArgs.eventName.toString(), "_video"),
                group.listener.navArgs.sectionName,
                group.listener.navArgs.searchText
            )
            ViewUtils.navigate(navController, videoOrderBundle)
        } else {
            val activity = group.listener.activity as MainActivity
            activity.sendTrackingEvent(
                "VIDEOFEED",
                "SHARE",
                likeCount.catalog?.catalogId.toString(),
                likeCount.groupId.toString()
            )
            val navController = group.listener.findNavController()
            val catalog = catalogsToCatalog(likeCount)
            val videoShareBundle = HomeToShareAllBottomSheetAction(0, myGroupToGroup(likeCount), catalog)
            ViewUtils.navigate(navController, videoShareBundle)
        }
    }
}
