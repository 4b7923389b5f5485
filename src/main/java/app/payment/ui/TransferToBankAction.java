/*
 * Navigation action from the history screen to the transfer-to-bank dialog that carries one float
 * amount. It hands the navigation library a fixed destination id and a Bundle holding the amount,
 * and it compares and hashes by amount alone.
 */
package app.payment.ui;

import androidx.navigation.NavDirections;


import android.os.Bundle;

import app.res.ViewIds;

public final class TransferToBankAction implements NavDirections {

    public final float amount;
    /**
     * Fixed for every instance, which is why equals and hashCode ignore it.
     */
    public final int actionId = ViewIds.action_historyFragment_to_transferToBankDialog;

    public TransferToBankAction(float f) {
        this.amount = f;
    }

    @Override // NavDirections
    public final int getActionId() {
        return this.actionId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransferToBankAction)) {
            return false;
        }
        float f = this.amount;
        float f2 = ((TransferToBankAction) obj).amount;
        // Float.compare matches floatToIntBits in hashCode: NaN equals NaN, while 0.0f and -0.0f
        // compare unequal and hash differently.
        return Float.compare(f, f2) == 0;
    }

    @Override // NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key "amount" must match the argument name the destination reads.
        bundle.putFloat("amount", this.amount);
        return bundle;
    }

    public final int hashCode() {
        return Float.floatToIntBits(this.amount);
    }

    public final String toString() {
        return "ActionHistoryFragmentToTransferToBankDialog(amount=" + this.amount + ")";
    }
}
