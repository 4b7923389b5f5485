/*
 * Callbacks from comment rows: a row finished binding, or a reply was tapped.
 */
package app.feed;

import com.jallarel.app.model.source.local.entity.collections.CommentsAndReviews;

public interface CommentsActionListener {
    void onDataChanged();
    void onReplyClick(CommentsAndReviews comment);
}
