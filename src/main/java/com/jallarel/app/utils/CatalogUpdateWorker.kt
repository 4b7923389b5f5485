package com.jallarel.app.utils

import android.content.Context
import androidx.annotation.Keep
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.callbacks.CatalogUpdateCallback
import com.jallarel.app.model.repository.CatalogRepository
import com.squareup.moshi.Moshi
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * The work that ResellMeApp schedules: sends the catalog likes and shares that Room still holds
 * as unsynced through BatchUpdateServlet. CatalogRepository marks them synced when the server
 * accepts them; a failed call leaves them for the next run.
 */
@Keep
class CatalogUpdateWorker(
    context: Context,
    workerParameters: WorkerParameters
) : Worker(context, workerParameters) {

    @Inject
    lateinit var catalogRepository: CatalogRepository
    @Inject
    lateinit var moshi: Moshi

    init {
        (context.applicationContext as HasAndroidInjector).androidInjector().inject(this)
    }

    override fun doWork(): Result {
        // Kind 8 is the worker's: outside 0..7, so CatalogUpdateCallback logs the outcome.
        catalogRepository.getNotSyncedData().blockingSubscribe(CatalogUpdateCallback(moshi, 8))
        return Result.success()
    }
}
