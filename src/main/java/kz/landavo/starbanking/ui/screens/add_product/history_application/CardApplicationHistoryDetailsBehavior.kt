/*
 * Shows the details of one application history entry on the shared payment-result screen and
 * handles cancelling it. observeResult builds the detail rows and, for some deferred orders, a red
 * cancel action. A click on any action goes to onActionClicked, which compares the current time
 * with a 17:00 cutoff on the order date. Before the cutoff it asks for confirmation, and
 * cancelOrder then sends the request. The only state is item, which is also the only thing written
 * to and read from the Parcel.
 */
package kz.landavo.starbanking.ui.screens.add_product.history_application

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Calendar

import kz.landavo.starbanking.R
import kz.landavo.starbanking.common.utils.DateUtils
import kz.landavo.starbanking.coreui.ext.showAlert
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.base.images.toImageRequestBuilder
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationAttachment
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationDivider
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultActionItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultChecksItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultDvo
import kz.landavo.starbanking.usecases.transfers.MakeTransferUseCase
import kz.landavo.starbanking.utils.extension.currentFragment
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer

class CardApplicationHistoryDetailsBehavior(val item: ApplicationHistoryDvo) : PaymentResultBehavior {

    /**
     * Resolved from the injector on every access rather than stored, so item stays the only field
     * that needs parcelling.
     */
    private val makeTransferUseCase: MakeTransferUseCase
        get() = getInjector().getMakeTransferUseCase()

    private val context: Context
        get() = getInjector().context()

    /**
     * The clicked dvo is never inspected, so every action goes through the same cutoff check and
     * confirmation.
     */
    override fun onActionClicked(dvo: PaymentResultActionItemDvo): Single<VmAction> {
        return VmAction { activity ->
            val currentDate = Calendar.getInstance()
            // The date must match dd.MM.yyyy. When createFrom yields null, the fallback is the
            // current moment, so the cutoff becomes 17:00 today.
            val orderDate = DateUtils.createFrom(item.date, "dd.MM.yyyy")
                ?: Calendar.getInstance()
            // Cancellation is only allowed until 17:00 of the order date
            val endOfWorkingDay = Calendar.getInstance()
            // Starts from the order date's time and overwrites hour, minute and second, while
            // keeping its milliseconds. For example, an order dated 05.03.2024 gets a cutoff of
            // 05.03.2024 17:00:00, so a click at 17:00:01 that day is refused.
            endOfWorkingDay.time = orderDate.time
            endOfWorkingDay[Calendar.HOUR_OF_DAY] = 17
            endOfWorkingDay[Calendar.MINUTE] = 0
            endOfWorkingDay[Calendar.SECOND] = 0
            // after is strict, so a click exactly at the cutoff instant still reaches the
            // confirmation dialog.
            if (currentDate.after(endOfWorkingDay)) {
                val alertTitle = Localizer.getString(R.string.deferred_order_cancel_title)
                val alertMessage = Localizer.getString(R.string.conv_order_cancel_alert)
                // A non-cancelable notice is shown, and no request is sent on this path.
                activity.showAlert(alertMessage, alertTitle, cancelable = false)
            } else {
                // If the activity has no current fragment, nothing is shown and nothing is
                // cancelled. The request runs only from the positive button.
                activity.currentFragment()?.showAlert(
                    message = Localizer.getString(R.string.deferred_order_cancel_desc),
                    title = Localizer.getString(R.string.deferred_order_cancel_title),
                    positive = Localizer.getString(R.string.shared_yes),
                    negative = Localizer.getString(R.string.shared_no),
                    positiveCallback = { cancelOrder(activity) }
                )
            }
        }.toSingle()
    }

    private fun cancelOrder(activity: StrongActivity) {
        // The details screen closes before the request is sent. The result is discarded, an
        // error is shown in an alert, and the history is refreshed only on success.
        activity.onBackPressed()
        // The request is a string map. REQUEST_ID is the entry's id rendered as text.
        val map: HashMap<String, String> = HashMap()
        map["ACTION"] = "CANCEL_DEFERRED_ORDER"
        map["REQUEST_ID"] = item.id.toString()
        // The call runs on the io scheduler. The returned subscription is not stored, so it
        // continues after the screen has been popped.
        makeTransferUseCase.doTransfer(map)
            .subscribeOn(Schedulers.io())
            .doOnSuccess { HistoryApplicationWatcher.notifyChanges() }
            .subscribe({}, { error ->
                activity.runOnUiThread {
                    // onBackPressed ran before the request, so the activity may already be
                    // finishing when an error arrives. In that case the alert is skipped.
                    if (!activity.isFinishing) {
                        activity.showAlert(
                            error.localizedMessage.orEmpty(),
                            Localizer.getString(R.string.deferred_order_cancel_title),
                            cancelable = false
                        )
                    }
                }
            })
    }

    /**
     * Dismissing the result screen just navigates back, with no other side effect.
     */
    override fun onCancelShowingPaymentResult(): Single<VmAction> {
        return VmAction { activity -> activity.onBackPressed() }.toSingle()
    }

    /**
     * Emits a single PaymentResultDvo with a null first argument, the detail rows as checks, an
     * empty checks-item list, and at most one action.
     */
    override fun observeResult(): Observable<PaymentResultDvo> {
        val checks: List<PaymentConfirmationItemDvo> = rows(item)
        val items: List<PaymentResultChecksItemDvo> = listOf()
        val actions: MutableList<PaymentResultActionItemDvo> = mutableListOf()

        // The cancel action is offered only when code is DEFORDER and status is 3 or 0. Every
        // other combination gets an empty action list.
        when (item.code) {
            "DEFORDER" -> {
                when (item.status) {
                    3, 0 -> {
                        // CANCEL_ACTION identifies the button, but onActionClicked reacts the same
                        // way to any action.
                        actions.add(
                            PaymentResultActionItemDvo(
                                CANCEL_ACTION,
                                Localizer.getString(R.string.deferred_order_cancel),
                                R.drawable.ic_close_error.toImageRequestBuilder(),
                                redStyle = true
                            )
                        )
                    }
                }
            }
        }
        return PaymentResultDvo(null, checks, items, actions).toObservable()
    }

    /**
     * Rows appear in a fixed order: status, an optional note, application type and date, free-form
     * params, credit account, sent amount, rate, pay amount, then the first attachment. Dividers
     * separate the groups.
     */
    private fun rows(dvo: ApplicationHistoryDvo): List<PaymentConfirmationItemDvo> {
        val rows: MutableList<PaymentConfirmationItemDvo> = ArrayList()
        rows.add(PaymentConfirmationRowDvo(Localizer.getString(R.string.shared_status), dvo.statusName))
        rows.add(PaymentConfirmationDivider())
        // The note row appears only for statuses 4 and 2.
        if (dvo.status == 4 || dvo.status == 2) {
            rows.add(PaymentConfirmationRowDvo(Localizer.getString(R.string.description_status), dvo.note))
            rows.add(PaymentConfirmationDivider())
        }
        rows.add(PaymentConfirmationRowDvo(Localizer.getString(R.string.shared_application), dvo.type))
        rows.add(PaymentConfirmationRowDvo(Localizer.getString(R.string.shared_date), dvo.date))
        rows.add(PaymentConfirmationDivider())
        for (param: OrderParamDvo in dvo.params) {
            rows.add(PaymentConfirmationRowDvo(param.hint, param.value))
        }
        if (dvo.accountCr != null) {
            // The credit account row is hidden for status 2 and for CASH_ORDER. The sent-amount
            // check below applies the same exclusions.
            if (dvo.status != 2 && dvo.code != "CASH_ORDER") {
                rows.add(
                    PaymentConfirmationRowDvo(
                        Localizer.getString(R.string.income_transfer_recharge),
                        dvo.accountCr!!.name,
                        dvo.accountCr!!.value,
                        dvo.accountCr!!.paysys
                    )
                )
            }
        }
        if (dvo.status != 2 && dvo.code != "CASH_ORDER" && dvo.amount != null) {
            rows.add(
                PaymentConfirmationRowDvo(
                    Localizer.getString(R.string.income_transfer_sent),
                    dvo.amount!!.formattedAmount()
                )
            )
        }
        // Rate and pay amount are shown for any status or code whenever present. Both are
        // converted to Double and formatted through Amount.
        if (dvo.rate != null) {
            rows.add(
                PaymentConfirmationRowDvo(
                    Localizer.getString(R.string.income_transfer_conversion_rate),
                    Amount(dvo.rate!!.toDouble()).formattedAmount().toString()
                )
            )
        }
        if (dvo.payAmount != null) {
            rows.add(
                PaymentConfirmationRowDvo(
                    Localizer.getString(R.string.payments_amount),
                    Amount(dvo.payAmount!!.toDouble()).formattedAmount().toString()
                )
            )
        }
        if (dvo.attachments.isNotEmpty()) {
            rows.add(PaymentConfirmationDivider())
            // Only the first attachment's name is listed, even when the entry has several.
            rows.add(PaymentConfirmationAttachment(dvo.attachments.first().name))
            rows.add(PaymentConfirmationDivider())
        }
        return rows
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only item. createFromParcel reads it back through ApplicationHistoryDvo.CREATOR, so
     * the two sides must stay in the same format.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        item.writeToParcel(out, flags)
    }

    companion object {
        const val CANCEL_ACTION = "CANCEL_ACTION"
        @JvmField
        val CREATOR: Parcelable.Creator<CardApplicationHistoryDetailsBehavior> =
            object : Parcelable.Creator<CardApplicationHistoryDetailsBehavior> {
                override fun createFromParcel(parcel: Parcel): CardApplicationHistoryDetailsBehavior {
                    return CardApplicationHistoryDetailsBehavior(ApplicationHistoryDvo.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<CardApplicationHistoryDetailsBehavior?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
