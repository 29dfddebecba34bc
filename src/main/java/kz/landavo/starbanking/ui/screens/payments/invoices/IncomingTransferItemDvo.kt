/*
 * Holds one incoming transfer for the payment invoices list, choosing its row type from
 * transferType and formatting its date for display.
 */
package kz.landavo.starbanking.ui.screens.payments.invoices

import android.content.Context
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.regionalFormat

class IncomingTransferItemDvo(
    val id: Long,
    val date: String,
    val endDate: String,
    val note: String,
    val status: Int,
    val amount: Amount,
    val accountDbId: Long,
    val transactWaitId: Long,
    val msgId: Long,
    val name: String,
    val transferType: String,
    val payFormat: String,
    val refer: String,
    val countryCode: String,
    val comment: String,
    val accountCrId: Long
) : PaymentInvoicesAdapterItem {
    /**
     * Only an exact "INTERBANK" selects the INCOMING_TRANSFER_MT row. Any other value, empty
     * included, falls back to INCOMING_TRANSFER.
     */
    override val typePaymentInvoicesAdapter: Int = if (transferType == "INTERBANK") PaymentInvoicesAdapterItem.INCOMING_TRANSFER_MT else PaymentInvoicesAdapterItem.INCOMING_TRANSFER

    /**
     * Parses date with DATE_TIME_FORMAT and reformats it regionally as "dd MMMM, HH:mm". If
     * parsing yields null, the raw string is returned unchanged.
     */
    fun dateFormatted(context: Context): String {
        return DateUtils.calendarFrom(date, DateUtils.DATE_TIME_FORMAT)?.regionalFormat(context, "dd MMMM, HH:mm") ?: date
    }
}
