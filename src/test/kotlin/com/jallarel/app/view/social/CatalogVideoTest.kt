/*
 * Opens the Discover tab and taps the first tile of its catalog-videos row. It follows the tap
 * into the endless video feed and checks the feed's single row, its texts and the media URI given
 * to its player. It then fires the player listener's end-of-playback callback by hand and checks
 * the analytics line that appears in the log under the MainActivity tag.
 */
package com.jallarel.app.view.social

import androidx.recyclerview.widget.RecyclerView
import app.feed.CatalogVideoPlayerListener
import app.feed.VideoFeedAdapter
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.view.MainActivityTest
import com.jallarel.app.view.group.tabRows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Job 6: the Discover tab's catalog videos open the video feed, which plays the store's catalog video. */
@RunWith(RobolectricTestRunner::class)
class CatalogVideoTest : MainActivityTest() {
    @Test
    fun aVideoOpenedFromDiscoverPlaysTheCatalogsVideo() {
        login("9100000003", gotStarted = true)
        val activity = launch()
        assertTrue(tabRows(activity, R.id.searchFragment, R.id.searchRv).contains("Catalog videos"))
        val list = activity.findViewById<RecyclerView>(R.id.searchRv)
        // first throws when no attached child of the list shows that heading, so a missing row
        // fails here.
        val videos = (0 until list.childCount).map { list.getChildAt(it) }.first { textsShown(it).contains("Catalog videos") }
        videos.findViewById<RecyclerView>(R.id.catalogs_recycler).getChildAt(0).performClick() // the video's tile
        waitFor { activity.destination() == R.id.endlessVideoFeedFragment }
        assertEquals(R.id.endlessVideoFeedFragment, activity.destination())
        val feed = activity.findViewById<RecyclerView>(R.id.rvFeed)
        waitFor { feed.findViewHolderForAdapterPosition(0) != null }
        assertEquals(1, feed.adapter!!.itemCount) // the one catalog with a video
        val row = feed.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(textsShown(row).toString(), textsShown(row).containsAll(listOf("Block-print kurtis", "Jaipur Kurti Point")))
        val player = row.findViewById<PlayerView>(R.id.video_view).player!!
        // The expected URI is built from the stub backend's baseUrl at run time, not from a fixed
        // host.
        assertEquals(backend.baseUrl() + "video/jk42.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())

        // Played to its end, the video is reported as finished.
        val adapter = feed.adapter as VideoFeedAdapter
        // A new listener on the row's player and first adapter item is handed STATE_ENDED
        // directly. ExoPlayer sends that state when playback reaches its end, so no media has to
        // play.
        CatalogVideoPlayerListener(player as ExoPlayer, adapter, adapter.data[0] as NewGroup).onPlaybackStateChanged(Player.STATE_ENDED)
        // ShadowLog keeps the Log calls; last picks the newest VIDEOFEED line and throws if none
        // was logged.
        val tracked = ShadowLog.getLogsForTag("MainActivity").map { it.msg }.last { it.startsWith("track VIDEOFEED/") }
        assertTrue(tracked, tracked.startsWith("track VIDEOFEED/FINISHED "))
    }
}
