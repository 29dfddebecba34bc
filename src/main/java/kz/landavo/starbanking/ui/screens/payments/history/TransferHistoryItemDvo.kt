/*
 * Holds one transfer's data for the payment history list and exposes its date for date grouping.
 * The view holder below reads its fields and calls the masking and time helpers while binding a
 * row. Optional conversion fields default to null.
 */
package kz.landavo.starbanking.ui.screens.payments.history

import android.content.Context
import java.util.Calendar
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.utils.DateGrouping
import kz.landavo.starbanking.utils.regionalFormat
import kz.landavo.starbanking.utils.decoro.MaskUtils
import kz.landavo.starbanking.utils.extension.mask

/**
 * всё что связано с переводами
 * @param transactId - id транзакции
 * @param commission - комиссия
 * @param date - дата
 * @param icon - иконка
 * @param status - статус перевода
 */
class TransferHistoryItemDvo(
    val transactId: String,
    val title: String,
    val transferType: String, // тип перевода
    val accountDb: AccountDvo,
    val accountDbType: String,
    val accountCr: AccountDvo,
    val accountCrType: String,
    val amount: Amount,
    val commission: Amount,
    override val date: Calendar?,
    val icon: ImageLoader.RequestBuilder,
    val bgColor: Int,
    val status: Status?,
    val isFavourite: Boolean,
    val convertedAmount: Amount? = null,
    val convertType: String? = null,
    val rate: Amount? = null,
    val refer: String
) : PaymentHistoryAdapterItem, DateGrouping.DateProvider {

    /**
     * Fixed row-type tag from PaymentHistoryAdapterItem, the same for every instance.
     */
    override val typePaymentHistoryAdapterItem: Int = PaymentHistoryAdapterItem.TRANSFER_HISTORY_ITEM

    fun getAccountDbMask(): String = mask(accountDb.value, accountDb.type)
    fun getAccountCrMask(): String = mask(accountCr.value, accountCr.type)

    /**
     * Picks the display form by account type. For "idn", "card" and "token" the String.mask
     * extension is applied, and for "phone" the value is fitted into the +7 phone pattern. Any
     * other type returns the raw value unchanged. The phone form is computed before the branch,
     * for every type.
     */
    private fun mask(account: String, type: String): String {
        val maskedPhone = MaskUtils.maskValue("+7 (###) ### ## ##", account)
        return when (type) {
            "idn", "card", "token" -> account.mask()
            "phone" -> maskedPhone
            else -> {
                account
            }
        }
    }

    /**
     * Formats hours and minutes in 24-hour form through regionalFormat. A null date yields an
     * empty string rather than null.
     */
    fun formattedTime(context: Context): String {
        return date
            ?.regionalFormat(context, "HH:mm")
            .orEmpty()
    }

    /**
     * Status label of a transfer. nameColor must be a color resource id, not an ARGB value,
     * because the view holder resolves it with ContextCompat.getColor.
     */
    class Status(
        val status: Int,
        // валидный ресурс с цветом текста
        val nameColor: Int,
        val name: String,
        val icon: ImageLoader.RequestBuilder? = null
    )
}
