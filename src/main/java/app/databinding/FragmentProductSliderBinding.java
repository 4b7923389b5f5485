/*
 * Carries views the caller has already found and does no lookup or check of its own. `getRoot`
 * hands back the LinearLayout from the constructor, so the screen can be shown through the
 * ViewBinding interface.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding of fragment_product_zoom_w_slider: the close button, the tabs that mark the page and
 * the pager of product images.
 */
public final class FragmentProductSliderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Only stores the four references; keeping `tabLayout` in step with `pager` is left to the
   * caller.
   */
  public FragmentProductSliderBinding(@NonNull LinearLayout root, @NonNull ImageView closeButton,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 pager) {
    this.root = root;
    this.closeButton = closeButton;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
