package groupDealershipDetails;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the data-binding classes in app.databinding: androidx's ViewDataBinding, taking its
 * arguments in the order (root, local field count, component) that those classes pass.
 */
public abstract class CallRowBindingResult extends ViewDataBinding {

    protected CallRowBindingResult(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
