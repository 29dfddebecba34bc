/*
 * Small Context and View helpers that share no state. They read the system status bar height from
 * platform resources and fetch colors, drawables and color lists through ContextCompat. They also
 * check whether GPS or network location is on, and walk a view's context wrappers up to its
 * Activity.
 */
package kz.landavo.starbanking.utils.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.location.LocationManager

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import kotlin.reflect.KClass

/**
 * @return высоту статус бара
 */
fun Context.getStatusBarHeight(): Int {
    // getIdentifier returns 0 when no such dimen exists, so the height is then reported as 0
    // instead of throwing.
    val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resId > 0) {
        resources.getDimensionPixelSize(resId)
    } else {
        0
    }
}

fun Context.getColorCompat(@ColorRes res: Int): Int {
    return ContextCompat.getColor(this, res)
}

fun Context.getDrawableCompat(@DrawableRes res: Int): Drawable {
    // The !! turns a null result from ContextCompat into a NullPointerException at this call.
    return ContextCompat.getDrawable(this, res)!!
}

fun Context.getColorStateListCompat(@ColorRes res: Int): ColorStateList {
    return ContextCompat.getColorStateList(this, res)!!
}

@Deprecated(
    message = "Use import kz.landavo.starbanking.coreui.ext.castOrNull",
    replaceWith = ReplaceWith(
        expression = "this.castOrNull<T>()",
        imports = ["kz.landavo.starbanking.coreui.ext.castOrNull"]
    )
)
/**
 * Returns the receiver when it is an instance of T, otherwise null, including for a null receiver;
 * e.g. "a".cast(Int::class) gives null.
 */
inline fun <reified T : Any> Any?.cast(cl: KClass<T>): T? {
    return if (this is T) {
        this
    } else {
        null
    }
}

/** @return true, если включен GPS или определение местоположения по сети */
fun Context.isGpsEnabled(): Boolean {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

    // Each provider is queried in its own try, so an exception from one leaves that flag false
    // without skipping the other check.
    var gpsEnabled = false
    try {
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    } catch (ignored: Exception) {
    }
    var networkEnabled = false
    try {
        networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    } catch (ignored: Exception) {
    }
    return gpsEnabled || networkEnabled
}

/**
 * The activity this view is shown in, found through its context's wrappers; null when there is none.
 */
fun View.getActivity(): Activity? {
    var current: Context? = context
    // The loop ends at the first context that is not a ContextWrapper, so an Application or a
    // plain Context yields null.
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}
