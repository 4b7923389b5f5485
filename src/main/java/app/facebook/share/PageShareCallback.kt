/*
 * Routes a Graph API response to one of six handlers chosen by the integer kind, each expecting a
 * different type of target. Kind 0 confirms a page share and closes the sheet, kind 1 turns a
 * page-list response into navigation, and kind 2 copies refreshed token fields into a
 * RefreshResult. Kind 3 logs Graph debug messages and then forwards the response to a wrapped
 * callback. Kind 4 and any other kind clear instrumentation data or error reports once the server
 * reports success. A target whose type does not match its kind makes the cast throw
 * ClassCastException.
 */
package app.facebook.share

import navigation.NavControllerHelper

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.LoggingBehavior
import com.facebook.internal.Logger
import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.jallarel.app.model.source.local.entity.catalog.share.fbgraph.FbPageList
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.catalog.shareBottomSheets.FacebookPagesShare
import com.jallarel.app.view.group.catalog.shareBottomSheets.FacebookShareBottomSheet
import org.json.JSONException

/**
 * Graph request callback; [kind] selects what is done with the response and [target].
 */
class PageShareCallback(val target: Any?, val kind: Int) : GraphRequest.Callback {
  override fun onCompleted(response: GraphResponse) {
    when (kind) {
      0 -> {
        // This handler reads nothing from the response, so it shows the toast and dismisses even
        // when the response carries an error.
        val shareFragment = target as FacebookPagesShare
        ViewUtils.makeToast(shareFragment.requireActivity(), "Catalog Shared on Facebook Page")
        shareFragment.dismiss()
      }

      1 -> {
        with(target as FacebookShareBottomSheet) {
          val jsonObject = response.jsonObject
          // The loading flag is cleared on both branches, so the spinner stops whether or not
          // pages were returned.
          if (response.error == null && jsonObject != null) {
            facebookShareViewModel.isLoading.postValue(false)
            // fromJson may yield null, and that null is passed on as the page list.
            val pageList = moshi
              .adapter(FbPageList::class.java)
              .fromJson(jsonObject.toString())
            ViewUtils.navigate(
              NavControllerHelper.findNavController(this),
              ActionOpenFacebookPageList(args.catalog, args.group, pageList, args.position),
            )
          } else {
            facebookShareViewModel.isLoading.postValue(false)
            ViewUtils.makeToast(requireContext(), "You don't have any facebook page. Please create one via facebook App")
          }
        }
      }

      2 -> {
        // The bare cast fails early for a wrong target and smart-casts target for the assignments
        // below.
        target as RefreshResult
        // A null jsonObject leaves every RefreshResult field at its previous value.
        response.jsonObject?.let { jsonObject ->
          target.accessToken = jsonObject.optString("access_token")
          // optInt yields 0 for a missing or non-numeric key, so expiresAt and expiresIn are 0
          // when absent.
          target.expiresAt = jsonObject.optInt("expires_at")
          target.expiresIn = jsonObject.optInt("expires_in")
          // optLong yields 0 for a missing key, so this field becomes non-null even when the
          // response omits it.
          target.dataAccessExpirationTime = jsonObject.optLong("data_access_expiration_time")
          // Passing null as the fallback keeps graphDomain null, not an empty string, when the key
          // is absent.
          target.graphDomain = jsonObject.optString("graph_domain", null)
        }
      }

      3 -> {
        // A response without __debug__ or messages skips the loop but is still forwarded below.
        val debug = response.jsonObject?.optJSONObject("__debug__")
        val array = debug?.optJSONArray("messages")
        if (null != array) {
          for (i in 0 until array.length()) {
            val message = array.optJSONObject(i)
            var debug1 = message?.optString("message")
            val type = message?.optString("type")
            val link = message?.optString("link")
            // optString returns an empty string for a missing key, so this only skips entries
            // where message itself is null.
            if (debug1 == null || type == null) {
              continue
            }
            // Any type other than "warning", including an empty one, is logged at info level.
            val behavior = when (type) {
              "warning" -> LoggingBehavior.GRAPH_API_DEBUG_WARNING
              else -> LoggingBehavior.GRAPH_API_DEBUG_INFO
            }
            // For example, message "Deprecated" with link "L" is logged as "Deprecated Link: L".
            if (!Utility.isNullOrEmpty(link)) {
              debug1 = "$debug1 Link: $link"
            }
            Logger.log(behavior, "s", debug1)
          }
        }
        (target as GraphRequest.Callback?)?.onCompleted(response)
      }

      // getBoolean throws JSONException when "success" is missing or not boolean; the catch
      // ignores it, so the data is kept. Comparing with true also covers a null jsonObject.
      4 -> try {
        target as InstrumentData
        if (response.error == null && true == response.jsonObject?.getBoolean("success")) {
          target.clear()
        }
      } catch (_: JSONException) {
      }

      else -> try {
        // The element type is unchecked at runtime, so a list of another type fails only when an
        // element is used in the loop.
        target as ArrayList<ErrorReportData>
        if (response.error == null && true == response.jsonObject?.getBoolean("success")) {
          for (validReport in target) {
            validReport.clear()
          }
        }
      } catch (_: JSONException) {
      }
    }
  }
}

/** The fields of a refreshed access token that kind 2 reads from the Graph response. */
class RefreshResult(
  var accessToken: String? = null,
  var expiresAt: Int = 0,
  var expiresIn: Int = 0,
  var dataAccessExpirationTime: Long? = null,
  var graphDomain: String? = null,
)
