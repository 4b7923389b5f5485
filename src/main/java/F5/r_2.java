package F5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallarel.app.R;

/**
 * The app's own view binding under its short name: q_2 is the root, p the field's layout and r the
 * field. A() inflates change_size_quantity, the quantity dialog of a catalog's size.
 */
public final class r_2 implements ViewBinding {
  public final View q_2;
  public final View p;
  public final View r;

  public r_2(View root, View p, View r) {
    this.q_2 = root;
    this.p = p;
    this.r = r;
  }

  @NonNull
  public static r_2 A(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.change_size_quantity, parent, false);
    return new r_2(root, root.findViewById(R.id.quantity_layout), root.findViewById(R.id.quantity_input));
  }

  @Override
  @NonNull
  public View getRoot() {
    return q_2;
  }
}
