/*
 * Static helpers for checking runtime permissions, checking whether a rationale should be shown,
 * and requesting permissions.
 */
package kz.landavo.starbanking.coreui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class PermissionsUtils {

    public static boolean isGranted(Context context, String... permissions) {
        // Below API 23 there are no runtime permissions, so every permission counts as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        // Stops at the first permission that is not granted; an empty argument list returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    public static boolean isNeverShowEnable(Activity context, String permission) {
        // True whenever the platform says no rationale is needed, which also includes the case
        // where the permission has never been requested.
        return !ActivityCompat.shouldShowRequestPermissionRationale(context, permission);
    }

    public static void showRequestPopup(Activity context, int requestCode, String... permissions) {
        // The result is delivered to the activity's permission callback together with this
        // requestCode.
        ActivityCompat.requestPermissions(context, permissions, requestCode);
    }
}
