/*
 * Deletes the files of a batch of reports once the server response has no error and a success flag
 * of true. A response without a JSON body is skipped, and a JSONException from reading the flag is
 * swallowed, so the files stay on disk. Only kind 0 checks CrashGuard first and hands other
 * throwables to it, keyed on ReportGroup; other kinds let them propagate.
 */
package app.anr

import app.binding.parts.ReportUtils
import app.safety.CrashGuard
import graph.GraphResponse
import graph.ResponseListener
import org.json.JSONException
import reports.ReportItem

class ReportSender(
    val kind: Int,
    val reports: List<ReportItem>
) : ResponseListener {
    override fun onCompleted(response: GraphResponse) {
        when (kind) {
            0 -> {
                if (CrashGuard.isCrashed(ReportGroup::class.java)) return
                try {
                    try {
                        // getBoolean throws JSONException when "success" is missing or not a
                        // boolean; if a deleteReport call throws, later files in the list are not
                        // reached.
                        if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
                            val list = reports

                            var index = 0L
                            while (index < list.size) {
                                val instance = list[index.toInt()]
                                ReportUtils.deleteReport(instance.file)
                                index++
                            }
                        }
                    } catch (ignored: JSONException) {
                    }
                } catch (e: Throwable) {
                    CrashGuard.reportCrash(ReportGroup::class.java, e)
                }
            }
            else -> {
                try {
                    if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
                        for (reportFile in reports) {
                            ReportUtils.deleteReport(reportFile.file)
                        }
                    }
                } catch (ignored: JSONException) {
                }
            }
        }
    }
}
