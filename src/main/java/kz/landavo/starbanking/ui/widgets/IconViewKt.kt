/*
 * Gives a view a rounded colored backdrop by tinting payment_item_icon_shape with SRC_ATOP. If the
 * drawable lookup returns null, the background is cleared.
 */
@file:JvmName("IconViewKt")

package kz.landavo.starbanking.ui.widgets

import android.graphics.PorterDuff
import android.view.View
import androidx.annotation.ColorInt
import kz.landavo.starbanking.coreui.ext.getDrawableCompat

fun View.setRoundedColoredBg(@ColorInt color: Int) {
    background = context.getDrawableCompat(R.drawable.payment_item_icon_shape)?.apply {
        setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}
