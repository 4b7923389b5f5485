package app.facebook.share

import android.util.Log
import com.facebook.GraphRequest
import com.facebook.GraphResponse

/**
 * Answer to the Graph request that creates a Facebook page (POST /me/accounts, from the page-create
 * sheet's button): a refused request is logged; [kind] 0 is the only one the app makes.
 */
class FacebookPageCallback(val kind: Int) : GraphRequest.Callback {
  override fun onCompleted(response: GraphResponse) {
    response.error?.let { Log.e("FacebookPageCallback", it.errorMessage ?: it.toString()) }
  }
}
