/*
 * Extensions that load a string resource and pass its text, used as the key, with string args to
 * the shared LocalizationProvider.
 */
@file:JvmName("ContextExtKt")

package kz.landavo.startbanking.core.localization

import android.content.Context
import android.content.res.TypedArray
import androidx.annotation.StringRes
import kz.landavo.startbanking.core.di.getCoreInjector

fun Context.getStringLocalized(
    @StringRes resId: Int,
    vararg args: String
): String = getCoreInjector()
    .localizationProvider
    .getLocalizedText(getString(resId), *args)

fun TypedArray.getStringLocalized(
    index: Int,
    vararg args: String
): String {
    // The fallback of -1 marks an attribute that holds no resource reference, such as a literal
    // string.
    val resId = getResourceId(index, -1)
    if (resId == -1)
        // Literal values come back as they are, with no localization and no args, and a missing
        // value becomes "".
        return getString(index).orEmpty()
    // The core component's Context resolves the resource, not the TypedArray's own.
    return getCoreInjector()
        .context
        .getStringLocalized(resId, *args)
}
