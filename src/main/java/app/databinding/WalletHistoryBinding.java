/*
 * Gives one binding type for several toolbar and wallet history layouts. bind wraps a toolbar tree
 * that is already inflated, and inflate builds fragment_wallet_history. Each checks every required
 * id in turn, throws one NullPointerException naming the first missing id, and passes the found
 * views to the constructor written for that layout. The fields are declared wide (View, Object)
 * because each constructor stores different concrete types in them, and the getters at the end
 * read or cast them under the names the screens use. The mutable headerView, titleView and
 * emptyImage fields are filled only by the paths that set them and stay null otherwise.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.I0;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.jallarel.app.R;
import app.binding.parts.CategoryItemBinding;
import app.binding.parts.ProgressViewBinding;
import app.res.LayoutIds;
import app.res.ViewIds;

// Shared by several layouts; each constructor fills the fields of one of them.
public final class WalletHistoryBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  /**
   * Declared as Object because it may hold a nested binding. It gets an I0 from bind's
   * constructor, a FloatingActionButton from inflate's, an ImageView from the all-image
   * constructor, and a ConstraintLayout from the other two.
   */
  @NonNull
  public final Object cartView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final View custom_toolbar;

  /**
   * Object for the same reason: the last constructor stores a CategoryItemBinding here, and the
   * others store a view.
   */
  @NonNull
  public final Object imageGroup;

  @NonNull
  public final View refreshLayout;

  @NonNull
  public final View recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View toolbar;

  @NonNull
  public final View statusView;

  /** The group toolbar's header (its logo) and title, under the names that its scroll handler reads. */
  public View headerView;

  /**
   * Set only by the constructor that bind uses, to the same objects as imageGroup and title; every
   * other constructor leaves it null.
   */
  public TextView titleView;

  /** fragment_wallet_history's empty-state image, which the cashback screen shows for no entries. */
  public ImageView emptyImage;

  /**
   * Stores its arguments as given; headerView, titleView and emptyImage stay null.
   */
  public WalletHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cartView, @NonNull TextView balance,
      @NonNull ImageView refreshLayout, @NonNull TextView title,
      @NonNull TextView custom_toolbar, @NonNull TextView imageGroup,
      @NonNull TextView recyclerView, @NonNull TextView statusView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cartView = cartView;
    this.balance = balance;
    this.refreshLayout = refreshLayout;
    this.title = title;
    this.custom_toolbar = custom_toolbar;
    this.imageGroup = imageGroup;
    this.recyclerView = recyclerView;
    this.statusView = statusView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static WalletHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break to missingId leaves it naming the view
      // that was not found.
      id = ViewIds.back_button_ll;
      LinearLayout backButtonLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (backButtonLl == null) {
        break missingId;
      }

      // brand_name_ll and brand_name_ll2 are only checked for presence and are not kept.
      id = ViewIds.brand_name_ll;
      if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = ViewIds.brand_name_ll2;
      if ((RelativeLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = ViewIds.cart;
      View cart = ViewBindings.findChildViewById(rootView, id);
      if (cart == null) {
        break missingId;
      }

      // The cart is an included layout; its views are looked up inside it.
      int cartId = ViewIds.cart;
      // A second label and id cover the lookups inside cart: a break here reports cartId using
      // cart's resources. The lookups after the cart checks still break to the outer label and
      // report id.
      missingCartId: {
        // cartId starts as the cart id, so this finds a child inside the included cart layout that
        // carries the same id as the include.
        ImageView cartIcon = (ImageView) ViewBindings.findChildViewById(cart, cartId);
        if (cartIcon == null) {
          break missingCartId;
        }

        cartId = ViewIds.cart_counter;
        TextView cartCounter = (TextView) ViewBindings.findChildViewById(cart, cartId);
        if (cartCounter == null) {
          break missingCartId;
        }
        // The included cart's own root must be a FrameLayout, or this cast throws
        // ClassCastException.
        FrameLayout cartLayout = (FrameLayout) cart;
        // Built from the cart icon, the counter and the cart layout; the new binding keeps it in
        // cartView.
        I0 binding_cart = new I0(cartIcon, cartCounter, cartLayout, 11);

        id = ViewIds.created_date;
        TextView createdDate = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (createdDate == null) {
          break missingId;
        }

        id = ViewIds.custom_toolbar;
        LinearLayout customToolbarInner = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (customToolbarInner == null) {
          break missingId;
        }

        id = ViewIds.imageGroup;
        FrameLayout imageGroup = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (imageGroup == null) {
          break missingId;
        }

        id = ViewIds.is_verified;
        ImageView isVerified = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (isVerified == null) {
          break missingId;
        }

        id = ViewIds.logo;
        ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (logo == null) {
          break missingId;
        }

        id = ViewIds.title;
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
          break missingId;
        }

        // The view passed to bind must itself be a Toolbar. It is stored in the toolbar field,
        // while the root field gets back_button_ll.
        Toolbar toolbar = (Toolbar) rootView;

        id = R.id.up;
        ImageView up = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (up == null) {
          break missingId;
        }

        // Maps created_date to balance, is_verified to refreshLayout, logo to recyclerView and up
        // to statusView. As a result, getRoot returns back_button_ll, and getEmptyView returns
        // logo unless emptyImage is set.
        return new WalletHistoryBinding(backButtonLl, binding_cart, createdDate,
            customToolbarInner, imageGroup, isVerified, logo, title, toolbar, up);
      }
      String cartMissingId = cart.getResources().getResourceName(cartId);
      throw new NullPointerException("Missing required view with ID: ".concat(cartMissingId));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WalletHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Inflates with parent only for layout parameters and does not attach; the three-argument
    // overload does the attaching.
    View root = inflater.inflate(LayoutIds.fragment_wallet_history, parent, false);
    int id;
    missingId: {
      id = ViewIds.add_wallet_balance;
      FloatingActionButton addWalletBalance = (FloatingActionButton) ViewBindings.findChildViewById(root, id);
      if (addWalletBalance == null) {
        break missingId;
      }

      id = ViewIds.appbar;
      // appbar must exist but is not kept.
      if ((AppBarLayout) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = ViewIds.info_paysafe_helpline;
      TextView infoPaysafeHelpline = (TextView) ViewBindings.findChildViewById(root, id);
      if (infoPaysafeHelpline == null) {
        break missingId;
      }

      id = ViewIds.info_sub_text;
      TextView infoSubText = (TextView) ViewBindings.findChildViewById(root, id);
      if (infoSubText == null) {
        break missingId;
      }

      id = ViewIds.info_wallet_history;
      TextView infoWalletHistory = (TextView) ViewBindings.findChildViewById(root, id);
      if (infoWalletHistory == null) {
        break missingId;
      }

      id = ViewIds.no_transactions;
      LinearLayout noTransactions = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (noTransactions == null) {
        break missingId;
      }

      id = ViewIds.payment_options;
      RecyclerView paymentOptions = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (paymentOptions == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      // The inflated root must be a CircularRevealCoordinatorLayout. The found views go in as
      // cartView add_wallet_balance, balance info_paysafe_helpline, title info_sub_text,
      // custom_toolbar info_wallet_history, imageGroup no_transactions, recyclerView
      // payment_options, statusView progress_bar and refreshLayout swipe_refresh.
      WalletHistoryBinding binding = new WalletHistoryBinding((CircularRevealCoordinatorLayout) root, addWalletBalance,
          infoPaysafeHelpline, infoSubText, infoWalletHistory, noTransactions, paymentOptions,
          progressBar, swipeRefresh, toolbar);
      // emptyView is not a required lookup: if the layout lacks it, emptyImage is null and nothing
      // is thrown. If it exists but is not an ImageView, the implicit cast of findViewById's
      // result throws ClassCastException.
      binding.emptyImage = root.findViewById(R.id.emptyView);
      return binding;
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** Inflates fragment_wallet_history, added to parent when attachToParent is set. */
  @NonNull
  public static WalletHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    WalletHistoryBinding binding = inflate(inflater, parent);
    binding.emptyImage = binding.getRoot().findViewById(R.id.emptyView);
    // parent must be non-null when attachToParent is true, because addView is called on it; when
    // attachToParent is false, parent may be null.
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  /**
   * Used by inflate for fragment_wallet_history; statusView gets the ProgressBar that
   * getProgressBar casts back.
   */
  public WalletHistoryBinding(@NonNull CircularRevealCoordinatorLayout rootView,
      @NonNull FloatingActionButton cartView, @NonNull TextView balance,
      @NonNull TextView title, @NonNull TextView custom_toolbar,
      @NonNull LinearLayout imageGroup, @NonNull RecyclerView recyclerView,
      @NonNull ProgressBar statusView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cartView = cartView;
    this.balance = balance;
    this.title = title;
    this.custom_toolbar = custom_toolbar;
    this.imageGroup = imageGroup;
    this.recyclerView = recyclerView;
    this.statusView = statusView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  /**
   * Stores only image and text views; headerView, titleView and emptyImage stay null.
   */
  public WalletHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView balance,
      @NonNull TextView title, @NonNull TextView custom_toolbar,
      @NonNull ImageView refreshLayout, @NonNull ImageView cartView,
      @NonNull ImageView recyclerView, @NonNull ImageView statusView,
      @NonNull ImageView toolbar, @NonNull TextView imageGroup) {
    this.rootView = rootView;
    this.balance = balance;
    this.title = title;
    this.custom_toolbar = custom_toolbar;
    this.refreshLayout = refreshLayout;
    this.cartView = cartView;
    this.recyclerView = recyclerView;
    this.statusView = statusView;
    this.toolbar = toolbar;
    this.imageGroup = imageGroup;
  }

  /**
   * Used by bind. Besides the final fields, it sets headerView to imageGroup and titleView to
   * title, which no other constructor does.
   */
  public WalletHistoryBinding(@NonNull LinearLayout rootView, @NonNull I0 cartView,
      @NonNull TextView balance, @NonNull LinearLayout custom_toolbar,
      @NonNull FrameLayout imageGroup, @NonNull ImageView refreshLayout,
      @NonNull ImageView recyclerView, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull ImageView statusView) {
    this.rootView = rootView;
    this.cartView = cartView;
    this.balance = balance;
    this.custom_toolbar = custom_toolbar;
    this.imageGroup = imageGroup;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.title = title;
    this.toolbar = toolbar;
    this.statusView = statusView;
    this.headerView = imageGroup;
    this.titleView = title;
  }

  /**
   * imageGroup receives a CategoryItemBinding rather than a view, so code reading it must cast to
   * that binding type.
   */
  public WalletHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView balance,
      @NonNull ConstraintLayout cartView, @NonNull CategoryItemBinding imageGroup,
      @NonNull ImageView refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull ProgressViewBinding progressView, @NonNull TextView title,
      @NonNull TextView custom_toolbar, @NonNull Toolbar toolbar, @NonNull View statusView) {
    this.rootView = rootView;
    this.balance = balance;
    this.cartView = cartView;
    this.imageGroup = imageGroup;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.title = title;
    this.custom_toolbar = custom_toolbar;
    this.toolbar = toolbar;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  // The names that the screens read the toolbar's title and its tappable title area under.
  public TextView getCounterText() {
    return title;
  }

  public View getRootLayout() {
    // Holds the inner custom_toolbar LinearLayout after bind and info_wallet_history after
    // inflate.
    return custom_toolbar;
  }

  // The group toolbar's subtitle (created_date), logo and verified badge.
  public TextView getBalanceText() {
    return balance;
  }

  public ImageView getEmptyView() {
    // Prefers emptyImage, which only the inflate methods set. Otherwise it casts recyclerView,
    // which works only where that field holds an ImageView, as after bind (logo) or the all-image
    // constructor.
    return emptyImage != null ? emptyImage : (ImageView) recyclerView;
  }

  public View getListView() {
    // Holds swipe_refresh after inflate and the is_verified image after bind.
    return refreshLayout;
  }

  public ViewGroup getCartContainer() {
    // Returns the root, not a cart view; after bind that is back_button_ll.
    return rootView;
  }

  public TextView getBalanceWalletText() {
    return balance;
  }

  /** fragment_wallet_history's progress bar, which statusView holds. */
  public ProgressBar getProgressBar() {
    // The cast holds only for objects from inflate. After bind, statusView is the up ImageView and
    // the cast throws ClassCastException.
    return (ProgressBar) statusView;
  }

  public Object getCartBadge() {
    return cartView;
  }

  public I0 getToolbarContainer() {
    // The cast holds only when cartView is an I0, as after bind; the other constructors store
    // views there.
    return (I0) cartView;
  }
}
