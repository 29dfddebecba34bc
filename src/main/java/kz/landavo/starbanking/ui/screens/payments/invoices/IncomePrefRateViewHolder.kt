/*
 * Binds one incoming preferential-rate offer to a list row and lets the user accept or reject it
 * before a countdown runs out. show resets the row, applies the rejectFl visibility rules through
 * setState, fills in the texts and then starts a CountDownTimer when expireTime is positive. The
 * timer writes the remaining time into vExpire each second and disables both buttons when it ends.
 * The buttons show the progress view and pass a PrefNotifyAction together with the bound item to
 * onTransactWaitActionClicked.
 */
package kz.landavo.starbanking.ui.screens.payments.invoices

import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.screens.payments.InvoiceAction
import kz.landavo.starbanking.util.CurrencyUtils
import kz.landavo.starbanking.utils.localizer.Localizer

class IncomePrefRateViewHolder(
    parent: ViewGroup,
    val onTransactWaitActionClicked: (InvoiceAction, PaymentInvoicesAdapterItem) -> Unit
) : StrongAdapter.ViewHolder<IncomePrefRateDvo>(R.layout.income_pref_rate_item_view, parent) {

    /**
     * Belongs to the item bound last; show cancels it before it is replaced, so one holder never
     * runs two timers at once.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * UTC keeps the device zone offset out of the output, so the remaining milliseconds format as
     * plain minutes and seconds: 95_000 gives "01:35". Hours are not shown, so 3_725_000 gives
     * "02:05".
     */
    private val countDownFormat = SimpleDateFormat("mm:ss").apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * Every view getter looks the view up again on each access; while containerView is null they
     * return null and every update is skipped.
     */
    private val vRate: AppCompatTextView?
        get() = containerView?.findViewById(R.id.income_pref_item_rate)

    private val vConvertType: AppCompatTextView?
        get() = containerView?.findViewById(R.id.income_pref_item_convert_type)

    private val vDate: AppCompatTextView?
        get() = containerView?.findViewById(R.id.income_pref_item_date)

    private val vAmount: AppCompatTextView?
        get() = containerView?.findViewById(R.id.income_pref_item_amount)

    private val vExpire: AppCompatTextView?
        get() = containerView?.findViewById(R.id.income_pref_item_expire)

    private val vCancel: AppCompatTextView?
        get() = containerView?.findViewById(R.id.income_pref_item_cancel)

    private val vAccept: AppCompatTextView?
        get() = containerView?.findViewById(R.id.income_pref_item_accept)

    private val vProgress: FullProgressView?
        get() = containerView?.findViewById(R.id.income_pref_rate_progress)

    private val vVerticalDivider: View?
        get() = containerView?.findViewById(R.id.income_pref_item_vertical_divider)

    private val vNote: AppCompatTextView?
        get() = containerView?.findViewById(R.id.income_pref_item_note)

    /**
     * Every state a timer or click may have changed (progress, expire text, button enablement,
     * listeners) is set again here, because the holder is reused for other items.
     */
    override fun show(data: IncomePrefRateDvo, position: Int, totalSize: Int, isLast: Boolean) {
        vProgress?.isVisible = false
        setState(data)
        // Renders as "1 <symbol of rateCurrency> = <rate> <symbol of rateConvertCurrency>".
        vRate?.text = ("1 ${CurrencyUtils.getCurrencySymbol(data.rateCurrency())} = ${data.rate} ${CurrencyUtils.getCurrencySymbol(data.rateConvertCurrency())}")
        vConvertType?.text = data.tradeName
        vDate?.text = data.dateFormatted(itemView.context)
        vAmount?.text = data.amount.formattedAmount()
        vNote?.text = data.note
        vExpire?.text = Localizer.getString(R.string.convert_expired)
        vCancel?.isEnabled = true
        vAccept?.isEnabled = true
        // A recycled holder may still run the timer of the item it showed before
        countDownTimer?.cancel()
        // With zero or a negative expireTime no timer starts, so the row keeps the expired text
        // while both buttons stay enabled.
        if (data.expireTime > 0) {
            startCountDown(data.expireTime)
        }
        // The progress view stays visible after the callback until the next bind hides it again.
        vAccept?.setOnClickListener {
            vProgress?.isVisible = true
            onTransactWaitActionClicked(
                PrefNotifyAction(
                    "TYPE_ACCEPT",
                    data.id,
                    data.transId,
                    data.amount.value.toDouble(),
                    data.rate
                ), data
            )
        }
        vCancel?.setOnClickListener {
            vProgress?.isVisible = true
            onTransactWaitActionClicked(
                PrefNotifyAction(
                    "TYPE_REJECT",
                    data.id,
                    data.transId,
                    data.amount.value.toDouble(),
                    data.rate
                ), data
            )
        }
    }

    /**
     * rejectFl "1" shows only the note, and "0" shows the rate, amount, expiry and both buttons.
     * Any other value hides the note and all of those controls. The date and the progress view are
     * not touched here.
     */
    private fun setState(data: IncomePrefRateDvo) {
        vNote?.isVisible = data.rejectFl == "1"
        vAccept?.isVisible = data.rejectFl == "0"
        vVerticalDivider?.isVisible = data.rejectFl == "0"
        vCancel?.isVisible = data.rejectFl == "0"
        vConvertType?.isVisible = data.rejectFl == "0"
        vRate?.isVisible = data.rejectFl == "0"
        vAmount?.isVisible = data.rejectFl == "0"
        vExpire?.isVisible = data.rejectFl == "0"
    }

    /**
     * expireTime is read as milliseconds until the end, with a tick every 1_000 ms. Each tick
     * replaces the text with the formatted remaining time.
     */
    private fun startCountDown(expireTime: Long) {
        countDownTimer = object : CountDownTimer(expireTime, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                val date = countDownFormat.format(Date(millisUntilFinished))
                vExpire?.text = Localizer.getString(R.string.convert_active_rate, date)
            }

            // Once the timer has run out, only a new show call enables the buttons again.
            override fun onFinish() {
                vExpire?.text = Localizer.getString(R.string.convert_expired)
                vCancel?.isEnabled = false
                vAccept?.isEnabled = false
            }
        }
        countDownTimer?.start()
    }
}
