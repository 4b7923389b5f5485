/*
 * Binds a titled text field from an existing view tree: an edit text, a title and a second text
 * line. The two static bind methods differ only in the id used for that second line (error or
 * subTitle), and both store it in the error field; bind forwards to bindWithError. Each failed
 * lookup jumps out of a labelled block to a single throw that names the id that was looked up
 * last.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ViewIds;

public final class TitledEditTextBinding implements ViewBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView title;

  private final View rootView;

  public TitledEditTextBinding(@NonNull EditText editText, @NonNull TextView error,
      @NonNull TextView title) {
    // Takes the edit text's parent as the root. getParent returns a ViewParent, so the cast throws
    // if the parent is not a View, and the root is null if the edit text has no parent yet.
    this(editText, error, title, (View) editText.getParent());
  }

  private TitledEditTextBinding(@NonNull EditText editText, @NonNull TextView error,
      @NonNull TextView title, View rootView) {
    this.editText = editText;
    this.error = error;
    this.title = title;
    this.rootView = rootView;
  }

  @NonNull
  public static TitledEditTextBinding bindWithError(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that was not
    // found, and the message below names exactly that view.
    missingId: {
      id = ViewIds.editText;
      EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds.error;
      TextView error = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;
      // A root of another type fails at the cast above with ClassCastException rather than with
      // the missing-view NullPointerException.
      return new TitledEditTextBinding(editText, error, title, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TitledEditTextBinding bindWithSubTitle(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.editText;
      EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds.subTitle;
      // The subtitle view goes into the error field, so getErrorText returns the subtitle on an
      // object made by this method.
      TextView error = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new TitledEditTextBinding(editText, error, title, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The address form binds its titled fields with their error views, as bindWithError does. */
  @NonNull
  public static TitledEditTextBinding bind(@NonNull View rootView) {
    return bindWithError(rootView);
  }

  /** The address form's names for the title and the error. */
  public TextView getTitleText() {
    return title;
  }

  public TextView getErrorText() {
    return error;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The bind methods keep the root view they were given.
    return rootView;
  }
}
