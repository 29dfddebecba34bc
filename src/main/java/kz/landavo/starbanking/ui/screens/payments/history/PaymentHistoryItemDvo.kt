/*
 * Display model for one payment-history row, holding prepared text, amount, icon and background
 * colour, plus a numeric status that drives the row's styling. Its date feeds both the HH:mm time
 * label and date grouping.
 */
package kz.landavo.starbanking.ui.screens.payments.history

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import java.util.Calendar
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.utils.DateGrouping
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.regionalFormat

class PaymentHistoryItemDvo(
    val id: String,
    val title: String,
    val subTitle: String,
    val amount: Amount,
    override val date: Calendar?,
    val icon: ImageLoader.RequestBuilder,
    @ColorInt val bgColor: Int,
    val status: Int,
    val isFavourite: Boolean,
    val barCode: String?
) : PaymentHistoryAdapterItem, DateGrouping.DateProvider {

    override val typePaymentHistoryAdapterItem: Int
        get() = PaymentHistoryAdapterItem.HISTORY_ITEM

    fun formattedDate(context: Context): String {
        // A null date gives an empty label rather than a time.
        return date?.regionalFormat(context, "HH:mm") ?: ""
    }

    // status: 0 - in progress, 1 - success, 2 - failed
    @ColorInt
    fun getStatusColor(context: Context): Int {
        // Only 0 and 2 get theme colours; 1 and any unknown value fall back to black.
        return when (status) {
            0 -> context.getColorCompat(R.color.cardStatementBlockedAmount)
            2 -> context.getColorCompat(R.color.textColorRed)
            else -> Color.BLACK
        }
    }

    @ColorInt
    fun getStatusAmountColor(context: Context): Int {
        // Only failed rows (status 2) get the hint-text colour on the amount.
        return if (status == 2)
            context.getColorCompat(R.color.colorHintDarkText)
        else
            Color.BLACK
    }

    fun getStatusText(context: Context): String {
        // Any status other than 0 or 2, unknown values included, reads as success here, while
        // isSuccess is true only for 1.
        return when (status) {
            0 -> Localizer.getString(R.string.transaction_status_in_progress)
            2 -> Localizer.getString(R.string.transaction_status_failed)
            else -> Localizer.getString(R.string.transaction_status_success)
        }
    }

    fun isSuccess(): Boolean {
        return status == 1
    }
}
