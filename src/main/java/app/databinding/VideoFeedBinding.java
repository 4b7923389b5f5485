/*
 * Holds a FrameLayout root with an ExoPlayer PlayerView, a thumbnail ImageView, an overlay
 * ImageView and a controls LinearLayout. These are filled only through the constructor, and
 * getRoot returns the FrameLayout.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ui.PlayerView;

public final class VideoFeedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView thumbnail;

  /**
   * Takes thumbnail second, though it is assigned last. The two ImageView parameters, thumbnail
   * and overlayImage, can be swapped without a compile error.
   */
  public VideoFeedBinding(@NonNull FrameLayout rootView, @NonNull ImageView thumbnail,
      @NonNull LinearLayout controlsLayout, @NonNull ImageView overlayImage,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.controlsLayout = controlsLayout;
    this.overlayImage = overlayImage;
    this.playerView = playerView;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
