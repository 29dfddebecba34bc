/*
 * Callback that ViewPagerContainer and ViewPagerContainer2 use to report a selected page position.
 */
package kz.landavo.starbanking.ui.screens.product.details.header.cards

interface PageChangeListener {
    fun onPageSelected(position: Int)
}
