/*
 * Wraps a list screen's root ConstraintLayout, its RecyclerView and the emptyText TextView.
 * Callers pass the views in, since nothing here inflates them or looks them up.
 */
package app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import app.binding.parts.ProgressViewBinding;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView recyclerList;

  /**
   * Stores the three views as given; the four-argument form below fills the same fields.
   */
  public ListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyText,
      @NonNull RecyclerView recyclerList) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.recyclerList = recyclerList;
  }

  // The progress part is accepted but not kept.
  public ListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyText,
      @NonNull RecyclerView recyclerList, ProgressViewBinding progressView) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.recyclerList = recyclerList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without a
    // cast.
    return rootView;
  }
}
