/*
 * Binds one incoming transfer row. It shows the name, date and amount, lets the user pick a credit
 * account, and turns Accept or Reject taps into a TransactWaitAction that goes to the adapter's
 * callback along with the row's data. The picked account is held in selectedAccount: each bind
 * clears it and the picker's callback fills it, so a tap sends whatever was chosen since the last
 * bind.
 */
package kz.landavo.starbanking.ui.screens.payments.invoices

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.TransferDefaultDbAccountsBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.filter.TransferDefaultDbFilter
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView

class IncomingTransfersViewHolder(
    parent: ViewGroup,
    val onTransactWaitActionClicked: (action: TransactWaitAction, data: PaymentInvoicesAdapterItem) -> Unit
) : StrongAdapter.ViewHolder<IncomingTransferItemDvo>(R.layout.incoming_transfers_item, parent) {

    /**
     * Each of these getters calls findViewById on every access; the views are not cached.
     */
    private val vName: TextView get() = containerView!!.findViewById(R.id.incoming_transfer_item_name)
    private val vDate: TextView get() = containerView!!.findViewById(R.id.incoming_transfer_item_date)
    private val vAmount: TextView get() = containerView!!.findViewById(R.id.incoming_transfer_item_amount)
    private val vAccountPicker: AccountsPickerView get() = containerView!!.findViewById(R.id.incoming_transfer_account_picker)
    private val vAcceptBtn: TextView get() = containerView!!.findViewById(R.id.incoming_transfer_action_accept)
    private val vRejectBtn: TextView get() = containerView!!.findViewById(R.id.incoming_transfer_action_reject)
    private val vProgress: FullProgressView get() = containerView!!.findViewById(R.id.incoming_transfer_progress)

    /**
     * This belongs to the holder, not to the item, so it must be cleared whenever the holder is
     * bound to another row.
     */
    private var selectedAccount: AccountItemDvo? = null

    override fun show(data: IncomingTransferItemDvo, position: Int, totalSize: Int, isLast: Boolean) {
        vName.text = data.name
        vDate.text = data.dateFormatted(itemView.context)
        vAmount.text = data.amount.formattedAmountDot()
        // A recycled holder may still show the spinner from an earlier tap, so binding hides it
        // again; nothing else in this class hides it.
        vProgress.visibility = View.GONE
        selectedAccount = null

        // A new behavior is applied on every bind, so a reused holder does not keep the previous
        // row's account setup.
        vAccountPicker.applyAccountsBehavior(
            TransferDefaultDbAccountsBehavior(
                transferFilter = TransferDefaultDbFilter()
            )
        )
        vAccountPicker.onAccountSelected = onAccountSelected@{ account ->
            account ?: return@onAccountSelected
            selectedAccount = account
        }

        // Listeners are replaced on every bind, so each lambda captures the data of the row now
        // shown.
        vAcceptBtn.setOnClickListener {
            vProgress.visibility = View.VISIBLE
            onTransactWaitActionClicked(
                TransactWaitAction(
                    type = InvoiceActionType.TYPE_ACCEPT,
                    accountCr = selectedAccount?.id?.toInt() ?: 0,
                    transactWait = data.transactWaitId.toInt()
                ),
                data
            )
        }

        vRejectBtn.setOnClickListener {
            vProgress.visibility = View.VISIBLE
            onTransactWaitActionClicked(
                TransactWaitAction(
                    type = InvoiceActionType.TYPE_REJECT,
                    accountCr = selectedAccount?.id?.toInt() ?: 0,
                    transactWait = data.transactWaitId.toInt()
                ),
                data
            )
        }

    }


}
