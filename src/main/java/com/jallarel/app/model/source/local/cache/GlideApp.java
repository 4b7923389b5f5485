/*
 * Static entry points that forward to Glide. The with() overloads get a request manager for a
 * context, view, fragment or activity and cast it to GlideRequests. The other methods reach
 * Glide's singleton setup and teardown and its disk-cache directory.
 */
package com.jallarel.app.model.source.local.cache;

import com.bumptech.glide.util.Preconditions;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

public final class GlideApp {
    private GlideApp() {
    }

    public static Glide get(Context context) {
        return Glide.get(context);
    }

    @Deprecated
    public static GlideRequests with(Activity activity) {
        // Uses the application context, so requests started here follow the application's
        // lifecycle rather than this activity's.
        return (GlideRequests) Glide.with(activity.getApplicationContext());
    }

    public static GlideRequests with(Context context) {
        // Each cast throws ClassCastException if Glide returns a request manager that is not a
        // GlideRequests.
        return (GlideRequests) Glide.with(context);
    }

    public static GlideRequests with(View view) {
        return (GlideRequests) Glide.with(view);
    }

    public static GlideRequests with(androidx.fragment.app.Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @Deprecated
    public static GlideRequests with(Fragment fragment) {
        Context activity = fragment.getActivity();
        // A fragment that is detached or destroyed has no activity, so this throws with the
        // message instead of going on with a null context.
        Preconditions.checkNotNull(activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        return (GlideRequests) Glide.with(activity.getApplicationContext());
    }

    public static GlideRequests with(FragmentActivity fragmentActivity) {
        return (GlideRequests) Glide.with(fragmentActivity);
    }

    @SuppressLint({"VisibleForTests"})
    public static void enableHardwareBitmaps() {
        // Must run on the main thread.
        Glide.enableHardwareBitmaps();
    }

    public static File getPhotoCacheDir(Context context) {
        // Same as the two-argument form, using the fixed cache folder name
        // image_manager_disk_cache.
        return Glide.getPhotoCacheDir(context, "image_manager_disk_cache");
    }

    /**
     * Lets callers choose the name of the cache subfolder.
     */
    public static File getPhotoCacheDir(Context context, String str) {
        return Glide.getPhotoCacheDir(context, str);
    }

    @Deprecated
    @SuppressLint({"VisibleForTests"})
    public static void init(Glide glide) {
        // The old instance is torn down and replaced.
        Glide.init(glide);
    }

    @SuppressLint({"VisibleForTests"})
    public static void isInitialized() {
        synchronized (Glide.class) {
        }
    }

    @SuppressLint({"VisibleForTests"})
    public static void tearDown() {
        // Drops the current Glide singleton and its resources.
        Glide.tearDown();
    }

    @SuppressLint({"VisibleForTests"})
    public static void init(Context context, GlideBuilder glideBuilder) {
        // Any existing instance is torn down first, so the rebuilt one replaces it.
        Glide.init(context, glideBuilder);
    }
}
