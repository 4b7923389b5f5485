/*
 * Navigation directions for the R.id.actionVideoExplore action; getArguments returns a bundle
 * holding fromBanner under the key "fromBanner".
 */
package app.group.ui;

import android.os.Bundle;

import app.R;

import nav.RouteDirections;

public final class ActionVideoExploreArgs implements RouteDirections {
    public final boolean fromBanner;
    public final int actionId;

    public ActionVideoExploreArgs() {
        // The only constructor sets fromBanner to true and the field is final, so every instance
        // carries true, equals every other instance and hashes to 1.
        this.fromBanner = true;
        this.actionId = R.id.actionVideoExplore;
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
        if (obj == null || !(obj instanceof ActionVideoExploreArgs)) {
            return false;
        }
        return this.fromBanner == ((ActionVideoExploreArgs) obj).fromBanner;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();

        bundle.putBoolean("fromBanner", this.fromBanner);

        return bundle;
    }

    @Override
    public final int hashCode() {
        boolean z = this.fromBanner;

        // true maps to 1 and false to 0, matching how the boolean is compared in equals.
        if (z) {
            return 1;
        }

        return z ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "ActionVideoExplore(fromBanner=" + this.fromBanner + ")";
    }
}
