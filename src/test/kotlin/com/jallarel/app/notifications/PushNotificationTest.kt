/*
 * Feeds push messages straight into ResellMeFirebaseMessagingService and follows them to the
 * screen, using MainActivityTest's shared backend, login and waiting helpers. A type 45 message
 * must post a notification with its title and subtitle and report delivery to the backend. Its tap
 * intent must open MainActivity on the social feed and report a click. For a type 40 message about
 * group 11, the test first installs a WorkManager instance and an online network, then waits for
 * the notification to appear. Its tap must open that group's page.
 */
package com.jallarel.app.notifications

import android.app.Notification
import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.firebase.messaging.RemoteMessage
import com.jallarel.app.R
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.MainActivityTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.net.URL

/** Job 45: a push message of a kind posts its notification, whose tap opens MainActivity on that kind's screen. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest : MainActivityTest() {
    /**
     * Reads the user details reply as raw text and slices out lastNotificationAction, from after
     * the key up to the next comma, or empty if the key is missing. A field written as
     * "lastNotificationAction":"A:0", therefore yields "A:0" with its quotes.
     */
    private fun lastAction(userId: Int) =
        URL(backend.baseUrl() + "UserEngine/UserDetailsServlet?userId=$userId").readText()
            .substringAfter("\"lastNotificationAction\":", "").substringBefore(",")

    @Test
    fun aSocialUpdatePostsItsNotificationAndItsTapOpensTheSocialFeed() {
        val userId = login("9100000003", gotStarted = true)
        // Robolectric builds and creates the service, so it has a context like a real one.
        val service = Robolectric.buildService(ResellMeFirebaseMessagingService::class.java).create().get()
        // The message carries only a data payload; the Builder needs a destination address.
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com")
            .setData(mapOf("type" to "45", "title" to "New from your brands", "subtitle" to "Asha Sarees posted new catalogs")).build())

        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // single() fails unless exactly one notification was posted.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("New from your brands", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Asha Sarees posted new catalogs", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The delivery report reaches the backend asynchronously, so the test polls for up to ten
        // seconds before asserting.
        waitFor { lastAction(userId).endsWith(":0\"") }
        assertTrue(lastAction(userId), lastAction(userId).endsWith(":0\"")) // delivered

        // The shadowed PendingIntent keeps the intents it was created with; the last one is what a
        // tap would fire.
        val tap = shadowOf(posted.contentIntent).savedIntents.last()
        val activity = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        // A click report is expected to end in :2, where delivery ended in :0.
        waitFor { activity.destination() == R.id.socialFragment && lastAction(userId).endsWith(":2\"") }
        assertEquals(R.id.socialFragment, activity.destination())
        assertTrue(lastAction(userId), lastAction(userId).endsWith(":2\"")) // clicked
    }

    @Test
    fun aGroupsCatalogPostIsFetchedByItsWorkerAndItsTapOpensTheGroup() {
        login("9100000003", gotStarted = true)
        val app = RuntimeEnvironment.getApplication()
        // The cast fails unless the application under test implements Configuration.Provider.
        val config = (app as Configuration.Provider).workManagerConfiguration
        // an earlier test's app may have started WorkManager in this sandbox: this app's own instance stands in for it
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor)))
        val connectivity = app.getSystemService(ConnectivityManager::class.java) // online, as the worker's constraint asks
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // The capabilities are attached to the active network, so the worker's connectivity
        // constraint can be met.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val service = Robolectric.buildService(ResellMeFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com")
            .setData(mapOf("type" to "40", "groupId" to "11", "title" to "New catalog", "subtitle" to "Banarasi silk sarees")).build())

        val manager = app.getSystemService(NotificationManager::class.java)
        // The notification appears only after the worker has run, so wait for it before taking the
        // single one.
        waitFor { shadowOf(manager).allNotifications.isNotEmpty() }
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("New catalog", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())

        val tap = shadowOf(posted.contentIntent).savedIntents.last()
        val activity = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        // The group page counts as loaded once the expected shop name is among the shown texts.
        waitFor { activity.destination() == R.id.groupFragment && textsShown(activity.window.decorView).any { "Asha Sarees" in it } }
        assertEquals(R.id.groupFragment, activity.destination())
        assertTrue(textsShown(activity.window.decorView).toString(), textsShown(activity.window.decorView).any { "Asha Sarees" in it })
    }
}
