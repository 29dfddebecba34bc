/*
 * Static helpers over the AndroidX permission APIs: one checks whether every listed permission is
 * granted, one tells whether a rationale is advised, and one opens the system request dialog,
 * whose result comes back with the given request code.
 */
package kz.landavo.starbanking.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class PermissionsUtils {
    public static boolean isGranted(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // версия Android ниже, чем Marshmallow, все разрешения автоматически даны при установке
            return true;
        }
        // An empty permissions array skips the loop and counts as granted, and the first denied
        // permission ends the check.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                // разрешение не дано
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true whenever no rationale is advised, which also happens before the permission was
     * ever requested, not only after a permanent denial.
     */
    public static boolean isNeverShowEnable(Activity activity, String permission) {
        return !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public static void showRequestPopup(Activity activity, int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
