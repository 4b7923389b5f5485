/*
 * Builder that collects a permission request and launches it through TedPermissionActivity. The
 * constructor fills defaults from the provider's context, and callers then set permissionListener
 * and permissions before calling request. request checks both, and below API 23 it reports success
 * at once. Otherwise it packs the options into an Intent, pushes the listener holder onto the
 * activity's static stack, starts the activity and marks each permission as already requested.
 */
package permission;

import app.common.StateListHolder;
import app.permissionsupport.PermissionPrefs;
import app.permissionsupport.PermissionResult;
import app.permissionsupport.PermissionStrings;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.gun0912.tedpermission.TedPermissionActivity;
import com.gun0912.tedpermission.provider.TedPermissionProvider;

import java.util.ArrayDeque;

public final class PermissionBuilder {
    public final String confirmText;
    public final Context context;
    public final String denyCloseText;
    public final int screenOrientation;
    public final boolean showSettingButton;
    public PermissionListenerHolder permissionListener;
    public String[] permissions;

    public PermissionBuilder() {
        // The context is read from a static on TedPermissionProvider, so that must be set before a
        // builder is created, or the getString calls below fail.
        Context context = TedPermissionProvider.c;
        this.context = context;
        this.showSettingButton = true;
        String string = context.getString(PermissionStrings.tedpermission_close);
        this.denyCloseText = string;
        String string2 = context.getString(PermissionStrings.tedpermission_confirm);
        this.confirmText = string2;
        // The settings button flag, both texts and orientation -1 are final defaults that request
        // copies into the Intent.
        this.screenOrientation = -1;
    }

    public static void request(PermissionBuilder builder) {
        // These checks run before any launch, so a missing listener, or a null or empty permission
        // array, throws IllegalArgumentException and nothing starts.
        if (builder.permissionListener == null) {
            throw new IllegalArgumentException("You must setPermissionListener() on TedPermission");
        }
        if (StateListHolder.isNullOrEmpty(builder.permissions)) {
            throw new IllegalArgumentException("You must setPermissions() on TedPermission");
        }
        if (Build.VERSION.SDK_INT < 23) {
            // Runtime permissions do not exist here, so report success right away.
            PermissionListenerHolder permissionResult = builder.permissionListener;
            PermissionResult granted = new PermissionResult(null);
            permissionResult.listener.onSuccess(granted);
        } else {
            Context context = builder.context;
            Intent intent = new Intent(context, TedPermissionActivity.class);
            intent.putExtra("permissions", builder.permissions);
            // The rationale and deny titles and messages, and the settings button text, are all
            // sent as null.
            intent.putExtra("rationale_title", (CharSequence) null);
            intent.putExtra("rationale_message", (CharSequence) null);
            intent.putExtra("deny_title", (CharSequence) null);
            intent.putExtra("deny_message", (CharSequence) null);
            intent.putExtra("package_name", context.getPackageName());
            intent.putExtra("setting_button", builder.showSettingButton);
            intent.putExtra("denied_dialog_close_text", (CharSequence) builder.denyCloseText);
            intent.putExtra("rationale_confirm_text", (CharSequence) builder.confirmText);
            intent.putExtra("setting_button_text", (CharSequence) null);
            intent.putExtra("screen_orientation", builder.screenOrientation);
            intent.addFlags(268435456);
            intent.addFlags(262144);
            PermissionListenerHolder permissionHolder = builder.permissionListener;
            // The stack is created on first use, and the holder is pushed before startActivity so
            // that it is in place when the activity starts.
            if (TedPermissionActivity.B == null) {
                TedPermissionActivity.B = new ArrayDeque<>();
            }
            TedPermissionActivity.B.push(permissionHolder);
            context.startActivity(intent);
            String[] permissions = builder.permissions;
            // The flags are written right after startActivity, whether or not the user answers.
            // For android.permission.CAMERA the key is IS_FIRST_REQUEST_android.permission.CAMERA,
            // set to false with an asynchronous apply.
            for (String it : permissions) {
                PermissionPrefs.context.getSharedPreferences("PREFS_NAME_PERMISSION", 0).edit()
                        .putBoolean("IS_FIRST_REQUEST_" + it, false)
                        .apply();
            }
        }
    }
}
