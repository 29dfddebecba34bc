/*
 * Binds a CategoryHeaderDvo to the header layout and hides the title or subtitle when it is empty.
 * show always hides the divider. bindShadow, which the adapter calls after show, then shows the
 * divider unless the header closes its block.
 */
package kz.landavo.starbanking.ui.screens.product.details.cashback.categories.adapter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.screens.product.details.cashback.categories.CategoryHeaderDvo
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.utils.extension.visible

class CashbackCategoriesHeaderViewHolder(view: ViewGroup) :
    StrongAdapter.ViewHolder<CategoryHeaderDvo>(R.layout.cashback_categories_header_item, view) {

    /**
     * Views are looked up lazily on first use, once containerView exists.
     */
    private val vTitle: AppCompatTextView by lazy { containerView!!.findViewById<AppCompatTextView>(R.id.category_header_title) }
    private val vSubtitle: AppCompatTextView by lazy { containerView!!.findViewById<AppCompatTextView>(R.id.category_header_subtitle) }
    private val vDivider: DividerView by lazy { containerView!!.findViewById<DividerView>(R.id.category_header_divider) }

    override fun show(data: CategoryHeaderDvo, position: Int, totalSize: Int, isLast: Boolean) {
        vTitle.text = data.title
        vSubtitle.text = data.subtitle
        // The hidden state passed here is View.GONE, so an empty text takes no space.
        vTitle.visible(data.title.isNotEmpty(), View.GONE)
        vSubtitle.visible(data.subtitle.isNotEmpty(), View.GONE)
        vDivider.visible(false)
    }

    override fun bindShadow(isFirst: Boolean, isLast: Boolean) {
        super.bindShadow(isFirst, isLast)
        // A divider appears only when another row of the same block follows.
        vDivider.visible(!isLast)
    }

}
