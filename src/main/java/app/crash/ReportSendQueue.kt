package app.crash

import app.crash.report.CrashReport
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.atomic.AtomicInteger

/**
 * Sends crash reports one at a time through [sender], spaced by [ratePerMinute] and backing off
 * by [backoffBase] to the power of [attemptExponent], the reports sent since the queue last ran
 * empty.
 */
class ReportSendQueue(
    val ratePerMinute: Double,
    val backoffBase: Double,
    private val sender: (CrashReport) -> Unit
) {
    class Stats {
        val pendingCount = AtomicInteger()
        val sentCount = AtomicInteger()
    }

    val stats = Stats()

    fun sendReport(report: CrashReport, tcs: TaskCompletionSource<Void>?) {
        try {
            sender(report)
            stats.sentCount.incrementAndGet()
            tcs?.trySetResult(null)
        } catch (e: Exception) {
            tcs?.trySetException(e)
        }
    }

    fun attemptExponent(): Int = stats.sentCount.get()
}
