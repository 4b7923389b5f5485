package com.jallarel.app.model.source.local.cache;

import util.Preconditions;
import util.Util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.GeneratedAppGlideModule;

import java.io.File;

import bitmap.HardwareConfigState;

public final class GlideApp {
    private GlideApp() {
    }

    public static Glide get(Context context) {
        return Glide.get(context);
    }

    @Deprecated
    public static GlideRequests with(Activity activity) {
        // Binds to the application context, so requests from this overload are not scoped to the
        // activity's lifecycle.
        return (GlideRequests) Glide.with(activity.getApplicationContext());
    }

    public static GlideRequests with(Context context) {
        return (GlideRequests) Glide.with(context);
    }

    public static GlideRequests with(View view) {
        return (GlideRequests) Glide.with(view);
    }

    public static GlideRequests with(androidx.fragment.app.Fragment fragment) {
        return (GlideRequests) Glide.getRetriever(fragment.getContext()).get(fragment);
    }

    @Deprecated
    public static GlideRequests with(Fragment fragment) {
        Context activity = fragment.getActivity();
        // Fails fast before the context is used. getActivity() is null before attach and after
        // destroy.
        Preconditions.checkNotNull(activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        return (GlideRequests) Glide.with(activity.getApplicationContext());
    }

    public static GlideRequests with(FragmentActivity fragmentActivity) {
        return (GlideRequests) Glide.with(fragmentActivity);
    }

    @SuppressLint({"VisibleForTests"})
    public static void enableHardwareBitmaps() {
        HardwareConfigState hardwareConfigState = HardwareConfigState.getInstance();
        // The main-thread assertion runs before the flag is set. A call from another thread
        // therefore throws and leaves hardware bitmaps disabled.
        Util.assertMainThread();
        hardwareConfigState.hardwareBitmapsAllowed.set(true);
    }

    public static File getPhotoCacheDir(Context context) {
        // Uses the default disk-cache folder name. The two-argument overload below lets callers
        // pick another subfolder.
        return Glide.getPhotoCacheDir(context, "image_manager_disk_cache");
    }

    public static File getPhotoCacheDir(Context context, String str) {
        return Glide.getPhotoCacheDir(context, str);
    }

    @Deprecated
    @SuppressLint({"VisibleForTests"})
    public static void init(Glide glide) {
        // The old instance is torn down and replaced under the class lock, so other threads never
        // see a half-swapped singleton.
        synchronized (Glide.class) {
            if (Glide.glide != null) {
                Glide.tearDown();
            }
            Glide.glide = glide;
        }
    }

    @SuppressLint({"VisibleForTests"})
    public static void isInitialized() {
        synchronized (Glide.class) {
        }
    }

    @SuppressLint({"VisibleForTests"})
    public static void tearDown() {
        Glide.tearDown();
    }

    @SuppressLint({"VisibleForTests"})
    public static void init(Context context, GlideBuilder glideBuilder) {
        // Generated modules are looked up before the lock is taken, so that lookup does not hold
        // Glide.class.
        GeneratedAppGlideModule generatedAppGlideModule = Glide.getAnnotationGeneratedGlideModules(context);
        synchronized (Glide.class) {
            // Any existing instance is torn down first, so the rebuilt one replaces it instead of
            // coexisting with it.
            if (Glide.glide != null) {
                Glide.tearDown();
            }
            Glide.initializeGlide(context, glideBuilder, generatedAppGlideModule);
        }
    }
}
