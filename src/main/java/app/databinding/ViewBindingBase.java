/*
 * Abstract pass-through to CallRowBindingResult that forwards root, localFieldCount and
 * bindingComponent unchanged.
 */
package app.databinding;

import android.view.View;

import groupDealershipDetails.CallRowBindingResult;

public abstract class ViewBindingBase extends CallRowBindingResult {

    public ViewBindingBase(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
