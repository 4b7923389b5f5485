/*
 * Carries the single fromBanner navigation argument, with equality, hashing and text form based on
 * that flag alone.
 */
package app.feed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.util.text.CommonHelpers;

public final class VideoExploreFragmentArgs implements NavArgs {
    public final boolean fromBanner;

    public VideoExploreFragmentArgs(boolean fromBanner) {
        this.fromBanner = fromBanner;
    }

    public static final VideoExploreFragmentArgs fromBundle(Bundle bundle) {
        boolean value;

        // Reads the flag only when the helper reports the key present; otherwise it defaults to
        // false, so an empty bundle gives fromBanner=false.
        if (CommonHelpers.containsBundleKey(bundle, "bundle", VideoExploreFragmentArgs.class, "fromBanner")) {
            value = bundle.getBoolean("fromBanner");
        } else {
            value = false;
        }

        return new VideoExploreFragmentArgs(value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoExploreFragmentArgs)) {
            return false;
        }

        VideoExploreFragmentArgs o = (VideoExploreFragmentArgs) obj;

        return this.fromBanner == o.fromBanner;
    }

    @Override
    public final int hashCode() {
        // Boolean hashed as 1 or 0
        int value = this.fromBanner ? 1 : 0;
        // Keeps that 0 or 1, so two args that equals treats as equal, since it compares only
        // fromBanner, get the same hash.
        return value != 0 ? 1 : value;
    }

    @Override
    public final String toString() {
        return "VideoExploreFragmentArgs(fromBanner=" + this.fromBanner + ")";
    }
}
