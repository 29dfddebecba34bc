/*
 * Holds the four background drawable IDs used for list-item shadows; because the properties are
 * open, subclasses can replace any default.
 */
package kz.landavo.starbanking.ui.base.adapter

import kz.landavo.starbanking.R

open class ShadowOptions(
    open val topDrawableId: Int = R.drawable.bg_white_top_shape,
    open val topBottomDrawableId: Int = R.drawable.bg_white_shape,
    open val bottomDrawableId: Int = R.drawable.bg_white_bottom_shape,
    open val middleDrawableId: Int = R.drawable.bg_white_middle_shape
)
