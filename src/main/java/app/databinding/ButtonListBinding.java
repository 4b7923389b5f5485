/*
 * Holds direct references to the views of a screen with a toolbar, a list and an action button, so
 * code can reach them without looking each one up. The constructor only stores the views it is
 * given, and getRoot hands back the coordinator layout that contains them.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout;

import app.binding.parts.ProgressViewBinding;

public final class ButtonListBinding implements ViewBinding {
  @NonNull
  public final CircularRevealCoordinatorLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final Toolbar toolbar;

  public ButtonListBinding(@NonNull CircularRevealCoordinatorLayout rootView,
      @NonNull RecyclerView listView, @NonNull ProgressViewBinding loading,
      @NonNull MaterialButton actionButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.listView = listView;
    this.actionButton = actionButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CircularRevealCoordinatorLayout getRoot() {
    return rootView;
  }
}
