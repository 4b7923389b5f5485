/*
 * Navigation directions for the R.id.actionCashback action that carry one int; getArguments puts
 * it under the key "filler2", and equality and hashing rest on that int alone. For value 5 the
 * bundle holds filler2=5, hashCode returns 5 and toString gives ActionCashback(filler2=5).
 */
package app.group.ui;

import android.os.Bundle;

import app.R;
import app.util.text.CommonHelpers;

import nav.RouteDirections;

public final class ActionCashbackArgs implements RouteDirections {
    public final int value;
    public final int actionId;

    public ActionCashbackArgs(int value) {
        this.value = value;
        // The action id is the same for every instance, which is why equals and hashCode can leave
        // it out.
        this.actionId = R.id.actionCashback;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionCashbackArgs)) {
            return false;
        }
        return this.value == ((ActionCashbackArgs) obj).value;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();

        bundle.putInt("filler2", this.value);

        return bundle;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }

    @Override
    public final String toString() {
        return CommonHelpers.appendIntString(new StringBuilder("ActionCashback(filler2="), this.value, ")");
    }
}
