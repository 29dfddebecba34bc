/*
 * Binds one card transaction row: icon, title, date with time, a cashback-or-bonus line and a
 * coloured amount with prefix, and sends clicks to the callback. Views are looked up through
 * containerView on every access, so each !! assumes the inflated layout holds that id. show hides
 * the divider, and bindShadow later sets it; StatementAdapter calls bindShadow after
 * super.onBindViewHolder. The end result is that only the last row of a group keeps the divider
 * hidden.
 */
package kz.landavo.starbanking.ui.screens.product.details.content.statements.adapter

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.dvo.statements.StatementItemDvo
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.ui.widgets.IconView
import kz.landavo.starbanking.utils.simpleFormat
import kz.landavo.starbanking.utils.currency.CurrencyFormatter
import kz.landavo.starbanking.utils.extension.amountColor
import kz.landavo.starbanking.utils.extension.pensColor
import kz.landavo.starbanking.utils.extension.prefix
import kz.landavo.starbanking.utils.localizer.Localizer

class StatementCardViewHolder(
    viewGroup: ViewGroup,
    val onItemClickListener: (StatementItemDvo) -> Unit
) : StrongAdapter.ViewHolder<StatementItemDvo>(R.layout.statements_item, viewGroup) {

    private val vIcon: IconView?
        get() = containerView?.findViewById(R.id.statement_item_icon)
    private val vTitle: AppCompatTextView?
        get() = containerView?.findViewById(R.id.statement_item_title)
    private val vAmount: AppCompatTextView?
        get() = containerView?.findViewById(R.id.statement_item_amount)
    private val vCashbackAmount: AppCompatTextView?
        get() = containerView?.findViewById(R.id.statement_item_cashback_amount)
    private val vDate: AppCompatTextView?
        get() = containerView?.findViewById(R.id.statement_item_date)
    private val vDivider: DividerView?
        get() = containerView?.findViewById(R.id.divider)

    override fun show(data: StatementItemDvo, position: Int, totalSize: Int, isLast: Boolean) {
        // The icon is optional; loadImage hands the target view to the icon's into.
        data.icon?.let { icon ->
            vIcon!!.loadImage {
                icon.into(it)
            }
        }


        vTitle!!.text = data.title
        // The formatted millis date and operationTime are joined by a single space.
        vDate!!.text = data.dateTimeMillis.simpleFormat() + " " + data.operationTime

        val cashbackAmount = data.cashback?.formattedAmount()
        val bonusAmount = data.bonus?.formattedAmount()

        // Non-income rows get a "+" before the cashback figure, and income rows get none.
        val sign = if (data.isIncome) "" else "+"

        // Cashback takes precedence, with bonus as the fallback. If both are null the text ends in
        // "null", but the next line hides the view.
        vCashbackAmount!!.text =
            Localizer.getString(R.string.shared_cashback) + " $sign" + (cashbackAmount ?: bonusAmount)
        vCashbackAmount!!.visibility = if (cashbackAmount != null || bonusAmount != null) View.VISIBLE else View.GONE

        val amount = data.amount
        val amountColor = data.amountColor(itemView.context)
        // The main and pens colours both come from the item. The prefix is prepended through a
        // SpannableStringBuilder so the colour spans survive.
        val amountText = CurrencyFormatter.concatAmountSymbol(amount, amountColor, data.pensColor(itemView.context))
        val text = SpannableStringBuilder()
            .append(data.prefix(itemView.context))
            .append(amountText)

        // Wraps the builder in an immutable spanned copy.
        vAmount!!.text = SpannedString(text)
        vDivider!!.visibility = View.GONE

        // The listener is set again on every bind so it captures the current data.
        itemView.setOnClickListener {
            onItemClickListener(data)
        }
    }

    /**
     * Shows the divider on every row of a group except the last.
     */
    override fun bindShadow(isFirst: Boolean, isLast: Boolean) {
        super.bindShadow(isFirst, isLast)
        vDivider!!.visibility = if (isLast) View.GONE else View.VISIBLE
    }
}
