/*
 * Groups home items under a title with an expand flag the view toggles.
 */
package kz.landavo.starbanking.ui.screens.products.adapter

class ExpandableItem(
    val title: CharSequence,
    var isExpand: Boolean,
    val items: List<HomeItemDvo>
)
