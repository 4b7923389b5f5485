package app.tasks2

import com.facebook.AccessToken
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import java.util.Date

/* The names under which TaskDispatcher's kinds read the catalog page, the token and the uploader. */

/** The latest date an access token may carry. */
val AccessToken.Companion.z: Date get() = Date(Long.MAX_VALUE)

/** Uploads [context]'s events as [attempt], with nothing to run afterwards. */
fun Uploader.upload(context: TransportContext, attempt: Int) = upload(context, attempt) {}
