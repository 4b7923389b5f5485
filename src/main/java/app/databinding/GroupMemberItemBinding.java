/*
 * Holds the views of a group member row: a join date, a user image and a user name inside a
 * ConstraintLayout. inflate builds the row from rv_item_group_member and bind wraps an existing
 * row. Both look up each child by id and throw a NullPointerException named after the first
 * missing id. The two constructors differ only in argument order, and each sets root to the same
 * object as rootView.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import app.res.LayoutIds;
import app.res.ViewIds;

public final class GroupMemberItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  /** The root under the name that the view holders read. */
  public final View root;

  @NonNull
  public final TextView joinDate;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userName;

  public GroupMemberItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView joinDate,
      @NonNull ImageView userImage, @NonNull TextView userName) {
    this.rootView = rootView;
    this.root = rootView;
    this.joinDate = joinDate;
    this.userImage = userImage;
    this.userName = userName;
  }

  @NonNull
  public static GroupMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters, and the caller attaches
    // the returned root itself.
    View rootView = inflater.inflate(LayoutIds.rv_item_group_member, parent, false);
    int id;
    // Each failed lookup breaks out with id still holding the missing view's id, which skips the
    // return and reaches the throw below.
    missingId: {
      id = ViewIds.join_date;
      TextView joinDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (joinDate == null) {
        break missingId;
      }

      // inflate also requires send_message to be present, while bind checks only the three views
      // it keeps.
      id = ViewIds.send_message;
      ImageView sendMessage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      id = ViewIds.user_img;
      ImageView userImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = ViewIds.user_name;
      TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new GroupMemberItemBinding((ConstraintLayout) rootView, joinDate, userImage, userName);
    }
    // For example, if user_img is absent, id holds ViewIds.user_img and the message ends with that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** Binds a row of rv_select_owner_group_bottomsheet_item; a missing view throws NullPointerException. */
  @NonNull
  public static GroupMemberItemBinding bind(@NonNull View rootView) {
    int[] ids = {ViewIds.join_date, ViewIds.user_img, ViewIds.user_name};
    View[] views = new View[ids.length];
    // Ids are checked in array order, so the first missing one is reported, and views[i] lines up
    // with ids[i] for the casts below.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // The TextView, ImageView, TextView argument order selects the first constructor. rootView
    // must be a ConstraintLayout, or the cast throws ClassCastException.
    return new GroupMemberItemBinding((ConstraintLayout) rootView, (TextView) views[0], (ImageView) views[1], (TextView) views[2]);
  }

  /**
   * Fills the same fields as the first constructor but takes the image first; Java picks between
   * the two by the argument type at each position.
   */
  public GroupMemberItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView userImage,
      @NonNull TextView joinDate, @NonNull TextView userName) {
    this.rootView = rootView;
    this.root = rootView;
    this.userImage = userImage;
    this.joinDate = joinDate;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
