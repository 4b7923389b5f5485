package app.navigation

import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.viewmodel.MainActivityViewModel

/** What the catalog details header asks for: a comment (or a review) on [catalog]. */
data class NewCommentRequest(val catalog: Catalog?, val fromCommentsPage: Boolean, val review: Boolean)

/** Asks, through the activity's view model, to start writing a comment or, with [review], a review. */
fun requestStartNewComment(
    viewModel: MainActivityViewModel,
    catalog: Catalog?,
    fromCommentsPage: Boolean,
    review: Boolean = false
) {
    viewModel.newCommentRequest.value = NewCommentRequest(catalog, fromCommentsPage, review)
}
