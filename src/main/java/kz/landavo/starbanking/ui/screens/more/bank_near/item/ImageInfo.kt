/*
 * Pairs a drawable resource id with an optional colour int; equal pairs compare and print as
 * equal.
 */
package kz.landavo.starbanking.ui.screens.more.bank_near.item

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class ImageInfo(
    @DrawableRes val id: Int,
    @ColorInt val tintColor: Int? = null
)
