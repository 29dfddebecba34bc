/*
 * Binds a TransferHistoryItemDvo into one history row: the icon and its background, the title,
 * both accounts with masked values and optional payment-system icons, the amount, the time and a
 * colored status. A click hands the bound item to the supplied callback. show hides the divider
 * and bindShadow shows it for every row but the last, so the divider's final state depends on
 * which of the two runs last.
 */
package kz.landavo.starbanking.ui.screens.payments.history

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import kotlinx.android.synthetic.main.transfer_history_item.*
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.utils.extension.loadImage
import kz.landavo.starbanking.utils.extension.visible

class TransferHistoryViewHolder(
        parent: ViewGroup,
        val onItemClicked: (TransferHistoryItemDvo) -> Unit
) : StrongAdapter.ViewHolder<TransferHistoryItemDvo>(R.layout.transfer_history_item, parent) {

    private val vIcon get() = transfer_history_item_icon
    private val vTitle get() = transfer_history_item_title
    private val vAccountDbName get() = transfer_history_item_account_db_name
    private val vAccountDb get() = transfer_history_item_account_db
    private val vAccountDbIcon get() = transfer_history_item_account_db_mcc_icon
    private val vAccountCrName get() = transfer_history_item_account_cr_name
    private val vAccountCr get() = transfer_history_item_account_cr
    private val vAccountCrIcon get() = transfer_history_item_account_cr_mcc_icon
    private val vAmount get() = transfer_history_item_amount
    private val vDate get() = transfer_history_item_date
    private val vStatus get() = transfer_history_item_status
    private val vDivider get() = transfer_divider

    override fun show(data: TransferHistoryItemDvo, position: Int, totalSize: Int, isLast: Boolean) {

        // Loads the item's icon request into the view and draws a rounded background in bgColor.
        vIcon.apply {
            loadImage { data.icon.into(it) }
            setRoundedColoredBg(data.bgColor)
        }
        vTitle.text = data.title
        vAccountDbName.text = data.accountDb.name
        vAccountDb.text = data.getAccountDbMask()
        // The payment-system icon is loaded only when paySys is set. Otherwise the view becomes
        // GONE, so a recycled row neither keeps the previous item's icon nor reserves space for
        // it.
        data.accountDb.paySys?.let {
            vAccountDbIcon.loadImage(it)
        }
        vAccountDbIcon.visible(data.accountDb.paySys != null, View.GONE)

        vAccountCrName.text = data.accountCr.name
        vAccountCr.text = data.getAccountCrMask()
        data.accountCr.paySys?.let {
            vAccountCrIcon.loadImage(it)
        }
        vAccountCrIcon.visible(data.accountCr.paySys != null, View.GONE)

        vAmount.text = data.amount.formattedAmount()
        vDate.text = data.formattedTime(itemView.context)
        vDivider.visible(false)

        // A null status sets empty text, but the color is changed only when a status exists, so
        // otherwise the previous color stays.
        vStatus.text = data.status?.name
        data.status?.let {
            val color = it.nameColor
            vStatus.setTextColor(ContextCompat.getColor(itemView.context, color))
        }

        // Each bind replaces the listener, so a click reports the item currently shown.
        itemView.setOnClickListener {
            onItemClicked.invoke(data)
        }
    }

    /**
     * Runs the base shadow handling, then shows the divider unless this is the last row.
     */
    override fun bindShadow(isFirst: Boolean, isLast: Boolean) {
        super.bindShadow(isFirst, isLast)
        vDivider.visible(!isLast)
    }
}
