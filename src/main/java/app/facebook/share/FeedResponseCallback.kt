package app.facebook.share

import android.util.Log
import com.facebook.GraphRequest
import com.facebook.GraphResponse

/** The answer to a page feed post; [kind] 0 is the post of a new page's uploaded photos, whose failure is logged. */
class FeedResponseCallback(val kind: Int) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        response.error?.let { Log.w("FeedResponseCallback", "page feed post $kind failed: ${it.errorMessage}") }
    }
}
