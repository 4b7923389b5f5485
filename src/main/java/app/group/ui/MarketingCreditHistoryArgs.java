/*
 * Route arguments carrying a group id and a float balance, rebuilt from a Bundle by fromBundle,
 * which throws IllegalArgumentException when either key is absent. Equality compares both fields,
 * the balance through Float.compare, and hashCode combines them to agree with that.
 */
package app.group.ui;

import android.os.Bundle;

import app.util.text.CommonHelpers;

import nav.RouteArgs;

public final class MarketingCreditHistoryArgs implements RouteArgs {
    public final int groupId;
    public final float balance;


    public MarketingCreditHistoryArgs(int groupId, float balance) {
        this.groupId = groupId;
        this.balance = balance;

    }

    public static final MarketingCreditHistoryArgs fromBundle(Bundle bundle) {
        // groupId is tested first, so a bundle missing both keys reports groupId; its test goes
        // through CommonHelpers.containsBundleKey while balance uses Bundle.containsKey directly.
        if (CommonHelpers.containsBundleKey(bundle, "bundle", MarketingCreditHistoryArgs.class, "groupId")) {
            int groupId = bundle.getInt("groupId");

            if (bundle.containsKey("balance")) {
                return new MarketingCreditHistoryArgs(groupId, bundle.getFloat("balance"));
            }
            throw new IllegalArgumentException("Required argument \"balance\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarketingCreditHistoryArgs)) {
            return false;
        }
        MarketingCreditHistoryArgs marketingCreditHistoryArgs = (MarketingCreditHistoryArgs) obj;

        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        return this.groupId == marketingCreditHistoryArgs.groupId && Float.compare(this.balance, marketingCreditHistoryArgs.balance) == 0;
    }

    @Override
    public final int hashCode() {
        // For groupId 2 and balance 0.0f the float bits are 0, giving 62; large values wrap around
        // on overflow.
        return Float.floatToIntBits(this.balance) + (this.groupId * 31);
    }

    @Override
    public final String toString() {
        return "MarketingCreditHistoryArgs(groupId=" + this.groupId + ", balance=" + this.balance + ")";

    }
}
