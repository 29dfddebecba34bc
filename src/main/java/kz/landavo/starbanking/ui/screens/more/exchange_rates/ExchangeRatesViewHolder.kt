/*
 * Binds one CurrencyRateEntity to either a gold row or a currency row. The choice depends only on
 * whether its name is "XAU". Both row kinds share this holder class, and the view getters look up
 * ids lazily. Only the ids of the branch that runs are touched, so each layout needs only its own
 * views. Amounts are split at the decimal point. The currency row shows the whole and fractional
 * parts in separate views. The gold row keeps only the whole part and passes it through
 * DecimalFormatter. The sign of saleDelta picks an up or down arrow, and a zero delta hides the
 * arrow.
 */
package kz.landavo.starbanking.ui.screens.more.exchange_rates

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.CurrencyRateEntity
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.widgets.DecimalFormatter

class ExchangeRatesViewHolder(
        layoutId: Int,
        viewGroup: ViewGroup
) : StrongAdapter.ViewHolder<CurrencyRateEntity>(
    layoutId = layoutId,
    viewGroup = viewGroup
) {

    /**
     * Each getter runs itemView.findViewById on every access instead of caching the view.
     */
    private val purchaseOne: TextView
        get() = itemView.findViewById(R.id.purchase_tv_one)
    private val purchaseTwo: TextView
        get() = itemView.findViewById(R.id.purchase_tv_two)
    private val rateCurrency: TextView
        get() = itemView.findViewById(R.id.rate_currency)
    private val saleOne: TextView
        get() = itemView.findViewById(R.id.sale_tv_one)
    private val saleTwo: TextView
        get() = itemView.findViewById(R.id.sale_tv_two)
    private val rateStatus: AppCompatImageView
        get() = itemView.findViewById(R.id.rate_status)
    private val rateImage: AppCompatImageView
        get() = itemView.findViewById(R.id.rate_image)

    private val valueGold: TextView
        get() = itemView.findViewById(R.id.gold_value)
    private val purchaseGold: TextView
        get() = itemView.findViewById(R.id.gold_purchase)
    private val saleGold: TextView
        get() = itemView.findViewById(R.id.gold_sale)
    private val rateGold: AppCompatImageView
        get() = itemView.findViewById(R.id.gold_rate_status)

    private val formatter = DecimalFormatter()

    override fun show(data: CurrencyRateEntity, position: Int, totalSize: Int, isLast: Boolean) {
        super.show(data, position, totalSize, isLast)

        // The split relies on the printed form containing a dot. For example, if buy prints as
        // "450.25", the parts are ["450", "25"].
        val firstSplitBuy = data.buy.toString().split(".")
        val firstSplitSale = data.sale.toString().split(".")

        // rateImage is only looked up for non-gold names, since the gold branch never touches it.
        // RUB and RUR share one icon.
        if (data.name == "KGS") rateImage.setImageResource(R.drawable.rates_kyrg)
        else if (data.name == "EUR") rateImage.setImageResource(R.drawable.rates_euro)
        else if (data.name == "USD") rateImage.setImageResource(R.drawable.rates_usd)
        else if (data.name == "RUB") rateImage.setImageResource(R.drawable.rates_rub)
        else if (data.name == "RUR") rateImage.setImageResource(R.drawable.rates_rub)
        else if (data.name != "XAU") rateImage.setImageResource(R.drawable.rates_gbp)

        if (data.name == "XAU"){
            valueGold.text = data.value.toString()
            // Only the part before the dot reaches the gold purchase and sale views. For example,
            // "12345.6" is formatted from "12345".
            purchaseGold.text = formatter.formatText(firstSplitBuy[0])
            saleGold.text = formatter.formatText(firstSplitSale[0])
            // Recycled holders may have been hidden by a previous zero delta
            rateGold.visibility = View.VISIBLE
            when{
                data.saleDelta < 0 -> rateGold.setImageResource(R.drawable.rates_down)
                data.saleDelta > 0 -> rateGold.setImageResource(R.drawable.rates_up)
                else -> rateGold.visibility = View.INVISIBLE
            }
        } else {
            // For example, "450.25" shows as "450" followed by ".25" in a separate view.
            purchaseOne.text = firstSplitBuy[0]
            purchaseTwo.text = ".${firstSplitBuy[1]}"
            rateCurrency.text = data.name
            saleOne.text = firstSplitSale[0]
            saleTwo.text = ".${firstSplitSale[1]}"
            // Visibility is reset first because a recycled row may still be INVISIBLE from an
            // earlier item whose delta was zero.
            rateStatus.visibility = View.VISIBLE
            // Only saleDelta decides the arrow, and purchase changes play no part. An exact zero
            // leaves the space reserved but shows no icon.
            when{
                data.saleDelta < 0 -> rateStatus.setImageResource(R.drawable.rates_down)
                data.saleDelta > 0 -> rateStatus.setImageResource(R.drawable.rates_up)
                else -> rateStatus.visibility = View.INVISIBLE
            }
        }
    }
}
