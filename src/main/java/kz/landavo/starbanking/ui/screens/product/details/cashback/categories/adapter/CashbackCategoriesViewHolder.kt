/*
 * Binds a CashbackCategoryDvo to the category item layout: title, HTML subtitle, percent and icon.
 * The title's colour and trailing check icon come from the readOnly and selected flags. A click
 * passes the row data to the adapter's callback, but read-only rows are made non-clickable. As in
 * the header holder, show hides the divider and bindShadow later reveals it for rows that do not
 * close their block.
 */
package kz.landavo.starbanking.ui.screens.product.details.cashback.categories.adapter

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.screens.product.details.cashback.categories.CashbackCategoryDvo
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.ui.widgets.HtmlTextView
import kz.landavo.starbanking.ui.widgets.blur.RoundedImageView
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.visible

class CashbackCategoriesViewHolder(view: ViewGroup, private val onItemClicked: (CashbackCategoryDvo) -> Unit) :
    StrongAdapter.ViewHolder<CashbackCategoryDvo>(R.layout.cashback_categories_item, view) {

    private val vIcon: RoundedImageView by lazy { containerView!!.findViewById<RoundedImageView>(R.id.category_icon) }
    private val vTitle: AppCompatTextView by lazy { containerView!!.findViewById<AppCompatTextView>(R.id.category_title) }
    private val vSubtitle: HtmlTextView by lazy { containerView!!.findViewById<HtmlTextView>(R.id.category_subtitle) }
    private val vPercent: AppCompatTextView by lazy { containerView!!.findViewById<AppCompatTextView>(R.id.category_percent) }
    private val vDivider: DividerView by lazy { containerView!!.findViewById<DividerView>(R.id.category_divider) }

    override fun show(data: CashbackCategoryDvo, position: Int, totalSize: Int, isLast: Boolean) {
        vTitle.text = data.title
        vSubtitle.text = data.description
        // The subtitle is shown only when the description is non-empty.
        vSubtitle.visible(data.description.isNotEmpty())
        vDivider.visible(false)
        vPercent.text = data.percent
        // imageUrl is the loader object built in CategoriesMapper, so it loads itself into the
        // icon.
        data.imageUrl.into(vIcon)

        // The four branches cover every flag combination. Each one sets both colour and drawable,
        // so a recycled holder never keeps the previous row's check mark.
        when {
            // A read-only selected row gets the hint check in the normal text colour; only an
            // editable selected row gets the accent colour and check.
            data.readOnly && data.selected -> {
                vTitle.setTextColor(itemView.context.getColorCompat(R.color.textColor))
                vTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_hint, 0)
            }
            data.readOnly && !data.selected -> {
                vTitle.setTextColor(itemView.context.getColorCompat(R.color.textColor))
                vTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            !data.readOnly && data.selected -> {
                vTitle.setTextColor(itemView.context.getColorCompat(R.color.textColorSelectedCashbackCategory))
                vTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_accent, 0)
            }
            !data.readOnly && !data.selected -> {
                vTitle.setTextColor(itemView.context.getColorCompat(R.color.textColor))
                vTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }

        // The listener is set on every bind so a recycled holder reports the row it now shows.
        itemView.setOnClickListener { onItemClicked(data) }
        // This must follow setOnClickListener, because setting a listener makes a view clickable
        // again.
        itemView.isClickable = !data.readOnly
    }

    override fun bindShadow(isFirst: Boolean, isLast: Boolean) {
        super.bindShadow(isFirst, isLast)
        vDivider.visible(!isLast)
    }

}
