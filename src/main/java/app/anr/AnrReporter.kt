/*
 * Sends a report when ActivityManager lists this process as not responding. reportAnr walks the
 * error-state list and keeps entries with the not-responding condition and this process's uid. For
 * those it turns the main thread's stack frames into a JSON array of strings and sends it only if
 * it differs from lastTrace. CrashGuard gates the whole call and receives any throwable raised
 * inside it.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import app.binding.parts.ReportUtils
import app.safety.CrashGuard
import app.tasks.LruCache
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import org.json.JSONArray
import reporting.BundleUtils

object AnrReporter {
    /**
     * Each error entry is matched against this value, so entries of other processes are skipped.
     */
    val uid = Process.myUid()
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    var lastTrace = ""
    val cache = LruCache(16)

    fun reportAnr(am: ActivityManager) {
        if (CrashGuard.isCrashed(AnrReporter::class.java)) return

        try {
            val processesInErrorState = am.processesInErrorState
            if (processesInErrorState != null) {
                for (processErrorState in processesInErrorState) {
                    // 2 == ProcessErrorStateInfo.NOT_RESPONDING
                    if (processErrorState.condition == 2 && processErrorState.uid == this.uid) {
                        val mainThread = Looper.getMainLooper().thread
                        val elements = mainThread.stackTrace
                        val stackTraceString = JSONArray().also { array ->
                            elements.forEach { array.put(it.toString()) }
                        }.toString()
                        if (stackTraceString != this.lastTrace && ReportUtils.isMainThread(mainThread)) {
                            // lastTrace is updated before send, so a stack whose send throws is
                            // not sent again on the next call.
                            this.lastTrace = stackTraceString
                            BundleUtils.buildReport(processErrorState.shortMsg, stackTraceString).send()
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            CrashGuard.reportCrash(AnrReporter::class.java, e)
        }
    }
}
