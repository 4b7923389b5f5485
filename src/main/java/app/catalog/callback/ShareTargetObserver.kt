/*
 * Takes a list of Uris prepared for a share action and stores it in the view model field that
 * matches click. Before that it turns loading off and, for a non-empty list, posts a
 * download-finished marker carrying the click type. Click types are tested in a fixed order.
 * singleItem is consulted only after the first two types fail to match, and then it takes
 * precedence over the remaining types and stores just the first Uri. A failure prints the stack
 * trace, posts an error toast and turns loading off.
 */
package app.catalog.callback

import android.net.Uri
import com.jallarel.app.model.source.local.entity.catalog.share.fbgraph.GroupAndDownloadProgress
import com.jallarel.app.view.group.catalog.shareBottomSheets.TypeOfClick
import com.jallarel.app.viewmodel.group.catalog.FacebookShareViewModel
import io.reactivex.observers.DisposableSingleObserver

class ShareTargetObserver(private val viewModel: FacebookShareViewModel,
                          private val click:TypeOfClick,
                          private val singleItem: Boolean
)
    : DisposableSingleObserver<Any>(){

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(any: Any) {
        val list = any as List<Uri>
        viewModel.isLoading.value = false
        val listNotEmpty = list.isNotEmpty()
        if (listNotEmpty) {
            // Posted rather than set, so the marker lands on a later pass, after the list fields
            // below that are set with value=.
            viewModel.isDownloaded.postValue(
                GroupAndDownloadProgress(
                    click, true
                )
            )
        }
        if (click == TypeOfClick.TYPE_FACEBOOK_WALL) {
            // toList() stores a new List, not the received list object.
            viewModel.uriList.value =
                (list.toList())
        } else if (click == TypeOfClick.TYPE_OTHER_SHARE) {
            viewModel.otherUriList.value =
                (list.toList())
        } else if (singleItem) {
            // list[0] is read only when the list is not empty.
            if (listNotEmpty) {
                viewModel.collageUri.value =
                    list[0]
            }
        } else if (click == TypeOfClick.TYPE_TELEGRAM_SHARE) {
            viewModel.telegramUriList.value =
                (list.toList())
        } else if (click == TypeOfClick.TYPE_TELEGRAM_MESSENGER) {
            viewModel.messangerUriList.value =
                (list.toList())
        } else if (click == TypeOfClick.TYPE_INSTAGRAM_SHARE) {
            // A click type that matches no branch, with singleItem false, stores nothing.
            viewModel.instagramUriList.value =
                (list.toList())
        }
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        viewModel.errorToast.postValue("Item images download unsuccessful. Please try again!")
        viewModel.isLoading.value = false
    }

}
