package layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of a comment row (rv_comment_holder): the reseller's comment with its name, picture and
 * time, the owner's reply block, the owner-only reply button and the "see all" link.
 * CommentsAdapter looks the views up and hands them in.
 */
public final class CatalogItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;
  public final TextView replyText;
  public final TextView replyTime;
  public final ImageView groupImage;
  public final TextView groupName;
  public final TextView deleteButton;
  public final ConstraintLayout replyLayout;
  public final TextView commentText;
  public final TextView commentTime;
  public final TextView userName;
  public final TextView showMore;
  public final ImageView userImage;

  public CatalogItemBinding(@NonNull ConstraintLayout root, TextView replyText, TextView replyTime,
      ImageView groupImage, TextView groupName, TextView deleteButton, ConstraintLayout replyLayout,
      TextView commentText, TextView commentTime, TextView userName, TextView showMore, ImageView userImage) {
    this.root = root;
    this.replyText = replyText;
    this.replyTime = replyTime;
    this.groupImage = groupImage;
    this.groupName = groupName;
    this.deleteButton = deleteButton;
    this.replyLayout = replyLayout;
    this.commentText = commentText;
    this.commentTime = commentTime;
    this.userName = userName;
    this.showMore = showMore;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
