/*
 * Binds one deposit product row: title, description, annual rate, currencies, term and header
 * colour. Taps on the card are reported back through the callback passed in by the adapter.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_deposit

import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import kotlinx.android.synthetic.main.item_add_deposit_type.*
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.utils.localizer.Localizer

class AddDepositViewHolder(
        layoutId: Int,
        viewGroup: ViewGroup,
        val onItemClickListener: (ApplicationDepositDvo) -> Unit
) : StrongAdapter.ViewHolder<ApplicationDepositDvo>(layoutId, viewGroup) {

    companion object {
        //Static
        const val PRODUCT_LENGTH = 6
    }

    //Views
    private val vContainer: CardView get() = item_add_deposit_type_card
    private val vHeaderBg: CardView get() = item_add_deposit_container
    private val vHeaderText: TextView get() = tv_card_block_name
    private val vDescriptionText: TextView get() = tv_card_description
    private val vMaxPercent: AppCompatTextView get() = first_year_fee
    private val vMaxPercentHint: AppCompatTextView get() = first_year_fee_hint
    private val vCurrencies: AppCompatTextView get() = currencies
    private val vExpireDate: AppCompatTextView get() = year_fee
    private val vExpireDateHint: AppCompatTextView get() = year_fee_hint

    /**
     * Hint labels are the same for every row, so they are set once when the holder is created
     * rather than on each bind.
     */
    init {
        vMaxPercentHint.text = Localizer.getString(R.string.annual_rate)
        vExpireDateHint.text = Localizer.getString(R.string.deposit_expire_date)
    }

    /**
     * Every visible field is overwritten here, so nothing from a previously bound item survives
     * when the holder is recycled.
     */
    override fun show(data: ApplicationDepositDvo, position: Int, totalSize: Int, isLast: Boolean) {
        vHeaderText.text = data.title
        vDescriptionText.text = data.subTitle
        vMaxPercent.text = data.yearFee
        vCurrencies.text = data.currencies
        vExpireDate.text = data.expire
        vHeaderBg.setCardBackgroundColor(data.bgColor)
        // The listener is replaced on every bind, so a recycled holder always reports the item it
        // currently shows rather than one bound earlier.
        vContainer.setOnClickListener { onItemClickListener(data) }
    }
}
