package app.facebook.share

import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.HttpMethod
import com.jallarel.app.model.source.local.entity.catalog.share.fbgraph.Data
import com.jallarel.app.model.source.local.entity.catalog.share.fbgraph.ImageUploadResponse
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.catalog.shareBottomSheets.FacebookPageCreate
import com.jallarel.app.view.group.catalog.shareBottomSheets.FacebookPagesShare

/**
 * Handles the upload response of one product image; once every image is uploaded,
 * [kind] 0 posts them to the page feed and any other kind hands the page to the share sheet.
 */
class PageFeedPostCallback(
  val owner: N4.i,
  val page: Data,
  val pageToken: AccessToken,
  val kind: Int,
) : M2.p_2 {
  /**
   * Kind 0 requires owner to be a FacebookPageCreate and any other kind a FacebookPagesShare; a
   * mismatch throws ClassCastException.
   */
  override fun onCompleted(response: M2.v_2) {
    when (kind) {
      0 -> {
        facebookPageCreate(owner as FacebookPageCreate, response)
      }

      else -> {
        val sheetPageShare = owner as FacebookPagesShare
        val imageUploadResponse =
          sheetPageShare.run {
            try {
              moshi.a(ImageUploadResponse::class.java)
                .fromJson(response.d.toString())
            } catch (e: Exception) {
              // An unparsable response adds no id; it raises selectionCount and returns.
              ++selectionCount
              return
            }
          }

        sheetPageShare.mediaIds.run {
          try {
            add(imageUploadResponse!!.id)
            // The post dialog opens only when the id count equals product count plus
            // selectionCount, e.g. 3 products and selectionCount 0 open it on the third id.
            if (size == sheetPageShare.navArgs.catalog.products.size.plus(sheetPageShare.selectionCount)) {
              with(sheetPageShare.facebookShareViewModel) {
                isLoading.postValue(false)
              }
              sheetPageShare.showPostDialog(page)
            }
          } catch (e: Exception) {
            ++sheetPageShare.selectionCount
          }
        }
      }
    }
  }

  private fun facebookPageCreate(
    owner: FacebookPageCreate,
    response: M2.v_2,
  ) {
    val json = response.d
    val imageUploadResponse: ImageUploadResponse? =
      owner.run { moshi.a(ImageUploadResponse::class.java).fromJson(json.toString()) }
    owner.pendingProducts.run {
      add(imageUploadResponse!!.id)
      // The feed post is sent once, when the id count reaches the product count, e.g. the fourth
      // response for 4 products.
      if (size == owner.navArgs.value.catalog.products.size) {
        // This builds a JSON array such as [{"media_fbid":"a"},{"media_fbid":"b"}]; the delimiter
        // is empty before the first entry, so there is no leading comma.
        val stringBuilder = StringBuilder("[")
        var delimiter = ""
        forEach { imageUrl ->
          stringBuilder.append(delimiter).append("{\"media_fbid\":\"").append(imageUrl).append("\"}")
          delimiter = ","
        }
        stringBuilder.append("]")
        val postBundle = Bundle()
        postBundle.putString(
          "message",
          ViewUtils.buildPostMessage(
            owner.navArgs.value.catalog,
            owner.navArgs.value.group,
            true,
            owner.requireContext(),
            true,
            owner.loginRepository.prefs.getAsString("com.jallarel.app.user_phone")!!,
          ),
        )
        postBundle.putString("attached_media", stringBuilder.toString())
        val request =
          M2.s_2(
            pageToken,
            "/${page.id}/feed",
            postBundle,
            HttpMethod.POST,
            FeedResponseCallback(0),
          )
        request.d()
      }
    }
  }
}
