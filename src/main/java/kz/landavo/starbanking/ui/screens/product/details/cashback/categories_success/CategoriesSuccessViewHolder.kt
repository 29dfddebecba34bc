/*
 * Binds one cashback category row: the title, the percent inside a circular gradient badge, and a
 * divider. show hides the divider, and the adapter's per-position showDivider call can make it
 * visible again. The badge colours depend on readOnly, so read-only and selectable categories look
 * different.
 */
package kz.landavo.starbanking.ui.screens.product.details.cashback.categories_success

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.screens.product.details.cashback.categories.CashbackCategoryDvo
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.utils.extension.visible

class CategoriesSuccessViewHolder(view: ViewGroup) : StrongAdapter.ViewHolder<CashbackCategoryDvo>(R.layout.categories_success_item, view) {


    /**
     * Views are looked up on every access, and containerView is forced non-null, so a null
     * container throws here.
     */
    private val vIcon: AppCompatTextView
            get() = containerView!!.findViewById(R.id.categories_success_icon)


    private val vTitle: AppCompatTextView
            get() = containerView!!.findViewById(R.id.categories_success_title)


    private val vDivider: DividerView
            get() = containerView!!.findViewById(R.id.categories_success_divider)


    /**
     * The percent string is shown as the icon view's text, and its background becomes the badge.
     */
    override fun show(data: CashbackCategoryDvo, position: Int, totalSize: Int, isLast: Boolean) {

        vTitle.text = data.title
        vDivider.visible(false)

        vIcon.text = data.percent
        showIcon(vIcon, data)


    }


    override fun showDivider(visible: Boolean) {
        vDivider.visible(visible)
    }


    private fun showIcon(view: View, data: CashbackCategoryDvo) {

        // A vertical two-colour gradient, with one colour pair for read-only categories and
        // another for the rest.
        val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                if (data.readOnly) intArrayOf(
                        Color.parseColor("#159957"),
                        Color.parseColor("#155799")
                )
                else intArrayOf(
                        Color.parseColor("#00c6ff"),
                        Color.parseColor("#0072ff")
                )
        )

        // With OVAL, a square view gets a circle and any other size gets an ellipse.
        gradientDrawable.shape = GradientDrawable.OVAL

        // A new drawable is built on every bind, so a recycled row never keeps the previous item's
        // colours.
        view.background = gradientDrawable

    }


}
