/*
 * Drives the confirmation step of a full credit repayment: it lists the source and destination
 * accounts and the amounts, submits the repayment, and handles closing. The rows are built from
 * constructor values, with a commission row only when a commission is present and the total always
 * last. On confirm, a "FULL" repayment request is sent for the total amount; success hands control
 * to the base behavior and failure errors the Single. Close opens a new confirmation session, then
 * restarts MainActivity on the transfers tab. The object is Parcelable, and writeToParcel and
 * CREATOR must keep the same field order.
 */
package kz.landavo.starbanking.ui.screens.product.actions.credit.full

import android.content.Intent
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

import io.reactivex.Observable
import io.reactivex.Single

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.ui.screens.MainActivity
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationDivider
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.BaseTransferConfirmationBehavior
import kz.landavo.starbanking.ui.screens.transfers.result.TransferResultLauncher
import kz.landavo.starbanking.usecases.CreditUseCase
import kz.landavo.starbanking.usecases.exceptions.RestApiException
import kz.landavo.starbanking.utils.extension.mask
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * The Db fields fill the "from" row and the Cr fields fill the "where to" row; the Db and Cr ids
 * are also sent to the repayment call. The psys builders and commission may be null.
 */
class CreditFullRepayConfirmBehavior(
    val accountDbId: String,
    val accountDbName: String,
    val accountDbNumber: String,
    val accountDbPsys: ImageLoader.RequestBuilder?,

    val accountCrId: String,
    val accountCrName: String,
    val accountCrNumber: String,
    val accountCrPsys: ImageLoader.RequestBuilder?,

    val totalAmount: Amount,
    val commission: Amount?,
    val principalAmount: Amount,
    val penaltyAmount: Amount
) : BaseTransferConfirmationBehavior() {

    /**
     * The title is one fixed localized string, emitted once.
     */
    override fun observeTitle(): Observable<String> = Observable.just(Localizer.getString(R.string.shared_confirmation))

    override fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>> {
        // The order is from, divider, to, divider, penalty, principal, an optional commission,
        // then the total. So there are 7 items when commission is null and 8 otherwise. The total
        // value is a styled CharSequence, bold and 1.3 times the size; its two spans are pushed
        // and then popped in reverse.
        return listOf<PaymentConfirmationItemDvo>(
            // From account
            PaymentConfirmationRowDvo(
                Localizer.getString(R.string.payments_from),
                accountDbName,
                accountDbNumber.mask(),
                accountDbPsys
            ),
            PaymentConfirmationDivider(),

            // To account
            PaymentConfirmationRowDvo(
                Localizer.getString(R.string.shared_where_to),
                accountCrName,
                accountCrNumber.mask(),
                accountCrPsys
            ),

            PaymentConfirmationDivider(),

            // Penalty
            PaymentConfirmationRowDvo(
                Localizer.getString(R.string.credit_full_repay_deferred),
                penaltyAmount.formattedAmount()
            ),

            // Principal
            PaymentConfirmationRowDvo(
                Localizer.getString(R.string.credit_full_repay_principal),
                principalAmount.formattedAmount()
            )


        ).let { rows ->
            if (commission != null) {
                // Because commission is a val, it is smart-cast to non-null here.
                rows + listOf(
                    // Commission
                    PaymentConfirmationRowDvo(
                        Localizer.getString(R.string.payments_commission),
                        commission.formattedAmount()
                    )
                )
            } else {
                rows
            }
        }.let { rows ->
            rows + listOf(

                // Total amount
                PaymentConfirmationRowDvo(
                    Localizer.getString(R.string.payments_total_amount),
                    Truss()
                        .pushSpan(RelativeSizeSpan(1.3f))
                        .pushSpan(StyleSpan(Typeface.BOLD))
                        .append(totalAmount.formattedAmount())
                        .popSpan()
                        .popSpan()
                        .build()
                )
            )
        }.toObservable()
    }

    /**
     * toLong throws NumberFormatException for a non-numeric id, which ends the Single with an
     * error before any request. The amount is sent as the string form of totalAmount.value.
     */
    override fun onTransferClicked(launcher: TransferResultLauncher): Single<VmAction> =
        creditUseCase
            .sendLoanRepay(
                accountDbId.toLong(),
                accountCrId.toLong(),
                "FULL",
                totalAmount.value.toString()
            )
            .map { result ->
                if (result.isSuccess) {
                    // On success, transactionId is set to an empty string before the base behavior
                    // runs.
                    transactionId = ""
                } else {
                    // Only a String reason is kept; a null or non-String reason gives an empty
                    // message.
                    val reason = if (result.reason != null && result.reason is String)
                        result.reason as? String ?: ""
                    else
                        ""

                    // Throwing inside map turns the Single into an error, so the flatMap below and
                    // the base transfer handling are skipped.
                    throw RestApiException(reason)
                }
            }
            .flatMap {
                // This is reached only after a successful repayment; the base class builds the
                // resulting action with the launcher.
                super.onTransferClicked(launcher)
            }

    /**
     * Navigation waits until the new confirmation session (created with null) emits; if that call
     * fails, no navigation happens.
     */
    override fun onCloseClicked(): Single<VmAction> =
        makeTransferUseCase
            .createConfirmationSession(null)
            .map {
                VmAction { activity ->
                    activity.startNewActivity(MainActivity::class) {
                        // MainActivity opens on the transfers navigation destination.
                        MainActivity.withNavigationArgs(R.id.main_navigation_transfers)(this)
                        // CLEAR_TASK together with NEW_TASK leaves MainActivity as the only
                        // activity in a fresh task.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    }

                    // The current activity is finished after MainActivity is started.
                    activity.finish()
                }
            }

    /**
     * The use case is looked up from the injector on each access instead of being stored, so it is
     * never written to the parcel.
     */
    private val creditUseCase: CreditUseCase get() = Any().injector.creditUseCase

    override fun describeContents() = 0

    /**
     * Fields are written in constructor order, and CREATOR reads them back in this same sequence.
     * writeParcelable also accepts the nullable psys builders and commission.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accountDbId)
        out.writeString(accountDbName)
        out.writeString(accountDbNumber)
        out.writeParcelable(accountDbPsys, flags)
        out.writeString(accountCrId)
        out.writeString(accountCrName)
        out.writeString(accountCrNumber)
        out.writeParcelable(accountCrPsys, flags)
        out.writeParcelable(totalAmount, flags)
        out.writeParcelable(commission, flags)
        out.writeParcelable(principalAmount, flags)
        out.writeParcelable(penaltyAmount, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CreditFullRepayConfirmBehavior> = object : Parcelable.Creator<CreditFullRepayConfirmBehavior> {
            // The strings and the three required Amounts are asserted non-null, matching what
            // writeToParcel always writes. A psys builder or commission is read as null when none
            // was written.
            override fun createFromParcel(parcel: Parcel) = CreditFullRepayConfirmBehavior(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(CreditFullRepayConfirmBehavior::class.java.classLoader),

                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(CreditFullRepayConfirmBehavior::class.java.classLoader),

                parcel.readParcelable<Amount>(CreditFullRepayConfirmBehavior::class.java.classLoader)!!,
                parcel.readParcelable(CreditFullRepayConfirmBehavior::class.java.classLoader),
                parcel.readParcelable<Amount>(CreditFullRepayConfirmBehavior::class.java.classLoader)!!,
                parcel.readParcelable<Amount>(CreditFullRepayConfirmBehavior::class.java.classLoader)!!
            )

            override fun newArray(size: Int) = arrayOfNulls<CreditFullRepayConfirmBehavior>(size)
        }
    }
}
