/*
 * Binds a PaymentCategoryDvo to a category row and can also stretch the row when it sits at the
 * edge of a group. show fills the icon, texts, divider and click listener. The caller invokes
 * applyPadding separately and decides which rows are first or last. That method works from the
 * layout height captured on its first call.
 */
package kz.landavo.starbanking.ui.screens.payments.categories

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import kotlinx.android.synthetic.main.payment_category_item.*
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.utils.extension.px
import kz.landavo.starbanking.utils.extension.visible

class PaymentCategoryViewHolder(
    parent: ViewGroup,
    val onItemClicked: ((PaymentCategoryDvo) -> Unit),
    layoutId: Int = R.layout.payment_category_item
) : StrongAdapter.ViewHolder<PaymentCategoryDvo>(layoutId, parent) {

    val vRoot get() = payment_category_item
    val vIcon get() = payment_category_item_icon
    val vTitle get() = payment_category_item_title
    val vSubTitle get() = payment_category_item_subtitle
    val vDivider get() = divider

    private val topCategoriesPadding by lazy { 12.px(itemView.context) }
    /**
     * Captured on the first applyPadding call, so repeated calls add padding to the original
     * height instead of stacking it.
     */
    private var baseHeight: Int? = null

    @SuppressLint("SetTextI18n")
    override fun show(data: PaymentCategoryDvo, position: Int, totalSize: Int, isLast: Boolean) {
        // Clears the old bitmap so a recycled row shows no stale icon while loading, or when the
        // new item has no icon.
        vIcon.setImageBitmap(null)
        data.icon?.let { i -> vIcon.loadImage { i.into(it) } }
        vIcon.setRoundedColoredBg(data.bgColor)
        vTitle.text = data.title
        vSubTitle.text = data.subTitle
        // An empty subtitle is removed from the layout rather than left as blank space.
        vSubTitle.visibility = if (data.subTitle.isNotEmpty()) View.VISIBLE else View.GONE
        vDivider.visible(!isLast, View.GONE)
        // Converted with px on each bind; the default of 4 is applied equally to all four sides.
        val iconPadding = data.iconPadding.px(itemView.context)
        vIcon.setContentPadding(iconPadding, iconPadding, iconPadding, iconPadding)
        itemView.setOnClickListener { onItemClicked.invoke(data) }
    }

    fun applyPadding(isFirstCategory: Boolean, isLastCategory: Boolean) {
        val height = baseHeight ?: vRoot.layoutParams.height.also { baseHeight = it }
        // A non-positive height, such as MATCH_PARENT or WRAP_CONTENT, is left alone and only the
        // padding changes.
        if (height > 0) {
            vRoot.layoutParams.height = when {
                isFirstCategory || isLastCategory -> when {
                    // With a 150 px base and 30 px padding, a lone row (both first and last)
                    // becomes 210 px, and an edge row becomes 180 px.
                    isFirstCategory && isLastCategory -> height + topCategoriesPadding * 2
                    else -> height + topCategoriesPadding
                }
                else -> height
            }
        }
        when {
            isFirstCategory || isLastCategory -> vRoot.setPadding(
                0,
                when {
                    isFirstCategory -> topCategoriesPadding
                    else -> 0
                },
                0,
                when {
                    isLastCategory -> topCategoriesPadding
                    else -> 0
                }
            )
            else -> vRoot.setPadding(0,0,0,0)
        }
        // Needed because layoutParams.height was changed in place, which does not trigger a layout
        // pass by itself.
        vRoot.requestLayout()
    }
}
