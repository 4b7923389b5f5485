/*
 * Gives one binding type for three different layouts: each constructor takes one layout's views,
 * in its own order and with its own concrete types, and stores them in the shared fields. The
 * fields are declared wide (View, ViewGroup, TextView), so the concrete type a field holds depends
 * on which constructor built the object. The named getters re-read those fields under the names
 * one screen uses. Several of them cast back to a narrow type, so they work only on an object
 * built by a constructor that stored that type.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.binding.parts.ProgressViewBinding;

// Shared by several layouts; each constructor fills the fields of one of them.
public final class FormBinding implements ViewBinding {
  @NonNull
  public final CircularRevealCoordinatorLayout rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final View centerIcon;

  @NonNull
  public final View closeIcon;

  @NonNull
  public final View googleIcon;

  @NonNull
  public final View inputLayout0;

  @NonNull
  public final View inputText0;

  @NonNull
  public final ViewGroup inputText1;

  @NonNull
  public final View languageDropdown;

  @NonNull
  public final View layoutName;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View usageMessage;

  /**
   * Form layout: the fields get Material text inputs, a language dropdown, a toolbar in layoutName
   * and image icons. Here usageMessage is a TextInputEditText and the three icons are ImageViews,
   * so the Toolbar and TextView cast getters throw ClassCastException on this object.
   */
  public FormBinding(@NonNull CircularRevealCoordinatorLayout rootView,
      @NonNull Button actionButton, @NonNull MaterialCardView cardView,
      @NonNull ImageView centerIcon, @NonNull ImageView closeIcon,
      @NonNull ImageView googleIcon, @NonNull ProgressViewBinding progressView,
      @NonNull TextInputLayout inputLayout0, @NonNull TextInputEditText inputText0,
      @NonNull TextInputLayout inputText1, @NonNull AutoCompleteTextView languageDropdown,
      @NonNull Toolbar layoutName, @NonNull TextView textView,
      @NonNull TextInputEditText usageMessage) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.centerIcon = centerIcon;
    this.closeIcon = closeIcon;
    this.googleIcon = googleIcon;
    this.inputLayout0 = inputLayout0;
    this.inputText0 = inputText0;
    this.inputText1 = inputText1;
    this.languageDropdown = languageDropdown;
    this.layoutName = layoutName;
    this.textView = textView;
    this.usageMessage = usageMessage;
  }

  /**
   * Text-and-images layout, the one the getters below are written for. usageMessage is the
   * Toolbar, inputText0 an ImageView, inputLayout0 a LinearLayout, and closeIcon, centerIcon and
   * googleIcon are TextViews, so every cast getter succeeds.
   */
  public FormBinding(@NonNull CircularRevealCoordinatorLayout rootView,
      @NonNull TextView textView, @NonNull TextView actionButton,
      @NonNull MaterialCardView cardView, @NonNull LinearLayout inputLayout0,
      @NonNull TextView centerIcon, @NonNull MaterialCardView inputText1,
      @NonNull TextView closeIcon, @NonNull ImageView inputText0, @NonNull TextView googleIcon,
      @NonNull ImageView languageDropdown, @NonNull ImageView layoutName,
      @NonNull Toolbar usageMessage) {
    this.rootView = rootView;
    this.textView = textView;
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.inputLayout0 = inputLayout0;
    this.centerIcon = centerIcon;
    this.inputText1 = inputText1;
    this.closeIcon = closeIcon;
    this.inputText0 = inputText0;
    this.googleIcon = googleIcon;
    this.languageDropdown = languageDropdown;
    this.layoutName = layoutName;
    this.usageMessage = usageMessage;
  }

  /**
   * Third layout, built mostly from cards and texts. inputText0 and inputLayout0 are TextViews
   * here, so getEmailInput and getInputLayout throw ClassCastException, while the TextView getters
   * still work.
   */
  public FormBinding(@NonNull CircularRevealCoordinatorLayout rootView,
      @NonNull TextView textView, @NonNull TextView actionButton,
      @NonNull MaterialCardView cardView, @NonNull TextView centerIcon,
      @NonNull TextView closeIcon, @NonNull MaterialCardView inputText1,
      @NonNull MaterialCardView languageDropdown, @NonNull WalletHistoryBinding walletHistory,
      @NonNull TextView googleIcon, @NonNull MaterialCardView layoutName,
      @NonNull TextView inputLayout0, @NonNull MaterialCardView usageMessage,
      @NonNull TextView inputText0) {
    this.rootView = rootView;
    this.textView = textView;
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.centerIcon = centerIcon;
    this.closeIcon = closeIcon;
    this.inputText1 = inputText1;
    this.languageDropdown = languageDropdown;
    this.googleIcon = googleIcon;
    this.layoutName = layoutName;
    this.inputLayout0 = inputLayout0;
    this.usageMessage = usageMessage;
    this.inputText0 = inputText0;
  }

  @Override
  @NonNull
  public CircularRevealCoordinatorLayout getRoot() {
    // Returns the same object as getRootLayout.
    return rootView;
  }

  // The names that the loyalty box screen reads its slots under (the text-and-images constructor).
  public CircularRevealCoordinatorLayout getRootLayout() {
    return rootView;
  }

  /**
   * The Toolbar cast holds only for the second constructor; on the first (TextInputEditText) or
   * the third (MaterialCardView) it throws ClassCastException.
   */
  public Toolbar getSubmitView() {
    return (Toolbar) usageMessage;
  }

  public TextView getHeaderText() {
    return actionButton;
  }

  public View getToolbar() {
    return layoutName;
  }

  public View getSuggestionView() {
    return languageDropdown;
  }

  public View getPasswordLayout() {
    return inputText1;
  }

  /**
   * This cast and the next two hold for the second and third constructors, which pass TextViews;
   * the first constructor passes ImageViews.
   */
  public TextView getCloseView() {
    return (TextView) closeIcon;
  }

  public TextView getIconView() {
    return (TextView) centerIcon;
  }

  public TextView getSearchView() {
    return (TextView) googleIcon;
  }

  /**
   * Only the second constructor stores an ImageView here; the first stores a TextInputEditText and
   * the third a TextView.
   */
  public ImageView getEmailInput() {
    return (ImageView) inputText0;
  }

  public TextView getCaptionText() {
    return textView;
  }

  /**
   * Works for the first two constructors: the second passes a LinearLayout and the first a
   * TextInputLayout, which is itself a LinearLayout. The third passes a TextView, and the cast
   * throws.
   */
  public LinearLayout getInputLayout() {
    return (LinearLayout) inputLayout0;
  }
}
