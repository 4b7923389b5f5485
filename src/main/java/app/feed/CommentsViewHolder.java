/*
 * Fills one comment row of CommentsAdapter from a CommentsAndReviews item and the adapter's group:
 * the show-more button, a delete button for owners, the commenter's name, picture, text and time,
 * and an optional reply shown under the group's name and picture. The holder remembers the user
 * image view's starting drawable, tint and padding, so a row without a picture can be restored
 * after a reused holder showed one. Each bind ends by calling the adapter listener's
 * onDataChanged, so that callback runs once per bound row.
 */
package app.feed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import layouts.CatalogItemBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.jallarel.app.model.source.local.entity.NewGroup;
import com.jallarel.app.model.source.local.entity.collections.CommentsAndReviews;
import com.jallarel.app.view.ViewUtils;

public final class CommentsViewHolder extends RecyclerView.ViewHolder {

    public final CommentsAdapter adapter;
    public final CatalogItemBinding binding;
    /**
     * The image view's drawable, tint and four paddings as inflated, read once in the constructor
     * before any bind changes them.
     */
    private final Drawable defaultUserDp;
    private final ColorStateList defaultUserTint;
    private final int[] defaultUserPadding;

    public CommentsViewHolder(CommentsAdapter adapter, CatalogItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        ImageView userImage = binding.userImage;
        this.defaultUserDp = userImage.getDrawable();
        this.defaultUserTint = userImage.getImageTintList();
        this.defaultUserPadding = new int[] {userImage.getPaddingLeft(), userImage.getPaddingTop(),
                userImage.getPaddingRight(), userImage.getPaddingBottom()};
    }

    public final void bind(CommentsAndReviews comment, int position) {
        CommentsAdapter adapter = this.adapter;

        // In the shortened list only the fifth row shows the "show more" button
        if (adapter.limited && adapter.data.size() > 5) {
            if (position == 4) {
                this.binding.showMore.setVisibility(View.VISIBLE);
            } else {
                this.binding.showMore.setVisibility(View.GONE);
            }
        } else {
            this.binding.showMore.setVisibility(View.GONE);
        }

        this.binding.showMore.setOnClickListener(new AdapterResetListener(adapter, 0));

        NewGroup group = adapter.group;

        // Delete shows on every row when group.isOwner() is true and on none otherwise.
        if (group.isOwner()) {
            this.binding.deleteButton.setVisibility(View.VISIBLE);
        } else {
            this.binding.deleteButton.setVisibility(View.GONE);
        }

        this.binding.deleteButton.setOnClickListener(new CommentClickListener(adapter, comment, 0));

        String username = ViewUtils.orEmpty(comment.getUserName());
        TextView userName = this.binding.userName;
        userName.setText(username);

        String userDp = comment.getUserDp();
        int userDpLength = userDp.length();

        Context context = adapter.context;

        // A non-empty picture URL removes the default tint and sets 1 pixel of padding so Glide's
        // circle-cropped image fills the view.
        if (userDpLength > 0) {
            ImageView userImage = this.binding.userImage;
            userImage.setImageTintList(null);
            userImage.setPadding(1, 1, 1, 1);
            RequestBuilder requestBuilder = Glide.with(context)
                    .load(comment.getUserDp())
                    .circleCrop();
            requestBuilder.into(userImage);
            Log.d("tioigoio", comment.getUserDp());
        } else {
            // For an empty URL, clearing first cancels any load started for this reused view, so
            // an earlier commenter's picture cannot arrive after the default is restored; the
            // saved drawable, tint and padding then undo the other branch's changes.
            ImageView userImage = this.binding.userImage;
            Glide.with(context).clear(userImage);
            userImage.setImageDrawable(this.defaultUserDp);
            userImage.setImageTintList(this.defaultUserTint);
            userImage.setPadding(this.defaultUserPadding[0], this.defaultUserPadding[1],
                    this.defaultUserPadding[2], this.defaultUserPadding[3]);
            Log.d("tioigoio1", comment.getUserDp());
        }

        String commentText = ViewUtils.orEmpty(comment.getComment());
        TextView commentTextView = this.binding.commentText;
        commentTextView.setText(commentText);

        String commentTime = ViewUtils.formatDate(comment.getCommentTime(), true, false, true);
        TextView commentTimeView = this.binding.commentTime;
        commentTimeView.setText(commentTime);

        String dpUrl = group.getDpUrl();
        Log.d("dfshdfgh", dpUrl);

        String replyComment = comment.getReplyComment();
        int replyLength = replyComment.length();
        ConstraintLayout replyLayout = this.binding.replyLayout;

        // A non-empty reply shows the reply block with the group's name, picture, reply text and
        // reply time; an empty reply hides the whole block.
        if (replyLength > 0) {
            replyLayout.setVisibility(View.VISIBLE);

            String groupName = ViewUtils.orEmpty(group.getGroupName());
            TextView groupNameView = this.binding.groupName;
            groupNameView.setText(groupName);

            String dpUrl2 = group.getDpUrl();
            int groupDpLength = dpUrl2.length();

            // Same tint and padding setup as the commenter picture, here with a circle-cropped
            // group picture.
            if (groupDpLength > 0) {
                ImageView groupImage = this.binding.groupImage;
                groupImage.setImageTintList(null);
                groupImage.setPadding(1, 1, 1, 1);
                RequestBuilder groupRequestBuilder = Glide.with(context)
                        .load(dpUrl2)
                        .circleCrop();
                groupRequestBuilder.into(groupImage);
            }

            String replyCommentText = ViewUtils.orEmpty(comment.getReplyComment());
            TextView replyTextView = this.binding.replyText;
            replyTextView.setText(replyCommentText);

            String replyCommentTime = ViewUtils.formatDate(comment.getReplyTime(), true, false, true);
            TextView replyTimeView = this.binding.replyTime;
            replyTimeView.setText(replyCommentTime);

        } else {
            replyLayout.setVisibility(View.GONE);
        }

        adapter.listener.onDataChanged();
    }
}
