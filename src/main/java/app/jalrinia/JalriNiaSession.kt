/*
 * Keeps process-wide session state in a companion object: the current credentials, a request
 * counter, the HTTP statuses treated as success (200, 202) or retryable (503, 504, 429), and a
 * list of transformed events. configure must run before transformedEvents is read, because that
 * lateinit list exists only once configure assigns it. Each call replaces both the credentials and
 * the list, discarding any earlier events.
 */
package app.jalrinia

import com.facebook.LoggingBehavior
import com.facebook.internal.Logger
import javax.net.ssl.HttpsURLConnection

internal abstract class JalriNiaSession {

    companion object {
        var credentials: JalriNiaCredentials? = null
        var requestCount: Int = 0

        // Status Codes for success and retry
        val SUCCESS_CODES: HashSet<Int> = hashSetOf(
                *arrayOf(
                        HttpsURLConnection.HTTP_OK,
                        HttpsURLConnection.HTTP_ACCEPTED
                ))

        /**
         * 504 is gateway timeout and 429 is too many requests, alongside 503 service unavailable.
         */
        val RETRY_CODES: HashSet<Int> = hashSetOf(
                *arrayOf(
                        HttpsURLConnection.HTTP_UNAVAILABLE, 504, 429
                ))

        lateinit var transformedEvents: MutableList<Any>

        // Setup function for adding DatasetID and Url
        fun configure(datasetID: String, url: String, accessKey: String) {
            // The access key itself is not written to the log.
            Logger.Companion.log(
                    LoggingBehavior.APP_EVENTS,
                    "CAPITransformerWebRequests",
                    " \n\nJalrinia Configured: \n================\n" +
                            "datasetID: %s\nurl: %s\naccessKey: %s\n\n",
                    datasetID,
                    url,
                    "****"
            )
            credentials = JalriNiaCredentials(datasetID = datasetID, jalriNiaURL = url, accessKey = accessKey)
            transformedEvents = ArrayList()
        }
    }

}
