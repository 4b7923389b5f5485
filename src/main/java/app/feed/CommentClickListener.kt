/*
 * Forwards a click to the adapter's listener as onReplyClick for the item this listener was built
 * with; both flag values make that same call.
 */
package app.feed

import android.view.View

import com.jallarel.app.model.source.local.entity.collections.CommentsAndReviews

class CommentClickListener(
    val useradapter: CommentsAdapter,
    val item: CommentsAndReviews,
    val flag: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (flag == 0) {
            useradapter.listener.onReplyClick(item)
        } else {
            useradapter.listener.onReplyClick(item)
        }
    }
}
