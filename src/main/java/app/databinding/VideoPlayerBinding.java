/*
 * Stores a FrameLayout root and four children (an ExoPlayer PlayerView, two ImageViews and a
 * controls LinearLayout) as final fields. The constructor is the only way to set them, and getRoot
 * returns the FrameLayout.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ui.PlayerView;

public final class VideoPlayerBinding implements ViewBinding {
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
   * The parameter order puts thumbnail before controlsLayout. Since thumbnail and overlayImage
   * share a type, order alone keeps them apart.
   */
  public VideoPlayerBinding(@NonNull FrameLayout rootView, @NonNull ImageView thumbnail,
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
