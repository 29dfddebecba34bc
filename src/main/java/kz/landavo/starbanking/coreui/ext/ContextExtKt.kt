/*
 * Provides Context helpers: reading the status bar height from a platform dimension resource,
 * compat color and drawable lookups, a nullable cast, and opening the system notification settings
 * screen that fits the device's API level. The helpers share no state.
 */
package kz.landavo.starbanking.coreui.ext

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import kotlin.ReplaceWith
import kotlin.reflect.KClass

val Context.statusBarHeight: Int
    get() {
        // The resource is looked up by name in the "android" package. getIdentifier returns 0 when
        // it is absent, so the getter then reports 0 instead of failing.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId)
        }
        return 0
    }

/**
 * Extension for getting color with ease
 */
@ColorInt
@JvmName("getColorCompat")
fun Context.getColorCompat(@ColorRes res: Int) = ContextCompat.getColor(this, res)

/**
 * Extension for getting drawable with ease
 */
@JvmName("getDrawableCompat")
fun Context.getDrawableCompat(@DrawableRes res: Int): Drawable? =
    ContextCompat.getDrawable(this, res)

@Deprecated(
    "Use import kz.landavo.starbanking.coreui.ext.castOrNull",
    ReplaceWith(
        "this.castOrNull<T>()",
        "kz.landavo.starbanking.coreui.ext.castOrNull"
    )
)
@Suppress("UNCHECKED_CAST")
@JvmName("cast")
inline fun <reified T : Any> Any?.cast(cl: KClass<T>): T? {
    // Because T is reified, the safe cast checks the real type and yields null on a mismatch or a
    // null receiver. The cl argument is not read.
    return (this as? T)
}

@Suppress("DEPRECATION")
fun Context.showNotificationSettings(channelId: String? = null) {
    // Branches are tried top to bottom. API 26+ takes the first, 21–25 the second, KitKat the
    // third, and older versions get null, so nothing is launched.
    val intent: Intent? = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
            // With a channel id the channel's own page opens; without one, the app-level page
            // opens.
            val action = when (channelId) {
                null -> Settings.ACTION_APP_NOTIFICATION_SETTINGS
                else -> Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS
            }
            Intent().apply {
                this.action = action
                if (channelId != null) {
                    putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
                }
                putExtra(Settings.EXTRA_APP_PACKAGE, packageName)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    flags = flags + Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
        }
        // API 21–25 use the action string with package and uid extras.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
            Intent().apply {
                action = "android.settings.APP_NOTIFICATION_SETTINGS"
                putExtra("app_package", packageName)
                putExtra("app_uid", applicationInfo.uid)
            }
        }

        // On KitKat only the app details page is available, addressed by a "package:" URI.
        Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT -> {
            Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                addCategory(Intent.CATEGORY_DEFAULT)
                data = Uri.parse("package:" + packageName)
            }
        }
        else -> null
    }

    if (intent != null) {
        // startActivity throws when no activity handles the intent. The exception is printed and
        // swallowed, so callers never see it.
        try {
            startActivity(intent)
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
    }
}
