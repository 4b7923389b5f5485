/*
 * Gives one binding type for three list item layouts that share most slot names but not view
 * types. Each constructor takes one layout's views in its own order and stores them in fields
 * declared wide enough for all three. The concrete type a field holds therefore depends on which
 * constructor ran, and callers that need a narrow type must cast with that constructor in mind.
 * getRoot is the same constraint layout in every case.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.parts.ProgressViewBinding;
import com.google.android.exoplayer2.ui.PlayerView;

// Shared by several layouts; each constructor fills the fields of one of them.
public final class VideoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * An ImageView from the first constructor, any View from the second, and a Group from the third;
   * a Group draws nothing itself.
   */
  @NonNull
  public final View actionIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ViewGroup actionLayout;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView trailingPrice;

  @NonNull
  public final ViewGroup infoLayout;

  @NonNull
  public final TextView videoUrl;

  /**
   * Holds an ImageView, a RecyclerView or a TextView depending on the constructor. For example, a
   * cast to ImageView works only on an object built by the first constructor.
   */
  @NonNull
  public final View profileImage;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final View chevronIcon;

  @NonNull
  public final View bottomView;

  /**
   * A PlayerView from the first constructor, a TextView from the third, and any View from the
   * second.
   */
  @NonNull
  public final View videoPage;

  @NonNull
  public final TextView caption;

  /**
   * Video layout: videoPage is an ExoPlayer PlayerView, profileImage and chevronIcon are
   * ImageViews, and the action, info and bottom areas are LinearLayouts.
   */
  public VideoItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull ImageView actionIcon, @NonNull TextView status,
      @NonNull LinearLayout actionLayout, @NonNull LinearLayout infoLayout,
      @NonNull ImageView profileImage, @NonNull TextView note, @NonNull ImageView chevronIcon,
      @NonNull TextView trailingPrice, @NonNull TextView videoUrl, @NonNull TextView textView5,
      @NonNull LinearLayout bottomView, @NonNull TextView caption,
      @NonNull PlayerView videoPage) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.actionIcon = actionIcon;
    this.status = status;
    this.actionLayout = actionLayout;
    this.infoLayout = infoLayout;
    this.profileImage = profileImage;
    this.note = note;
    this.chevronIcon = chevronIcon;
    this.trailingPrice = trailingPrice;
    this.videoUrl = videoUrl;
    this.textView5 = textView5;
    this.bottomView = bottomView;
    this.caption = caption;
    this.videoPage = videoPage;
  }

  /**
   * Second layout: profileImage is a RecyclerView, and actionLayout and infoLayout are
   * ConstraintLayouts. chevronIcon, bottomView and videoPage accept any View.
   */
  public VideoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actionIcon,
      @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull ConstraintLayout actionLayout, @NonNull TextView status, @NonNull TextView note,
      @NonNull TextView trailingPrice, @NonNull ConstraintLayout infoLayout,
      @NonNull TextView videoUrl, @NonNull ProgressViewBinding progressView,
      @NonNull RecyclerView profileImage, @NonNull TextView textView5,
      @NonNull View chevronIcon, @NonNull View bottomView, @NonNull View videoPage,
      @NonNull TextView caption) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.title = title;
    this.subtitle = subtitle;
    this.actionLayout = actionLayout;
    this.status = status;
    this.note = note;
    this.trailingPrice = trailingPrice;
    this.infoLayout = infoLayout;
    this.videoUrl = videoUrl;
    this.profileImage = profileImage;
    this.textView5 = textView5;
    this.chevronIcon = chevronIcon;
    this.bottomView = bottomView;
    this.videoPage = videoPage;
    this.caption = caption;
  }

  /**
   * Third layout, mostly text: actionIcon is a ConstraintLayout Group, which only controls the
   * visibility of the views it references. profileImage, chevronIcon, bottomView and videoPage are
   * TextViews.
   */
  public VideoItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull TextView status, @NonNull TextView note,
      @NonNull TextView trailingPrice, @NonNull Group actionIcon, @NonNull TextView videoUrl,
      @NonNull ConstraintLayout actionLayout, @NonNull ConstraintLayout infoLayout,
      @NonNull TextView textView5, @NonNull TextView caption, @NonNull TextView profileImage,
      @NonNull TextView chevronIcon, @NonNull TextView bottomView,
      @NonNull TextView videoPage) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.status = status;
    this.note = note;
    this.trailingPrice = trailingPrice;
    this.actionIcon = actionIcon;
    this.videoUrl = videoUrl;
    this.actionLayout = actionLayout;
    this.infoLayout = infoLayout;
    this.textView5 = textView5;
    this.caption = caption;
    this.profileImage = profileImage;
    this.chevronIcon = chevronIcon;
    this.bottomView = bottomView;
    this.videoPage = videoPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
