/*
 * Wraps one inflated layout in seventeen public view slots and gives the search screen a path that
 * fills them. inflate loads fragment_common_search, optionally adds it to the parent, and passes
 * the root to bind. bind looks up fifteen child ids in a fixed order and feeds them, with casts,
 * to the search constructor. The other four constructors put different widget sets into the same
 * slots, so the runtime type of a slot depends on which constructor built the object. The named
 * getters read the slots back, and three of them cast to a narrower type.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import app.res.LayoutIds;
import app.res.ViewIds;
import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.parts.ProgressViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Each constructor sets all seventeen final slots exactly once. Apart from rootView and the four
 * TextView slots, every slot is typed View, so each constructor can store a different widget class
 * in the same field.
 */
public final class FilterOptionsBinding implements ViewBinding {
    public final View actionView;
    public final View badgeView;
    public final View checkView;
    public final View closeView;
    public final View contentLayout;
    public final View countView;
    public final View dividerView;
    public final View extraView;
    public final View footerView;
    public final View hintView;
    public final View iconView;
    /**
     * labelView, statusView, subtitleView and titleView are the only slots typed TextView, so
     * every constructor must pass a TextView or a subclass for them. The search screen reads
     * statusView as its filter label and labelView as its sort label.
     */
    public final TextView labelView;
    /**
     * Typed ViewGroup so that the ConstraintLayout root and the CircularRevealCoordinatorLayout
     * root both fit. getRoot returns it unchanged.
     */
    public final ViewGroup rootView;
    public final TextView statusView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final View valueView;

    /**
     * ConstraintLayout variant: the nested ConstraintLayout goes to contentLayout, the seven image
     * views go to iconView, badgeView, actionView, closeView, checkView, extraView and valueView,
     * and the eight text views fill the rest.
     */
    public FilterOptionsBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, ImageView imageView, TextView textView3, TextView textView4, ConstraintLayout constraintLayout2, TextView textView5, TextView textView6, TextView textView7, TextView textView8, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7) {
        this.rootView = constraintLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.iconView = imageView;
        this.labelView = textView3;
        this.statusView = textView4;
        this.contentLayout = constraintLayout2;
        this.dividerView = textView5;
        this.countView = textView6;
        this.hintView = textView7;
        this.footerView = textView8;
        this.badgeView = imageView2;
        this.actionView = imageView3;
        this.closeView = imageView4;
        this.checkView = imageView5;
        this.extraView = imageView6;
        this.valueView = imageView7;
    }

    /**
     * Coordinator-layout variant built mostly from choice controls. The five radio buttons go to
     * dividerView, countView, hintView, actionView and footerView, and the two radio groups go to
     * iconView and closeView. The check boxes go to contentLayout and badgeView, the progress bar
     * to checkView and the toolbar to valueView.
     */
    public FilterOptionsBinding(CircularRevealCoordinatorLayout circularRevealCoordinatorLayout, MaterialCheckBox materialCheckBox, AppCompatRadioButton appCompatRadioButton, AppCompatRadioButton appCompatRadioButton2, AppCompatRadioButton appCompatRadioButton3, RadioGroup radioGroup, TextView textView, MaterialCheckBox materialCheckBox2, ProgressBar progressBar, AppCompatRadioButton appCompatRadioButton4, AppCompatRadioButton appCompatRadioButton5, RadioGroup radioGroup2, TextView textView2, TextView textView3, TextView textView4, TextView textView5, Toolbar toolbar) {
        this.rootView = circularRevealCoordinatorLayout;
        this.contentLayout = materialCheckBox;
        this.dividerView = appCompatRadioButton;
        this.countView = appCompatRadioButton2;
        this.hintView = appCompatRadioButton3;
        this.iconView = radioGroup;
        this.titleView = textView;
        this.badgeView = materialCheckBox2;
        this.checkView = progressBar;
        this.actionView = appCompatRadioButton4;
        this.footerView = appCompatRadioButton5;
        this.closeView = radioGroup2;
        this.subtitleView = textView2;
        this.labelView = textView3;
        this.statusView = textView4;
        this.extraView = textView5;
        this.valueView = toolbar;
    }

    /**
     * Here a RecyclerView lands in extraView and a ProgressBar in checkView, so getRvCommonSearch
     * and getProgressBar also cast correctly on a binding built by this constructor.
     * contentLayout, dividerView, countView and hintView receive ConstraintLayouts, and footerView
     * and closeView receive linear layouts.
     */
    public FilterOptionsBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, LinearLayout linearLayout, ConstraintLayout constraintLayout4, ImageView imageView3, TextView textView, TextView textView2, LinearLayout linearLayout2, ProgressBar progressBar, RecyclerView recyclerView, EditText editText, TextView textView3, TextView textView4, ConstraintLayout constraintLayout5) {
        this.rootView = constraintLayout;
        this.iconView = imageView;
        this.badgeView = imageView2;
        this.contentLayout = constraintLayout2;
        this.dividerView = constraintLayout3;
        this.footerView = linearLayout;
        this.countView = constraintLayout4;
        this.actionView = imageView3;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.closeView = linearLayout2;
        this.checkView = progressBar;
        this.extraView = recyclerView;
        this.valueView = editText;
        this.labelView = textView3;
        this.statusView = textView4;
        this.hintView = constraintLayout5;
    }

    /**
     * Card views fill contentLayout, countView, footerView and closeView. The text input's edit
     * text goes to iconView and its layout to badgeView. The list goes to extraView and the button
     * to valueView, and dividerView gets a plain View.
     */
    public FilterOptionsBinding(CircularRevealCoordinatorLayout circularRevealCoordinatorLayout, MaterialCardView materialCardView, TextView textView, TextView textView2, View view, MaterialCardView materialCardView2, TextView textView3, TextView textView4, TextView textView5, TextInputEditText textInputEditText, TextInputLayout textInputLayout, RecyclerView recyclerView, ProgressViewBinding progressViewBinding, TextView textView6, MaterialCardView materialCardView3, MaterialCardView materialCardView4, TextView textView7, Button button, WalletHistoryBinding toolbarBinding) {
        this.rootView = circularRevealCoordinatorLayout;
        this.contentLayout = materialCardView;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.dividerView = view;
        this.countView = materialCardView2;
        this.labelView = textView3;
        this.statusView = textView4;
        this.hintView = textView5;
        this.iconView = textInputEditText;
        this.badgeView = textInputLayout;
        this.extraView = recyclerView;
        this.actionView = textView6;
        this.footerView = materialCardView3;
        this.closeView = materialCardView4;
        this.checkView = textView7;
        this.valueView = button;
    }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

    /**
     * Search layout (fragment_common_search): closeView holds the search bar and checkView the
     * progress bar; the search screen reads each slot under the name below. It has no divider.
     */
    public FilterOptionsBinding(ViewGroup root, View lay, View back, EditText searchBar, View cross, View searchImg, TextView filter, TextView sort, View imageSeachLayout, View imgSearch, View searchInfo, TextView infoText, TextView infoSubText, View emptyState, ProgressBar progressBar, RecyclerView rvCommonSearch) {
        this.rootView = root;
        this.contentLayout = lay;
        this.actionView = back;
        this.closeView = searchBar;
        this.badgeView = cross;
        this.iconView = searchImg;
        this.statusView = filter;
        this.labelView = sort;
        this.countView = imageSeachLayout;
        this.valueView = imgSearch;
        this.footerView = searchInfo;
        this.titleView = infoText;
        this.subtitleView = infoSubText;
        this.hintView = emptyState;
        this.checkView = progressBar;
        this.extraView = rvCommonSearch;
        // Code that reads dividerView must handle null on bindings from this constructor, because
        // it is the one slot left empty.
        this.dividerView = null;
    }

    public View getLay() { return contentLayout; }
    public View getBack() { return actionView; }
    /**
     * The cast holds for bindings made by bind or by this search constructor. The other
     * constructors put an image view, a radio group, a linear layout or a card view in closeView,
     * where this cast would throw ClassCastException.
     */
    public EditText getSearchBar() { return (EditText) closeView; }
    public View getCross() { return badgeView; }
    public View getSearchImg() { return iconView; }
    public TextView getFilter() { return statusView; }
    public TextView getSort() { return labelView; }
    public View getImageSeachLayout() { return countView; }
    public View getImgSearch() { return valueView; }
    public View getSearchInfo() { return footerView; }
    public TextView getInfoText() { return titleView; }
    public TextView getInfoSubText() { return subtitleView; }
    public View getEmptyState() { return hintView; }
    /**
     * checkView holds a ProgressBar when the object was built by the search, second or third
     * constructor. The first constructor stores an ImageView there and the fourth a TextView.
     */
    public ProgressBar getProgressBar() { return (ProgressBar) checkView; }
    /**
     * extraView holds a RecyclerView only when built by the search, third or fourth constructor.
     */
    public RecyclerView getRvCommonSearch() { return (RecyclerView) extraView; }

    public static FilterOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the new layout root instead of parent, and
        // parent, which may be null, only supplies layout parameters. When attachToParent is true,
        // parent must be non-null because addView is called on it.
        View root = inflater.inflate(LayoutIds.fragment_common_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the search layout; a missing view throws with its id's name. */
    public static FilterOptionsBinding bind(View root) {
        // The array order matches the argument order of the search constructor after root. Index 0
        // is lay (contentLayout), 2 is search_bar (closeView), 13 is progressBar (checkView) and
        // 14 is rvCommonSearch (extraView). Adding or reordering an id means changing the
        // constructor call below in the same way.
        int[] ids = {ViewIds.lay, ViewIds.back, ViewIds.search_bar, ViewIds.cross, ViewIds.searchImg, ViewIds.filter, ViewIds.sort,
            ViewIds.imageSeachLayout, ViewIds.imgSearch, ViewIds.search_info, ViewIds.info_text, ViewIds.info_sub_text,
            ViewIds.emptyState, ViewIds.progressBar, ViewIds.rvCommonSearch};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // The loop stops at the first missing id in array order, so later ids are never
                // checked. getResourceName turns the int id into its package:type/name form for
                // the message.
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // Indexes 2, 5, 6, 10, 11, 13 and 14 are cast to EditText, TextView, TextView, TextView,
        // TextView, ProgressBar and RecyclerView, and root is cast to ViewGroup. A view of another
        // class throws ClassCastException here rather than the missing-view exception above.
        return new FilterOptionsBinding((ViewGroup) root, views[0], views[1], (EditText) views[2], views[3], views[4], (TextView) views[5],
            (TextView) views[6], views[7], views[8], views[9], (TextView) views[10], (TextView) views[11], views[12],
            (ProgressBar) views[13], (RecyclerView) views[14]);
    }
}
