package com.jallarel.app.utils

import android.app.Application
import android.os.Looper
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.jallarel.app.model.repository.CatalogRepository
import com.jallarel.app.model.repository.StubBackendTest
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

/** Until ResellMeApp builds: an application that injects the worker as the app component's injector does. */
class WorkerInjectingApp : Application(), HasAndroidInjector {
    lateinit var injector: AndroidInjector<Any>
    override fun androidInjector(): AndroidInjector<Any> = injector
}

/** Job 46: the scheduled worker sends the unsynced likes to BatchUpdateServlet and marks them synced. */
@RunWith(RobolectricTestRunner::class)
@Config(application = WorkerInjectingApp::class)
class CatalogUpdateWorkerTest : StubBackendTest() {
    @Test
    fun workerSendsTheUnsyncedLikeAndMarksItSynced() {
        login("9100000003")
        val dao = db.catalogActionsDao()
        val catalogs = CatalogRepository(moshi, api, prefs, app, dao)
        (app as WorkerInjectingApp).injector = AndroidInjector {
            (it as CatalogUpdateWorker).catalogRepository = catalogs
            it.moshi = moshi
        }
        val before = catalogs.getProductCatalogDetails(101).blockingFirst().data[0].numLikes
        catalogs.insertCatalogAction(ActionType.USER_GROUP_ACTIVITY_LIKE, 101, 11).blockingGet()

        val worker = Executors.newSingleThreadExecutor() // WorkManager keeps its own database off the main thread
        val config = Configuration.Builder().setExecutor(worker).setTaskExecutor(worker).build()
        // an earlier test's app may have started WorkManager in this sandbox: this app's own instance stands in for it
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(worker)))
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
        assertEquals(before + 1, catalogs.getProductCatalogDetails(101).blockingFirst().data[0].numLikes)
        assertTrue(dao.getCatActionsBySync(false).blockingGet().isEmpty())
    }
}
