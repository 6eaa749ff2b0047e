/*
 * Package-private helpers for runtime permissions: Android API level checks, reading the
 * permissions the app declares in its manifest, and checking the install-packages and overlay
 * permissions. checkManifestPermissions builds on getManifestPermissions. The two
 * special-permission checks return true below the API level where they exist.
 */
package com.common.withdraw.permission.easypermission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.util.Arrays;
import java.util.List;

final class PermissionUtils {

    static boolean isAtLeastMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    static boolean isAtLeastOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * Returns the app's own requestedPermissions as a fixed-size list backed by the array, or null
     * when the app declares none or the package lookup throws.
     */
    static List<String> getManifestPermissions(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            String[] permissions = packageInfo.requestedPermissions;
            if (permissions != null) {
                return Arrays.asList(permissions);
            }
        } catch (Exception e) {
        }
        return null;
    }

    static void checkManifestPermissions(Activity context, List<String> permissions) {
        List<String> manifestPermissions = PermissionUtils.getManifestPermissions(context);
        // A null or empty manifest list skips the check, so a failed lookup never throws here.
        if (manifestPermissions == null || manifestPermissions.size() == 0) {
            return;
        }
        for (String permission : permissions) {
            if (!manifestPermissions.contains(permission)) {
                // Fails on the first undeclared permission, e.g. declared [CAMERA] with requested
                // [CAMERA, RECORD_AUDIO] throws naming RECORD_AUDIO.
                throw new RuntimeException("you must add this permission:" + permission + " to AndroidManifest");
            }
        }
    }

    static boolean canInstallPackages(Context context) {
        if (isAtLeastOreo()) {
            return context.getPackageManager().canRequestPackageInstalls();
        }
        return true;
    }

    static boolean hasOverlayPermission(Context context) {
        if (isAtLeastMarshmallow()) {
            return Settings.canDrawOverlays(context);
        }
        return true;
    }
}
