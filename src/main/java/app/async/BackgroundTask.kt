/*
 * Performs one kind of work picked by the integer type and casts the payload to whatever that
 * branch needs, so a mismatched pair throws ClassCastException. Type 1 runs a loader, 3 runs a
 * Runnable, 4 returns the payload, 0 wraps it in an adapter, 2 snapshots a weakly held View to
 * Base64 text, and any other value compacts a DiskCache.
 */
package app.async

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Binder
import android.util.Base64
import android.view.View
import app.listeners.SuccessListener
import app.loader.LoaderTask
import diskcache.DiskCache
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

/**
 * `type` selects which work [call] does with `payload`.
 */
class BackgroundTask(
    private val payload: Any?,
    private val type: Int,
) : Callable<Any?>, SuccessListener {

    /**
     * Holding the view weakly lets it be collected before call runs; the snapshot branch then
     * returns an empty string.
     */
    constructor(view: View) : this(WeakReference<View>(view), 2)

    override fun apply(result: Any?): Any? = payload

    @Throws(IOException::class)
    override fun call(): Any? {
        when (type) {
            1 -> {
                val task = payload as LoaderTask
                task.started.set(true)
                var result: Any? = null
                try {
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND)
                    result = task.loader.onLoadInBackground()
                    Binder.flushPendingCommands()
                    return result
                } catch (e: Throwable) {
                    task.failed.set(true)
                    throw e
                } finally {
                    // Runs on both success and failure, so the task receives null when the loader
                    // threw.
                    task.deliverResult(result)
                }
            }
            3 -> {
                (payload as Runnable).run()
                return null
            }
            4 -> return payload
            else -> {}
        }

        if (type == 0) {
            return CollectionSizeAdapter(payload as CodelessManager)
        }

        if (type != 2) {
            // Reached by every type outside 0 to 4, not by just one value.
            return syncCompact(payload as DiskCache)
        }

        var encoded = ""
        val willUpdateCallback = (payload as WeakReference<*>).get() as View?
        if (willUpdateCallback != null &&
            willUpdateCallback.width != 0 &&
            willUpdateCallback.height != 0
        ) {
            // RGB_565 stores two bytes per pixel with no alpha, halving memory against ARGB_8888.
            val bitmap = Bitmap.createBitmap(
                willUpdateCallback.width,
                willUpdateCallback.height,
                Bitmap.Config.RGB_565,
            )
            willUpdateCallback.draw(Canvas(bitmap))
            val outputStream = ByteArrayOutputStream()
            // Quality 10 of 100 trades detail for a small byte count.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 10, outputStream)
            encoded = Base64.encodeToString(outputStream.toByteArray(), 2) // NO_WRAP
        }
        return encoded
    }

    private fun syncCompact(diskLruList: DiskCache): Any? {
        synchronized(diskLruList) {
            // Holding the cache's monitor serializes compaction with other code locking the same
            // object; without a journal it does nothing.
            if (diskLruList.journal == null) return null
            diskLruList.trimToSize()
            if (diskLruList.journalRebuildRequired()) {
                diskLruList.rebuildJournal()
                diskLruList.redundantOpCount = 0
            }
        }
        return null
    }
}
