/*
 * Binds the seller top-group layout. inflate loads rv_seller_top_group_new and checks thirty-four
 * child ids one after another. It then builds the binding with the ConstraintLayout constructor
 * from twenty of the views it found. The lookups are nested so that each runs only after every
 * earlier one succeeded, and the first miss drops control to a single throw that reports the id
 * stored last. A second constructor takes a FrameLayout root with text inputs, a list and a button
 * for the same fields, and inflate never calls it.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import app.binding.parts.BannerBinding;
import app.binding.parts.ProgressViewBinding;
import app.res.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class RvSellerTopGroupBinding implements ViewBinding {
    public final TextView brandInfo;
    public final TextView brandLocation;
    public final TextView catalogCount;
    public final TextView cod;
    public final TextView dispatchTime;
    public final TextView factoryPrice;
    public final TextView freeShipping;
    /**
     * Typed TextView so that the first constructor can pass a TextInputEditText and the second a
     * plain TextView. groupName and groupRating work the same way.
     */
    public final TextView groupDesc;
    public final TextView groupName;
    public final TextView groupRating;
    public final TextView groupRatingNumbers;
    /**
     * Typed View because it holds a TextInputLayout from the first constructor and a TextView from
     * the second.
     */
    public final View groupResellers;
    /**
     * Holds a TextInputLayout from the first constructor and a BannerBinding from the second, so
     * readers must check the type before casting.
     */
    public final Object manuDetailsLay;
    public final View ordersCount;
    public final ImageView profilePic;
    public final View responseTime;
    /**
     * The first constructor stores an AutoCompleteTextView here and the second a plain TextView.
     */
    public final TextView returns;
    public final ViewGroup rootView;
    /** The root under the name that the view holders read. */
    public final View root;
    /**
     * Holds an ImageView from the first constructor and the stats ConstraintLayout from the
     * second.
     */
    public final View stats;
    public final View updateCart;
    /**
     * Holds a MaterialButton from the first constructor and the plain view found by inflate from
     * the second.
     */
    public final View view7;

    /**
     * FrameLayout-rooted variant. Text input fields go to groupDesc, groupName, groupRating and
     * groupRatingNumbers, and their layouts go to groupResellers, manuDetailsLay and ordersCount.
     * The list goes to responseTime and the button to view7.
     */
    public RvSellerTopGroupBinding(FrameLayout frameLayout, TextView textView, TextView textView2, TextInputEditText textInputEditText, TextView textView3, TextInputLayout textInputLayout, TextInputEditText textInputEditText2, RecyclerView recyclerView, TextView textView4, AutoCompleteTextView autoCompleteTextView, ImageView imageView, ProgressViewBinding progressViewBinding, TextInputLayout textInputLayout2, TextInputEditText textInputEditText3, TextView textView5, MaterialButton materialButton, TextView textView6, TextView textView7, ImageView imageView2, ImageView imageView3, TextInputLayout textInputLayout3, TextInputEditText textInputEditText4) {
        this.rootView = frameLayout;
        this.root = frameLayout;
        this.brandInfo = textView;
        this.brandLocation = textView2;
        this.groupDesc = textInputEditText;
        this.catalogCount = textView3;
        this.groupResellers = textInputLayout;
        this.groupName = textInputEditText2;
        this.responseTime = recyclerView;
        this.cod = textView4;
        this.returns = autoCompleteTextView;
        this.profilePic = imageView;
        this.manuDetailsLay = textInputLayout2;
        this.groupRating = textInputEditText3;
        this.dispatchTime = textView5;
        this.view7 = materialButton;
        this.factoryPrice = textView6;
        this.freeShipping = textView7;
        this.stats = imageView2;
        this.updateCart = imageView3;
        this.ordersCount = textInputLayout3;
        this.groupRatingNumbers = textInputEditText4;
    }

    /**
     * This is the constructor that inflate calls. Its parameters follow the order of the kept
     * lookups, from brandInfo through view7, so a newly kept view must be added at the same
     * position both here and in the final new call.
     */
    public RvSellerTopGroupBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, BannerBinding bannerBinding, TextView textView13, ImageView imageView, TextView textView14, TextView textView15, ConstraintLayout constraintLayout2, TextView textView16, View view) {
        this.rootView = constraintLayout;
        this.root = constraintLayout;
        this.brandInfo = textView;
        this.brandLocation = textView2;
        this.catalogCount = textView3;
        this.cod = textView4;
        this.dispatchTime = textView5;
        this.factoryPrice = textView6;
        this.freeShipping = textView7;
        this.groupDesc = textView8;
        this.groupName = textView9;
        this.groupRating = textView10;
        this.groupRatingNumbers = textView11;
        this.groupResellers = textView12;
        this.manuDetailsLay = bannerBinding;
        this.ordersCount = textView13;
        this.profilePic = imageView;
        this.responseTime = textView14;
        this.returns = textView15;
        this.stats = constraintLayout2;
        this.updateCart = textView16;
        this.view7 = view;
    }

    public static RvSellerTopGroupBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so viewGroup only supplies layout parameters and the returned
        // root is not added to it. viewGroup may therefore be null.
        View inflate = layoutInflater.inflate(R.layout.rv_seller_top_group_new, viewGroup, false);
        // id is reassigned before every lookup. When a lookup fails, id still names the missing
        // view for the message at the end.
        int id = R.id.brandInfo;
        // The cast runs before the null check, so a view of the wrong class throws
        // ClassCastException instead of the missing-view exception.
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, id);
        if (textView != null) {
            // brandLocation is looked up only after brandInfo was found, because the nesting fixes
            // the order of the checks.
            id = R.id.brandLocation;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, id);
            if (textView2 != null) {
                // buttons is only checked for presence: the layout must contain it, but the
                // binding keeps no reference to it.
                id = R.id.buttons;
                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, id)) != null) {
                    id = R.id.catalogCount;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, id);
                    if (textView3 != null) {
                        // catalogCountNumbers and catalogCounta are required in the same
                        // presence-only way and are then dropped.
                        id = R.id.catalogCountNumbers;
                        if (((TextView) ViewBindings.findChildViewById(inflate, id)) != null) {
                            id = R.id.catalogCounta;
                            if (((TextView) ViewBindings.findChildViewById(inflate, id)) != null) {
                                id = R.id.cod;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                if (textView4 != null) {
                                    id = R.id.dispatchTime;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                    if (textView5 != null) {
                                        id = R.id.factoryPrice;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                        if (textView6 != null) {
                                            id = R.id.freeShipping;
                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                            if (textView7 != null) {
                                                // groupDesc, groupName and groupRating are kept as
                                                // plain TextViews, which fit the TextView-typed
                                                // fields directly.
                                                id = R.id.groupDesc;
                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                if (textView8 != null) {
                                                    id = R.id.groupName;
                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                    if (textView9 != null) {
                                                        id = R.id.groupRating;
                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                        if (textView10 != null) {
                                                            id = R.id.groupRatingNumbers;
                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                            if (textView11 != null) {
                                                                // groupResellers is found as a TextView but stored
                                                                // in a View-typed field.
                                                                id = R.id.groupResellers;
                                                                TextView textView12 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                                if (textView12 != null) {
                                                                    // This starts a run of presence-only checks, from
                                                                    // groupResellersNumbers through manuDetails, that
                                                                    // must all pass before manuDetailsLay is looked up.
                                                                    id = R.id.groupResellersNumbers;
                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, id)) != null) {
                                                                        id = R.id.imageLay;
                                                                        if (((LinearLayout) ViewBindings.findChildViewById(inflate, id)) != null) {
                                                                            id = R.id.img;
                                                                            if (((ImageView) ViewBindings.findChildViewById(inflate, id)) != null) {
                                                                                id = R.id.img2;
                                                                                if (((ImageView) ViewBindings.findChildViewById(inflate, id)) != null) {
                                                                                    id = R.id.info;
                                                                                    if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, id)) != null) {
                                                                                        id = R.id.lay;
                                                                                        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, id)) != null) {
                                                                                            id = R.id.lay2;
                                                                                            if (((LinearLayout) ViewBindings.findChildViewById(inflate, id)) != null) {
                                                                                                id = R.id.manuDetails;
                                                                                                if (((LinearLayout) ViewBindings.findChildViewById(inflate, id)) != null) {
                                                                                                    id = R.id.manuDetailsLay;
                                                                                                    // Fetched without a cast because it is the root of
                                                                                                    // an included layout that gets its own binding on
                                                                                                    // the next line.
                                                                                                    View manuDetailsLay = ViewBindings.findChildViewById(inflate, id);
                                                                                                    if (manuDetailsLay != null) {
                                                                                                        // The manuDetailsLay field receives this nested
                                                                                                        // binding, not the raw view.
                                                                                                        BannerBinding bannerBinding = BannerBinding.bind(manuDetailsLay);
                                                                                                        id = R.id.ordersCount;
                                                                                                        TextView textView13 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                                                                        if (textView13 != null) {
                                                                                                            id = R.id.profilePic;
                                                                                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, id);
                                                                                                            if (imageView != null) {
                                                                                                                id = R.id.responseTime;
                                                                                                                TextView textView14 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                                                                                if (textView14 != null) {
                                                                                                                    id = R.id.returns;
                                                                                                                    TextView textView15 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                                                                                    if (textView15 != null) {
                                                                                                                        id = R.id.stats;
                                                                                                                        // Kept as a ConstraintLayout and stored in the
                                                                                                                        // View-typed stats field.
                                                                                                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, id);
                                                                                                                        if (constraintLayout != null) {
                                                                                                                            // status must be present, but it is not kept.
                                                                                                                            id = R.id.status;
                                                                                                                            if (((TextView) ViewBindings.findChildViewById(inflate, id)) != null) {
                                                                                                                                id = R.id.update_cart;
                                                                                                                                TextView textView16 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                                                                                                if (textView16 != null) {
                                                                                                                                    // view and view11 are fetched without a cast, so any
                                                                                                                                    // view class passes and only a missing view fails.
                                                                                                                                    id = R.id.view;
                                                                                                                                    if (ViewBindings.findChildViewById(inflate, id) != null) {
                                                                                                                                        id = R.id.view11;
                                                                                                                                        if (ViewBindings.findChildViewById(inflate, id) != null) {
                                                                                                                                            id = R.id.view7;
                                                                                                                                            // view7 is kept uncast, which matches the
                                                                                                                                            // constructor's plain View parameter.
                                                                                                                                            View view7 = ViewBindings.findChildViewById(inflate, id);
                                                                                                                                            if (view7 != null) {
                                                                                                                                                // This line is reached only when all thirty-four
                                                                                                                                                // lookups found their view. The layout root must be
                                                                                                                                                // a ConstraintLayout for this cast, and that root
                                                                                                                                                // fills both rootView and root.
                                                                                                                                                return new RvSellerTopGroupBinding((ConstraintLayout) inflate, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, bannerBinding, textView13, imageView, textView14, textView15, constraintLayout, textView16, view7);
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through the closing braces to here. For example, if
        // ordersCount is missing, all twenty-four earlier lookups passed, id equals
        // R.id.ordersCount, and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    // Returns the same view as root, typed as ViewGroup so that both the FrameLayout root and the
    // ConstraintLayout root fit.
    return rootView;
  }
}
