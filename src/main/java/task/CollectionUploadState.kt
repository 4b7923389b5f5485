/*
 * Runs one of two jobs off the main thread and finishes it in the AsyncTask callbacks. Each branch
 * casts obj, so obj must be a JobIntentService when TYPE is TYPE_UPLOAD_LOG_FILE and a
 * TrackingView otherwise. For the service, doInBackground returns null, and both onPostExecute and
 * onCancelled call its e(). For the tracking screen, the worker saves a bitmap of the web view and
 * returns its FileAndUri, or null on failure; onPostExecute shares the image or falls back to a
 * text summary of the order's tracking details.
 */
package task

import android.content.ComponentCallbacks
import android.graphics.Bitmap
import android.net.Uri
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import androidx.core.app.JobIntentService
import app.util.FragmentInjector
import com.jallarel.app.utils.FileAndUri
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.order.TrackingView
import java.util.concurrent.Callable
import java.util.concurrent.FutureTask

// TYPE_UPLOAD_LOG_FILE drains the JobIntentService's queued work items,
// any other type shares a capture of the TrackingView's web view.
class CollectionUploadState(private val obj: ComponentCallbacks, private val TYPE: Int) : AsyncTask<Void?, Void?, FileAndUri?>()
{
    override fun doInBackground(vararg voids: Void?): FileAndUri? {
        when (TYPE) {
            TYPE_UPLOAD_LOG_FILE -> {
                // Each round takes the next item from c when c is set. Otherwise it removes the
                // head of s while holding the monitor of s, so the size check and the removal
                // happen together.
                while (true) {
                    val trackingInfo =
                        if ((obj as JobIntentService).c != null) {
                            (obj as JobIntentService).c!!.a()
                        } else synchronized((obj as JobIntentService).s) {
                            if ((obj as JobIntentService).s!!.size > 0) {
                                (obj as JobIntentService).s!!.removeAt(0)
                            } else {
                                null
                            }
                        }
                    // The intent of each item taken is passed to d before that item's a() is
                    // called.
                    if (trackingInfo != null) {
                        (obj as JobIntentService).d(trackingInfo.intent);
                        trackingInfo.a()
                    } else {
                        // Bail when there is no work item left (means all work done).
                        return null
                    }
                }
            }
            else -> {
                var trackingLink: FileAndUri?
                try {

                    // The web view is captured on the main thread; this worker waits for the result.
                    val bitmap: Bitmap = FutureTask(Callable<Bitmap> {
                    ((obj as TrackingView)._binding
                        .u as WebView).isDrawingCacheEnabled = true
                    ((obj as TrackingView)._binding
                        .u as WebView).buildDrawingCache()
                    // Enabling, building, reading and disabling the drawing cache all run in the
                    // same main-thread task, so the cache is switched off again before the worker
                    // resumes.
                    val copy: Bitmap = Bitmap.createBitmap(
                        ((obj as TrackingView)._binding
                            .u as WebView).drawingCache
                    );
                    ((obj as TrackingView)._binding
                        .u as WebView).isDrawingCacheEnabled = false
                    copy
                    }).also { Handler(Looper.getMainLooper()).post(it) }.get()

                    trackingLink = FragmentInjector.saveToInternalStorage((obj as TrackingView).requireContext(), "", bitmap)
                }
                catch (e: InterruptedException) {
                    e.printStackTrace()
                    trackingLink = null
                } catch (e: Exception) {
                    e.printStackTrace()
                    trackingLink = null
                }
                return trackingLink
            }
        }

    }

    /**
     * Cancelling still calls the service's e(), just as finishing does; for the tracking type
     * nothing runs beyond the default.
     */
    override fun onCancelled(aVoid: FileAndUri?)
    {
        when (TYPE) {
            TYPE_UPLOAD_LOG_FILE -> (obj as JobIntentService).e()
            else -> super.onCancelled(aVoid)
        }
    }

    override fun onPostExecute(result: FileAndUri?)
    {
        when(TYPE) {
            TYPE_UPLOAD_LOG_FILE -> (obj as JobIntentService).e()
            else -> {
                // Uses the image only when saving produced a uri; a null result or a null uri
                // falls through to the text summary.
                if (result?.uri != null)
                {
                    ViewUtils.shareImages(
                        (obj as TrackingView).requireContext(),
                        ArrayList<Uri?>().also {
                            it.addAll(listOf(result.uri))
                        }
                    )
                }
                else
                {
                    // The text lists the tracking id and courier partner from the order argument,
                    // then the fallback URL of the link built from the order and the tracking
                    // options.
                    ViewUtils.shareText((obj as TrackingView).requireContext(),
                        StringBuilder()
                            .append("Your Tracking Details - \n")
                            .append("Tracking ID - ")
                            .append((obj as TrackingView).args.order.trackingInfo)
                            .append("\n")
                            .append("Tracking Partner - ")
                            .append((obj as TrackingView).args.order.courierPartner)
                            .append("\n")
                            .append("\n")
                            .append("Track your parcel @ ")
                            .append(ViewUtils.trackingLink((obj as TrackingView).args.order, (obj as TrackingView).args.trackingOptions).fallbackUrl).toString()
                    )
                }
            }
        }
    }

    companion object {
        const val TYPE_UPLOAD_LOG_FILE = 0
    }
}
