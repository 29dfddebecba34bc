/*
 * Binds a statement row for a purchase paid in installments. The title, date and time, and the
 * negated installment total come from one StatementItemDvo. The installment also drives the
 * repayment progress widget. A cashback-or-bonus line appears only when either value exists.
 * Visibility of the bottom divider is set by both show and bindShadow.
 */
package kz.landavo.starbanking.ui.screens.product.details.content.statements.adapter

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.dvo.statements.StatementItemDvo
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.ui.widgets.IconView
import kz.landavo.starbanking.ui.widgets.InstallmentView
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.simpleFormat

class StatementInstalementViewHolder(
        viewGroup: ViewGroup,
        val onItemClicked: (StatementItemDvo) -> Unit
) : StrongAdapter.ViewHolder<StatementItemDvo>(R.layout.statements_instalement_item, viewGroup) {

    private val vIcon: IconView get() = itemView.findViewById(R.id.installment_statements_item_icon)
    private val vTitle: AppCompatTextView get() = itemView.findViewById(R.id.installment_statements_item_title)
    private val vAmount: AppCompatTextView get() = itemView.findViewById(R.id.installment_statements_item_amount)
    private val vBonus: AppCompatTextView get() = itemView.findViewById(R.id.installment_statements_item_bonus)
    private val vTime: AppCompatTextView get() = itemView.findViewById(R.id.installment_statements_item_time)
    private val vPayProgress: InstallmentView get() = itemView.findViewById(R.id.installment_statements_item_repay_progress)
    private val vDivider: DividerView get() = itemView.findViewById(R.id.installment_statements_item_divider)

    override fun show(data: StatementItemDvo, position: Int, totalSize: Int, isLast: Boolean) {

        data.icon?.let { icon ->
            vIcon.loadImage { icon.into(it) }
        }
        vTitle.text = data.title
        vTime.text = data.dateTimeMillis.simpleFormat() + " " + data.operationTime
        // The non-null assertion makes show throw if the item has no installment, so this holder
        // must only receive items that carry one. The minus sign is prepended to the formatted
        // total.
        vAmount.text = "-" + data.instalement!!.totalAmount.formattedAmount()

        // Both values start null and are filled only when the item has them. Later, cashback wins
        // over bonus if both are present.
        var cashback: CharSequence? = null
        var bonus: CharSequence? = null
        data.cashback?.let {
            cashback = it.formattedAmount()
        }
        data.bonus?.let {
            bonus = it.formattedAmount()
        }

        // Income items get no prefix, and all others get "+" placed between the label and the
        // amount.
        val sign = if (data.isIncome) "" else "+"


        // When neither value is present, the text is still assigned, but the next line hides the
        // view.
        vBonus.text = Localizer.getString(R.string.shared_cashback) + sign + (cashback ?: bonus)

        vBonus.isVisible = (cashback != null || bonus != null)


        // The same installment object checked by the assertion above feeds the progress view.
        vPayProgress.bind(data.instalement)

        // show always hides the divider, while bindShadow shows it for every row except the last,
        // so whichever of the two runs later decides.
        vDivider.isGone = true

        itemView.setOnClickListener {
            onItemClicked(data)
        }
    }

    override fun bindShadow(isFirst: Boolean, isLast: Boolean) {
        super.bindShadow(isFirst, isLast)
        vDivider.isGone = isLast
    }


}
