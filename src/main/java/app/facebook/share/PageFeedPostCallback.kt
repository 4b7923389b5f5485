package app.facebook.share

import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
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
  val owner: BottomSheetDialogFragment,
  val page: Data,
  val pageToken: AccessToken,
  val kind: Int,
) : GraphRequest.Callback {
  /**
   * Kind 0 requires owner to be a FacebookPageCreate and any other kind a FacebookPagesShare; a
   * mismatch throws ClassCastException.
   */
  override fun onCompleted(response: GraphResponse) {
    when (kind) {
      0 -> {
        facebookPageCreate(owner as FacebookPageCreate, response)
      }

      else -> {
        val sheetPageShare = owner as FacebookPagesShare
        val imageUploadResponse =
          sheetPageShare.run {
            try {
              pageHelper!!.adapter(ImageUploadResponse::class.java)
                .fromJson(response.jsonObject.toString())
            } catch (e: Exception) {
              // An unparsable response adds no id; it is counted in selectionCount below.
              null
            }
          }

        sheetPageShare.mediaIds.run {
          try {
            if (imageUploadResponse != null) add(imageUploadResponse.id) else ++sheetPageShare.selectionCount
            // The post dialog opens once every upload answered: the id count equals product count less
            // selectionCount, e.g. 3 products and selectionCount 0 open it on the third id.
            if (size == sheetPageShare.navArgs.catalog.products.size.minus(sheetPageShare.selectionCount)) {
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
    response: GraphResponse,
  ) {
    val json = response.jsonObject
    val imageUploadResponse: ImageUploadResponse? =
      owner.run { sessionStore.adapter(ImageUploadResponse::class.java).fromJson(json.toString()) } ?: return
    owner.pendingProducts.run {
      add(imageUploadResponse!!.id)
      // The feed post is sent once, when the id count reaches the product count, e.g. the fourth
      // response for 4 products.
      if (size == owner.navArgs.catalog.products.size) {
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
          ViewUtils.share(
            owner.navArgs.catalog,
            owner.navArgs.group,
            true,
            owner.requireContext(),
            true,
            owner.loginRepository.prefs.getAsString("com.jallarel.app.user_phone")!!,
          ),
        )
        postBundle.putString("attached_media", stringBuilder.toString())
        val request =
          GraphRequest(
            pageToken,
            "/${page.id}/feed",
            postBundle,
            HttpMethod.POST,
            FeedResponseCallback(0),
          )
        request.executeAsync()
      }
    }
  }
}
