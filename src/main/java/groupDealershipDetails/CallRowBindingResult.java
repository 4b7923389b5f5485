package groupDealershipDetails;

import android.util.SparseIntArray;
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

    /** The views of an inflated layout, at the indexes that viewsWithIds gives their ids. */
    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        return mapBindings(null, root, numBindings, null, viewsWithIds);
    }

    /** These bindings observe no fields. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** Their variables are set through their own setters. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
