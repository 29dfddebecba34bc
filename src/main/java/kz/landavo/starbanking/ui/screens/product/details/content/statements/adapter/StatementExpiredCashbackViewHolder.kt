/*
 * Binds one statement row for cashback that expired or was not reached in a month. It shows how
 * much of the monthly limit stayed unused and a subtitle comparing the earned amount with the
 * limit. It also adds a link caption naming the item's month, and sends the whole item to the
 * supplied click callback.
 */
package kz.landavo.starbanking.ui.screens.product.details.content.statements.adapter

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.dvo.statements.StatementExpiredCashbackDvo
import kz.landavo.starbanking.ui.widgets.IconView
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.regionalMonthName

class StatementExpiredCashbackViewHolder(
        viewGroup: ViewGroup,
        val onItemClicked: (StatementAdapterItem) -> Unit
) : StrongAdapter.ViewHolder<StatementExpiredCashbackDvo>(R.layout.statements_expired_cashback_item, viewGroup) {

    /**
     * These getters call findViewById on every access instead of caching the view, so each read
     * searches the item layout again.
     */
    private val vIcon: IconView get() = itemView.findViewById(R.id.statement_not_reached_cashback_icon)
    private val vTitle: AppCompatTextView get() = itemView.findViewById(R.id.statement_not_reached_cashback_title)
    private val vAmount: AppCompatTextView get() = itemView.findViewById(R.id.statement_not_reached_cashback_amount)
    private val vSubtitle: AppCompatTextView get() = itemView.findViewById(R.id.statement_not_reached_cashback_subtitle)
    private val vShowDetails: AppCompatTextView get() = itemView.findViewById(R.id.statement_not_reached_cashback_show_details)

    override fun show(data: StatementExpiredCashbackDvo, position: Int, totalSize: Int, isLast: Boolean) {
        val maxAmount = data.monthLimit.formattedAmount()
        val currentAmount = data.amount.formattedAmount()
        // The unused part of the limit is monthLimit minus amount, shown in the currency of
        // amount. For example, a limit of 10000 with 2500 earned gives 7500.
        vAmount.text = Amount(value = data.monthLimit.value.subtract(data.amount.value), currency = data.amount.currency).formattedAmount()
        vSubtitle.text = Localizer.getString(R.string.kartakarta_save_up_from, currentAmount.toString(), maxAmount.toString())
        vShowDetails.text = Localizer.getString(R.string.kartakarta_show_operations_for, data.date.regionalMonthName(itemView.context))
        // The item is passed as a StatementAdapterItem, so this DVO type has to be one of those
        // items for the call to compile.
        itemView.setOnClickListener {
            onItemClicked(data)
        }
    }


}
