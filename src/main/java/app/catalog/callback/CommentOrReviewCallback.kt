/*
 * Handles the server reply to posting a comment or review for a group's catalog. A reply flagged
 * as an error, or one whose boolean is false, shows a message through loadingState. A true reply
 * raises commentCount when contentType is exactly "Comment" and reviewCount for any other text. It
 * then publishes the updated group through commentPosted. isLoading is turned off on every path
 * that runs to its end.
 */
package app.catalog.callback

import app.ui.helpers.NetErrorObserver
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.SingleBooleanWMessage
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel
import com.squareup.moshi.Moshi

class CommentOrReviewCallback(
    private val viewModel: CatalogViewModel,
    private val contentType:String,
    private val group: NewGroup,
    parser: Moshi
    ):NetErrorObserver(parser) {

    override fun onNetError(err: NetError) {
        viewModel.isLoading.value = false
        viewModel.loadingState.postValue(err.message)
        viewModel.loadingState.value = ""
    }

    override fun onSuccess(data: Any) {
        val t = data as BaseEntity<*>
        viewModel.isLoading.value = false
        if (t.error) {
            viewModel.loadingState.postValue(t.message)
            viewModel.loadingState.value = ""
        } else {
            val data = t.data as SingleBooleanWMessage
            if (data.value) {
                if(contentType == "Comment"){
                    // group.catalog must be non-null here, since !! throws NullPointerException
                    // otherwise.
                    group.catalog!!.commentCount = group.catalog!!.commentCount+1
                }else{
                    group.catalog!!.reviewCount = group.catalog!!.reviewCount+1
                }
                viewModel.commentPosted.value = group
                viewModel.isLoading.value = false
            } else {
                viewModel.loadingState.postValue(data.popupText)
                viewModel.loadingState.value = ""
                viewModel.isLoading.value = false
            }
        }
    }
}
