/*
 * Binds the statement row shown once cashback for a period is reached. It writes the raw amount
 * and a fixed localized title, and installs a click listener that does nothing. The icon and
 * subtitle views are looked up by getters but not set here.
 */
package kz.landavo.starbanking.ui.screens.product.details.content.statements.adapter

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.dvo.statements.StatementCashbackReachedDvo
import kz.landavo.starbanking.ui.widgets.IconView
import kz.landavo.starbanking.utils.localizer.Localizer

class StatementReachedCashbackViewHolder(
        viewGroup: ViewGroup
) : StrongAdapter.ViewHolder<StatementCashbackReachedDvo>(R.layout.statements_reached_cashback_item, viewGroup) {

    private val vIcon: IconView get() = itemView.findViewById(R.id.statement_reached_cashback_icon)
    private val vTitle: AppCompatTextView get() = itemView.findViewById(R.id.statement_reached_cashback_title)
    private val vAmount: AppCompatTextView get() = itemView.findViewById(R.id.statement_reached_cashback_amount)
    private val vSubtitle: AppCompatTextView get() = itemView.findViewById(R.id.statement_reached_cashback_subtitle)

    override fun show(data: StatementCashbackReachedDvo, position: Int, totalSize: Int, isLast: Boolean) {
        // The amount is rendered with toString rather than formattedAmount, so its text depends on
        // that type's own string form.
        vAmount.text = data.amount.toString()
        vTitle.text = Localizer.getString(R.string.cashback_bonus_for_period)

        // Setting any listener marks the row as clickable, even though this one runs no code.
        itemView.setOnClickListener {
        }
    }


}
