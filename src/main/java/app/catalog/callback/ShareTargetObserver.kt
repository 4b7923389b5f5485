package app.catalog.callback

import android.net.Uri
import com.jallarel.app.model.source.local.entity.catalog.share.fbgraph.GroupAndDownloadProgress
import com.jallarel.app.view.group.catalog.shareBottomSheets.TypeOfClick
import com.jallarel.app.viewmodel.group.catalog.FacebookShareViewModel
import m9.a_2

class ShareTargetObserver(private val viewModel: FacebookShareViewModel,
                          private val click:TypeOfClick,
                          private val singleItem: Boolean
)
    : a_2<Any>(1){

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(any: Any) {
        // The cast is unchecked. Elements that are not Uri fail only when they are used.
        val list = any as List<Uri>
        viewModel.loading.value = false
        val listNotEmpty = list.isNotEmpty()
        // Progress is reported only when at least one image arrived.
        if (listNotEmpty) {
            viewModel.downloadProgress.postValue(
                GroupAndDownloadProgress(
                    click, true
                )
            )
        }
        // The wall and other-share targets are checked before singleItem, so they always receive
        // the full list.
        if (click == TypeOfClick.TYPE_FACEBOOK_WALL) {
            // toList stores a snapshot, not the incoming list.
            viewModel.facebookWallImages.value =
                (list.toList())
        } else if (click == TypeOfClick.TYPE_OTHER_SHARE) {
            viewModel.otherShareImages.value =
                (list.toList())
        } else if (singleItem) {
            // list[0] throws IndexOutOfBoundsException on an empty list.
            viewModel.singleShareImage.value =
                list[0]
        } else if (click == TypeOfClick.TYPE_TELEGRAM_SHARE) {
            viewModel.telegramShareImages.value =
                (list.toList())
        } else if (click == TypeOfClick.TYPE_TELEGRAM_MESSENGER) {
            viewModel.telegramMessengerImages.value =
                (list.toList())
        } else if (click == TypeOfClick.TYPE_INSTAGRAM_SHARE) {
            viewModel.instagramShareImages.value =
                (list.toList())
        }
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        // errorMessage is not reset afterwards, unlike the reset pattern in the other callbacks.
        viewModel.errorMessage.postValue("Item images download unsuccessful. Please try again!")
        viewModel.loading.value = false
    }

}
