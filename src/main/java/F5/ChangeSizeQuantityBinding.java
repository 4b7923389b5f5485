package F5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallarel.app.R;

/**
 * The app's own view binding of change_size_quantity, the quantity dialog of a catalog's size:
 * rootView is the root, quantityLayout the field's layout and quantityInput the field.
 */
public final class ChangeSizeQuantityBinding implements ViewBinding {
  public final View rootView;
  public final View quantityLayout;
  public final View quantityInput;

  public ChangeSizeQuantityBinding(View root, View quantityLayout, View quantityInput) {
    this.rootView = root;
    this.quantityLayout = quantityLayout;
    this.quantityInput = quantityInput;
  }

  @NonNull
  public static ChangeSizeQuantityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.change_size_quantity, parent, false);
    return new ChangeSizeQuantityBinding(root, root.findViewById(R.id.quantity_layout), root.findViewById(R.id.quantity_input));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
