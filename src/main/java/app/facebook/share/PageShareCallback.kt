package app.facebook.share

import navigation.NavControllerHelper

import com.facebook.LoggingBehavior
import com.jallarel.app.model.source.local.entity.catalog.share.fbgraph.FbPageList
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.catalog.shareBottomSheets.FacebookPagesShare
import com.jallarel.app.view.group.catalog.shareBottomSheets.FacebookShareBottomSheet
import org.json.JSONException

/**
 * Graph request callback; [kind] selects what is done with the response and [target].
 */
class PageShareCallback(val target: Any?, val kind: Int) : M2.p_2 {
  override fun onCompleted(response: M2.v_2) {
    when (kind) {
      0 -> {
        val shareFragment = target as FacebookPagesShare
        ViewUtils.makeToast(shareFragment.requireActivity(), "Catalog Shared on Facebook Page").run { show() }
        shareFragment.dismiss()
      }

      1 -> {
        with(target as FacebookShareBottomSheet) {
          val jsonObject = response.d
          // An error or an empty body is reported to the user as having no pages.
          if (response.c == null && jsonObject != null) {
            facebookShareViewModel.isLoading.postValue(false)
            val pageList = moshi
              .a(FbPageList::class.java)
              .fromJson(jsonObject.toString())
            ViewUtils.navigate(
              NavControllerHelper.findNavController(this),
              FacebookPagesShareDirections(args.catalog, args.group, pageList, args.position),
            )
          } else {
            ViewUtils.makeToast(requireContext(), "You don't have any facebook page. Please create one via facebook App").show()
          }
        }
      }

      2 -> {
        target as E.d_2
        response.d?.let { jsonObject ->
          target.c = jsonObject.optString("access_token")
          // optInt gives 0 for a missing or non-numeric key.
          target.a = jsonObject.optInt("expires_at")
          target.b = jsonObject.optInt("expires_in")
          target.d = jsonObject.optLong("data_access_expiration_time")
          // The null fallback leaves graph_domain null when absent, while a missing access_token
          // becomes an empty string.
          target.e = jsonObject.optString("graph_domain", null)
        }
      }

      3 -> {
        val debug = response.b?.optJSONObject("__debug__")
        val array = debug?.optJSONArray("messages")
        if (null != array) {
          for (i in 0 until array.length()) {
            val message = array.optJSONObject(i)
            var debug1 = message?.optString("message")
            val type = message?.optString("type")
            val link = message?.optString("link")
            // Only a null entry gives null here, because optString returns an empty string for a
            // missing key.
            if (debug1 == null || type == null) {
              continue
            }
            // Any type other than "warning" is logged at info level.
            val behavior = when (type) {
              "warning" -> LoggingBehavior.GRAPH_API_DEBUG_WARNING
              else -> LoggingBehavior.GRAPH_API_DEBUG_INFO
            }
            if (!d3.X_2.F(link)) {
              debug1 = "$debug1 Link: $link"
            }
            d3.N_2.c.m(behavior, "s", debug1)
          }
        }
        (target as M2.p_2?)?.onCompleted(response)
      }

      4 -> try {
        target as f3.b_2
        // getBoolean throws JSONException when "success" is absent or not a boolean; that is
        // caught, so nothing is done.
        if (response.c == null && true == response.d?.getBoolean("success")) {
          w1.f_2.f(target.a)
        }
      } catch (_: JSONException) {
      }

      else -> try {
        target as ArrayList<j3.a_2>
        if (response.c == null && true == response.d?.getBoolean("success")) {
          for (validReport in target) {
            w1.f_2.f(validReport.a)
          }
        }
      } catch (_: JSONException) {
      }
    }
  }
}
