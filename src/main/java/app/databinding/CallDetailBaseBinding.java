/*
 * Abstract base that keeps the info TextView of a call-detail layout and passes the root to
 * CallRowBindingResult with no local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import groupDealershipDetails.CallRowBindingResult;

public abstract class CallDetailBaseBinding extends CallRowBindingResult {

    @NonNull
    public final TextView infoText;

    public CallDetailBaseBinding(Object bindingComponent, View root, TextView infoText) {
        super(root, 0, bindingComponent);
        this.infoText = infoText;
    }

}
