/*
 * Binds one BccInvestDvo.Item into a card by setting its icon, title, amount and subtitle, and
 * hands the item to onItemClickListener on tap. It also rebuilds the list of sub-rows on each
 * bind. The view getters repeat findViewById on containerView at every read, and show asserts each
 * result with !!, so containerView must be set before show runs.
 */
package kz.landavo.starbanking.ui.screens.products.brokers

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.screens.bcc_invest.BccInvestDvo
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.ui.widgets.IconView
import kz.landavo.starbanking.utils.extension.visibility

class BrokerAdapterItem(
    viewGroup: ViewGroup,
    private val onItemClickListener: (ProductsAdapterItem) -> Unit
) : StrongAdapter.ViewHolder<BccInvestDvo.Item>(R.layout.item_products_bcc_invest, viewGroup) {

    /**
     * These are getters rather than stored fields, so every read repeats the lookup and returns
     * null if containerView is null.
     */
    val vTitle get() = containerView?.findViewById<TextView>(R.id.item_products_bcc_invest_title)
    val vAmount get() = containerView?.findViewById<TextView>(R.id.item_products_bcc_invest_amount)
    val vIcon get() = containerView?.findViewById<IconView>(R.id.item_products_bcc_invest_icon)
    val vSubItems get() = containerView?.findViewById<LinearLayout>(R.id.item_products_bcc_invest_subs)
    val vSubTitle get() = containerView?.findViewById<TextView>(R.id.item_products_bcc_invest_subtitle)
    val vMore get() = containerView?.findViewById<LinearLayout>(R.id.item_products_bcc_invest_more)
    val vMoreText get() = containerView?.findViewById<TextView>(R.id.item_products_bcc_invest_more_text)

    override fun show(data: BccInvestDvo.Item, position: Int, totalSize: Int, isLast: Boolean) {
        super.show(data, position, totalSize, isLast)

        vIcon!!.loadImage { data.icon.into(it) }
        vTitle!!.text = data.title
        vAmount!!.text = data.amountText
        vSubTitle!!.text = data.subTitle
        itemView.setOnClickListener {
            onItemClickListener(data)
        }
        // The container is cleared first because the holder is reused, and without this a rebind
        // would append rows after the previous item's rows.
        vSubItems!!.removeAllViews()
        data.items.forEachIndexed { i, sub ->
            if (i != 0) vSubItems!!.addView(DividerView(containerView!!.context))
            val view = LayoutInflater.from(containerView!!.context)
                .inflate(R.layout.item_products_bcc_invest_sub, vSubItems, false)
            view.findViewById<TextView>(R.id.item_products_bcc_invest_sub_title).text =
                sub.title
            view.findViewById<TextView>(R.id.item_products_bcc_invest_sub_value).text = sub.value
            vSubItems!!.addView(view)
        }
        // The more block's visibility follows whether data.more has any text.
        vMore!!.visibility(data.more.isNotEmpty())
        vMoreText!!.text = data.more
    }

    override fun bindShadow(isFirst: Boolean, isLast: Boolean) {

    }
}
