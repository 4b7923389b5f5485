// Stand-in for the dhaval2404 ImagePicker library (served from JitPack only): the builder calls that
// ProfileViewModel and the group logo's picker make. start() opens the system gallery for one image; compression and size limits are
// kept on the builder but not applied.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

public final class ImagePicker {
    public static final int REQUEST_CODE = 2404;

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static final class Builder {
        private final Activity activity;
        int maxSizeKb;
        int maxWidth;
        int maxHeight;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder galleryOnly() {
            return this;
        }

        public Builder compress(int maxSizeKb) {
            this.maxSizeKb = maxSizeKb;
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            this.maxWidth = width;
            this.maxHeight = height;
            return this;
        }

        /** Hands the gallery's intent to onResult, for a caller that starts it through its own result launcher. */
        public void createIntent(kotlin.jvm.functions.Function1<Intent, kotlin.Unit> onResult) {
            onResult.invoke(new Intent(Intent.ACTION_PICK).setType("image/*"));
        }

        public void start() {
            Intent intent = new Intent(Intent.ACTION_PICK).setType("image/*");
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
