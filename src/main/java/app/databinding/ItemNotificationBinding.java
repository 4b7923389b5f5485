/*
 * Wraps the rv_notification_item row. inflate requires seven ids under a ConstraintLayout root,
 * keeps four of the views and throws a NullPointerException that names the first id it cannot
 * find. A second constructor takes the same four views in a different order, and four getters
 * expose them under other names. Both constructors fill root and rootView with the same object.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The root view under the name the row holders pass to RecyclerView.ViewHolder. */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView acceptCross;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userName;

  public ItemNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView acceptCross,
      @NonNull TextView header, @NonNull ImageView userImage, @NonNull TextView userName) {
    this.rootView = rootView;
    this.root = rootView;
    this.acceptCross = acceptCross;
    this.header = header;
    this.userImage = userImage;
    this.userName = userName;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.rv_notification_item, parent, false);
    int id;
    missingId: {
      // The layout id is accept, while the field and local are named acceptCross.
      id = R.id.accept;
      ImageView acceptCross = (ImageView) ViewBindings.findChildViewById(root, id);
      if (acceptCross == null) {
        break missingId;
      }

      // desc, imageLay and view are not stored, but each lookup still breaks on null, so the row
      // cannot inflate without them.
      id = R.id.desc;
      TextView desc = (TextView) ViewBindings.findChildViewById(root, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = (TextView) ViewBindings.findChildViewById(root, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageLay;
      LinearLayout imageLay = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (imageLay == null) {
        break missingId;
      }

      id = R.id.userImage;
      ImageView userImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = (TextView) ViewBindings.findChildViewById(root, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(root, id);
      if (view == null) {
        break missingId;
      }

      return new ItemNotificationBinding((ConstraintLayout) root, acceptCross, header, userImage,
          userName);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Delegates to the two-argument inflate, which never attaches, and then adds the root itself
   * when attachToParent is true. In that case parent must be non-null, since addView is called on
   * it. With false, this behaves like the two-argument form.
   */
  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    ItemNotificationBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.rootView);
    }
    return binding;
  }

  /**
   * The overloads differ by parameter type order: this one takes the two TextViews first, header
   * then userName, followed by acceptCross and userImage. A call shaped (root, TextView, TextView,
   * ImageView, ImageView) resolves here, while (root, ImageView, TextView, ImageView, TextView)
   * resolves to the first constructor.
   */
  public ItemNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView header,
      @NonNull TextView userName, @NonNull ImageView acceptCross, @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.root = rootView;
    this.header = header;
    this.userName = userName;
    this.acceptCross = acceptCross;
    this.userImage = userImage;
  }

  /** rv_accounts_bank_account (AccountAdapter) names its views by their layout ids. */
  public TextView getBtnEnable() { return header; }
  /**
   * getStatus returns userName, and the two ImageView getters return acceptCross and userImage.
   * Each returns the same object as its field.
   */
  public TextView getStatus() { return userName; }
  public ImageView getViewDetails() { return acceptCross; }
  public ImageView getViewMore() { return userImage; }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
