package kz.landavo.starbanking.ui.screens.payments.categories

import androidx.annotation.DrawableRes

/**
 * The action shown in the payments toolbar (e.g. the chosen regions with a map icon): id tells the
 * behavior which action was tapped, title and iconRes are what the toolbar shows.
 */
data class ToolbarMenuItemDvo(
    val id: String,
    val title: String,
    @DrawableRes val iconRes: Int
)
