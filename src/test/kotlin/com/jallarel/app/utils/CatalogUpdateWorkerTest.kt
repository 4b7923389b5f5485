package com.jallarel.app.utils

import android.os.Looper
import android.view.View
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.jallarel.app.R
import com.jallarel.app.view.MainActivityTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

/** Job 46: a like waits in Room until the worker that ResellMeApp schedules sends it through BatchUpdateServlet and marks it synced. */
@RunWith(RobolectricTestRunner::class)
class CatalogUpdateWorkerTest : MainActivityTest() {
    @Test
    fun workerSendsTheUnsyncedLikeAndMarksItSynced() {
        val userId = login("9100000003", gotStarted = true)
        val app = RuntimeEnvironment.getApplication()
        val worker = Executors.newSingleThreadExecutor() // WorkManager keeps its own database off the main thread
        val config = Configuration.Builder().setExecutor(worker).setTaskExecutor(worker).build()
        // an earlier test's app may have started WorkManager in this sandbox: this app's own instance stands in for it
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(worker)))
        val before = api.getCatalogProductDetails(userId, 102).blockingFirst().data[0].numLikes

        launch().openGroupPage(userId, 11).rowOf("Cotton kurtis").findViewById<View>(R.id.like_btn_frame).performClick()
        waitFor { unsyncedLikes().isNotEmpty() }
        assertEquals(listOf(102), unsyncedLikes())

        // The request that ResellMeApp makes periodic, run once now.
        val manager = WorkManager.getInstance(app)
        val request = OneTimeWorkRequest.Builder(CatalogUpdateWorker::class.java).build()
        manager.enqueue(request)
        var state = manager.getWorkInfoById(request.id).get().state
        val deadline = System.currentTimeMillis() + 10_000
        while (!state.isFinished && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            state = manager.getWorkInfoById(request.id).get().state
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state)
        assertEquals(before + 1, api.getCatalogProductDetails(userId, 102).blockingFirst().data[0].numLikes)
        assertTrue(unsyncedLikes().isEmpty())
    }
}
