/*
 * Navigation action from the order details screen to the log issue screen, carrying one int,
 * issueType, as its only argument.
 */
package app.nav.args;

import android.os.Bundle;

import app.res.ViewIds;

import app.util.text.CommonHelpers;

import androidx.navigation.NavDirections;

public final class OrderDetailsToLogIssueAction implements NavDirections {
    public final int actionId;
    public final int issueType;

    public OrderDetailsToLogIssueAction(int i) {
        this.issueType = i;
        // The destination id is fixed, so equality and hashing depend only on issueType.
        this.actionId = ViewIds.action_orderDetailsFragment_to_logIssueFragment;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two actions are equal when both carry the same issueType; actionId is not compared
        // because it never varies.
        return (obj instanceof OrderDetailsToLogIssueAction) && this.issueType == ((OrderDetailsToLogIssueAction) obj).issueType;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The destination reads the value under the key issueType, so new
        // OrderDetailsToLogIssueAction(2) yields a bundle holding issueType=2.
        bundle.putInt("issueType", this.issueType);
        return bundle;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.issueType);
    }

    @Override
    public String toString() {
        return CommonHelpers.appendIntString(
                new StringBuilder("ActionOrderDetailsFragmentToLogIssueFragment(issueType="), this.issueType, ")");
    }
}
