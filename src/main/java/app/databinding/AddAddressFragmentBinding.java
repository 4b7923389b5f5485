/*
 * Wraps the views of the add-address form in one type that two different layouts can fill. The
 * first constructor takes a ConstraintLayout root with nested bindings, a RecyclerView and a
 * Toolbar; the second takes a ScrollView root whose slots are mostly TextViews. Fields are typed
 * as View, ViewGroup or Object so that both constructors can assign them. The named getters return
 * or cast those slots for callers of the first shape. Nothing is looked up here: callers pass
 * every view in, and getRoot hands back whichever root was given.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import app.binding.parts.ProgressViewBinding;
import bindings.AppBarBinding;
import fields.FieldBinding;

// Shared by two layouts: one rooted in a ConstraintLayout, one rooted in a ScrollView,
// so several fields hold different kinds of objects depending on the constructor used.
public final class AddAddressFragmentBinding implements ViewBinding {
  /**
   * Holds the ConstraintLayout from the first constructor or the ScrollView from the second;
   * getRoot returns it as a ViewGroup.
   */
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * Holds the ConstraintLayout content view, or a TextView from the ScrollView constructor;
   * getAvatarView returns it without a narrower type.
   */
  @NonNull
  public final View contentView;

  /**
   * Holds a RecyclerView from the first constructor and a TextView from the second, so callers
   * must check the type before using list methods.
   */
  @NonNull
  public final View listView;

  /**
   * firstItem through seventhItem hold TitledEditTextBinding objects from the first constructor and TextViews
   * from the second. Test with instanceof before use.
   */
  @NonNull
  public final Object firstItem;

  @NonNull
  public final Object secondItem;

  @NonNull
  public final Object thirdItem;

  @NonNull
  public final Object fourthItem;

  @NonNull
  public final Object fifthItem;

  @NonNull
  public final Object sixthItem;

  @NonNull
  public final Object seventhItem;

  /**
   * firstSection and secondSection take any ViewBinding from the first constructor, while the
   * second puts an ImageView in firstSection and a TextView in secondSection.
   */
  @NonNull
  public final Object firstSection;

  @NonNull
  public final Object secondSection;

  /**
   * Holds a NestedScrollView in the first shape and a TextView in the second; getScrollContent
   * returns it as a plain View.
   */
  @NonNull
  public final View scrollView;

  /**
   * Holds a ViewBinding or a TextView; getDateInfo casts it to AppBarBinding.
   */
  @NonNull
  public final Object extraSection;

  @NonNull
  public final LinearLayout container;

  /**
   * Holds a Toolbar from the first constructor and a LinearLayout from the second; both are
   * ViewGroups, which is why the field has that type.
   */
  @NonNull
  public final ViewGroup toolbar;

  /**
   * Assigns each argument to the field of the same name. The argument order differs from the field
   * order and from the second constructor, so a caller must match arguments by position.
   */
  public AddAddressFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText,
      @NonNull LinearLayout container, @NonNull RecyclerView listView,
      @NonNull TitledEditTextBinding firstItem, @NonNull TitledEditTextBinding secondItem,
      @NonNull ViewBinding firstSection, @NonNull ViewBinding secondSection,
      @NonNull TitledEditTextBinding thirdItem, @NonNull TitledEditTextBinding fourthItem,
      @NonNull TitledEditTextBinding fifthItem, ProgressViewBinding progressView,
      @NonNull NestedScrollView scrollView, @NonNull TitledEditTextBinding sixthItem,
      @NonNull TitledEditTextBinding seventhItem, @NonNull ConstraintLayout contentView,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull ViewBinding extraSection, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.container = container;
    this.listView = listView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.fifthItem = fifthItem;
    this.scrollView = scrollView;
    this.sixthItem = sixthItem;
    this.seventhItem = seventhItem;
    this.contentView = contentView;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.extraSection = extraSection;
    this.toolbar = toolbar;
  }

  /**
   * Puts a TextView in every slot except the root, container and toolbar (LinearLayouts) and
   * firstSection (an ImageView), so the casting getters below apply only to the first shape.
   */
  public AddAddressFragmentBinding(@NonNull ScrollView rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull TextView contentView, @NonNull TextView listView, @NonNull TextView firstItem,
      @NonNull TextView secondItem, @NonNull TextView thirdItem, @NonNull TextView fourthItem,
      @NonNull TextView fifthItem, @NonNull TextView sixthItem, @NonNull TextView seventhItem,
      @NonNull ImageView firstSection, @NonNull TextView secondSection,
      @NonNull TextView scrollView, @NonNull TextView extraSection,
      @NonNull LinearLayout container, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.contentView = contentView;
    this.listView = listView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.fifthItem = fifthItem;
    this.sixthItem = sixthItem;
    this.seventhItem = seventhItem;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.scrollView = scrollView;
    this.extraSection = extraSection;
    this.container = container;
    this.toolbar = toolbar;
  }

  /**
   * Declared to return ViewGroup because the root is either the ConstraintLayout or the
   * ScrollView.
   */
  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  // The address form (add_address_fragment) reads the slots of the first constructor under these
  // names: the state row's text, error, title and row, the form, the fields, the footer button and
  // the full address, and the steps bar.
  public TextView getTitleText() {
    return firstText;
  }

  public TextView getSubtitleText() {
    return secondText;
  }

  public TextView getDetailText() {
    return thirdText;
  }

  /**
   * Returns thirdText, the same view that getDetailText returns.
   */
  public TextView getStateError() {
    return thirdText;
  }

  public TextView getStatusText() {
    return fourthText;
  }

  public View getAvatarView() {
    return contentView;
  }

  public LinearLayout getContentLayout() {
    return container;
  }

  /**
   * Returns the same container that getContentLayout returns.
   */
  public LinearLayout getAddAddressViews() {
    return container;
  }

  public View getScrollContent() {
    return scrollView;
  }

  /**
   * The cast holds only for a binding built by the first constructor. With the ScrollView
   * constructor, firstItem is a TextView and the cast throws ClassCastException. The other item
   * getters below follow the same rule for their own slot.
   */
  public TitledEditTextBinding getHeaderItem() {
    return (TitledEditTextBinding) firstItem;
  }

  public TitledEditTextBinding getFooterItem() {
    return (TitledEditTextBinding) secondItem;
  }

  public TitledEditTextBinding getActionItem() {
    return (TitledEditTextBinding) thirdItem;
  }

  public TitledEditTextBinding getExtraItem() {
    return (TitledEditTextBinding) fourthItem;
  }

  public TitledEditTextBinding getMenuItem() {
    return (TitledEditTextBinding) fifthItem;
  }

  public TitledEditTextBinding getBadgeItem() {
    return (TitledEditTextBinding) sixthItem;
  }

  public TitledEditTextBinding getCounterItem() {
    return (TitledEditTextBinding) seventhItem;
  }

  /**
   * The first constructor accepts any ViewBinding here, so this cast succeeds only if the caller
   * passed a FieldBinding; getEndDateItem does the same for secondSection.
   */
  public FieldBinding getStartDateItem() {
    return (FieldBinding) firstSection;
  }

  public FieldBinding getEndDateItem() {
    return (FieldBinding) secondSection;
  }

  /**
   * Follows the same rule as the date getters: extraSection must hold an AppBarBinding, or the
   * cast throws ClassCastException.
   */
  public AppBarBinding getDateInfo() {
    return (AppBarBinding) extraSection;
  }
}
