/*
 * Binds one CurrencyItemDvo to a row of the currency list, showing its flag, name hint, code,
 * currency symbol and formatted buy and sell rates. Row clicks go to the callback given to the
 * constructor. Views are looked up in containerView on each access instead of being cached.
 */
package kz.landavo.starbanking.ui.screens.exchange.currencies

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.util.CurrencyUtils

class CurrencyViewHolder(
    viewGroup: ViewGroup,
    val onItemClickListener: (CurrencyItemDvo) -> Unit
): StrongAdapter.ViewHolder<CurrencyItemDvo>(
    R.layout.currency_item_view, viewGroup
) {

    /**
     * Each getter calls findViewById again, so show does one lookup per view per bind; the !! in
     * show requires the layout to contain every id.
     */
    private val vIcon: AppCompatImageView? get() = containerView?.findViewById(R.id.currency_country_icon)

    private val vNameHint: AppCompatTextView? get() = containerView?.findViewById(R.id.currency_name_hint)

    private val vName: AppCompatTextView? get() = containerView?.findViewById(R.id.currency_name)

    private val vSymbol: AppCompatTextView? get() = containerView?.findViewById(R.id.currency_symbol)

    private val vBuy: AppCompatTextView? get() = containerView?.findViewById(R.id.currency_buy_rate)

    private val vSell: AppCompatTextView? get() = containerView?.findViewById(R.id.currency_sell_rate)

    override fun show(data: CurrencyItemDvo, position: Int, totalSize: Int, isLast: Boolean) {
        super.show(data, position, totalSize, isLast)

        // The image load is skipped when the item carries no request.
        data.icon?.into(vIcon!!)
        vNameHint!!.text = data.currencyName
        vName!!.text = data.currencySell
        vSymbol!!.text = CurrencyUtils.getCurrencySymbol(data.currencySell)
        // Buy and sell rates are formatted by Amount and shown as plain text in their own views.
        vBuy!!.text = data.buyRate.formattedDynamicAmount().toString()
        vSell!!.text = data.sellRate.formattedDynamicAmount().toString()
        showIcon(itemView, data)
        // The listener is set again on every bind, so a reused row reports the item it currently
        // shows.
        itemView.setOnClickListener {
            onItemClickListener(data)
        }
    }
}
