/*
 * Drives the confirmation step for creating or editing a regular transfer between the user's own
 * accounts. observeConfirmationRows builds the summary from the accountDb and accountCr fields,
 * the amount and the commission. onTransferClicked opens the SMS verifier with this object as its
 * SmsVerifierBehavior. sendSms and confirm share the request parameters built by prepareParams.
 * confirm stores the response in transferResponse and transactionId, then hands off to the base
 * class's result flow. The object is Parcelable, so writeToParcel and CREATOR must keep the same
 * field order.
 */
package kz.landavo.starbanking.ui.screens.regular.behaviors.confirmation

import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.api.transfers.TransferResultResponse
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationDivider
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.ui.screens.regular.date_dropdown_picker.DropdownItemDvo
import kz.landavo.starbanking.ui.screens.sms.SmsLauncher
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierBehavior
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierFragment
import kz.landavo.starbanking.ui.screens.transfers.result.TransferResultLauncher
import kz.landavo.starbanking.usecases.exceptions.RestApiException
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.mask
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * regularId is null for a new regular transfer and set when an existing one is edited. It decides
 * both the ACTION sent by confirm and whether REGULAR_ID is included in the request.
 */
class RegularTransferOwnConfirmationBehavior(
        val accountDbId: String,
        val accountDbName: String,
        val accountDbNumber: String,
        val accountDbPsys: ImageLoader.RequestBuilder?,
        val accountCrId: String,
        val accountCrName: String,
        val accountCrNumber: String,
        val accountCrPsys: ImageLoader.RequestBuilder?,
        val amount: Amount,
        val commission: Amount?,
        val email: String,
        val accountDbType: String = "",
        val sendReceipt: Boolean = false,
        override var direction: String,
        val isFromHistory: Boolean = false,
        val transferStatus: Int = 0,
        val isAddedToFavourite: Boolean = false,
        private val transferTitle: String,
        private val regularTemplateName: String,
        private val period: String,
        private val weekday: DropdownItemDvo,
        private val periodDate: DropdownItemDvo,
        private val periodEndDate: String,
        override var transactionId: String? = null,
        private val regularId: Long? = null) :
        BaseRegularTransferConfirmationBehaviorImpl(
                type = "OWN_TRANSFER",
                isFromHistory = isFromHistory,
                transferStatus = transferStatus,
                isAddedToFavourite = isAddedToFavourite,
                transferTitle = transferTitle,
                period = period,
                weekday = weekday,
                periodDate = periodDate
        ),
        SmsVerifierBehavior {

    // Sends the same parameters as the final confirmation, without ACTION and VERIFY_CODE.
    override fun sendSms(): Completable {
        val params = hashMapOf<String, String>()
        prepareParams(params)
        return makeTransferUseCase.sendSms(params)
    }

    private fun prepareParams(params: HashMap<String, String>) {
        // REGULAR_ID appears only when editing. A null regularId leaves the key out entirely
        // rather than sending an empty value.
        regularId?.let { params["REGULAR_ID"] = it.toString() }
        params["TRANSFER_TYPE"] = "OWN_TRANSFER"
        params["ACCOUNT_DB"] = accountDbId
        params["ACCOUNT_CR"] = accountCrId
        params["AMOUNT"] = amount.value.toString()
        params["AMOUNT_CURRENCY"] = amount.currency
        params["NAME"] = regularTemplateName
        params["PERIOD"] = period
        params["END_DATE"] = periodEndDate
        // Exactly one scheduling key is sent. Period "W" sends WEEKDAY from weekday, and every
        // other period sends START_DATE from periodDate.
        if (period == "W") {
            params["WEEKDAY"] = weekday.value
        } else {
            params["START_DATE"] = periodDate.value
        }
    }

    override fun confirm(code: String): Single<VmAction> {
        val params = hashMapOf<String, String>()
        // The ACTION chosen here must agree with REGULAR_ID, which prepareParams adds under the
        // same null check.
        if (regularId == null)
            params["ACTION"] = "ADD_REGULAR"
        else
            params["ACTION"] = "EDIT_REGULAR"
        params["VERIFY_CODE"] = code

        prepareParams(params)
        // onErrorResumeNext turns a failed request into a TransferResultResponse with success
        // false, the error message as reason and -1 as the third value. The map below then handles
        // network errors and server rejections the same way.
        return makeTransferUseCase.doRegularTransferOwn(params)
                .onErrorResumeNext { throwable: Throwable ->
                    transferResponse = TransferResultResponse(
                        false, throwable.message, -1)
                    transferResponse!!.toSingle()
                }
                .map { response: TransferResultResponse ->
                    transferResponse = response
                    // A failure is rethrown as RestApiException carrying reason when it is a
                    // String, otherwise an empty message. transferResponse is already stored at
                    // this point, so it holds the failed response too.
                    if (!response.isSuccess)
                        throw RestApiException(
                                if (response.reason != null && (response.reason is String))
                                    (response.reason as? String) ?: ""
                                else
                                    "")
                    // transactionId is set only after a successful response. It is also written to
                    // the parcel, so it survives recreation.
                    transactionId = response.transactionId.toString()
                }
                .flatMap { _ ->
                    // Refresh the product list a little later so the new balances are picked up
                    Single.just(true)
				            .delay(3, TimeUnit.SECONDS)
                            .map { accountsUseCase.requestProducts() }
                            .subscribe()
                    // This calls the base implementation explicitly, because this class's own
                    // onTransferClicked would open the SMS screen again instead of the result.
                    return@flatMap super.onTransferClicked(TransferResultLauncher())
				}
	}

    override fun observeTitle(): Observable<String> {
        return Observable.just(Localizer.getString(R.string.shared_confirmation))
    }

    override fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>> {
        val rows = mutableListOf<PaymentConfirmationItemDvo>()
        // A debit account of type "bonus" shows its number unmasked. Every other debit number, and
        // the credit number, goes through mask().
        rows.add(PaymentConfirmationRowDvo(
                title = Localizer.getString(R.string.payments_from),
            value = accountDbName,
            subValue = if (accountDbType == "bonus") accountDbNumber else accountDbNumber.mask(),
            icon = accountDbPsys
        ))
        rows.add(PaymentConfirmationDivider())
        rows.add(PaymentConfirmationRowDvo(
                title = Localizer.getString(R.string.shared_where_to),
            value = accountCrName,
            subValue = accountCrNumber.mask(),
            icon = accountCrPsys
        ))
        rows.add(PaymentConfirmationDivider())
        // Separate amount and commission rows appear only when a commission exists. The total row
        // is always shown.
        if (commission != null) {
            rows.add(PaymentConfirmationRowDvo(
                title = Localizer.getString(R.string.payments_amount),
                value = amount.formattedAmount()
            ))
            rows.add(PaymentConfirmationRowDvo(
                title = Localizer.getString(R.string.payments_commission),
                value = commission.formattedAmount()
            ))
        }
        // Example: an amount of 10000 with a commission of 150 gives a total of 10150. The total
        // is labelled with amount's currency, whatever commission's currency is.
        val amountWithCommission = commission?.let { amount.value.add(it.value) } ?: amount.value
        // The total is rendered bold at 1.3 times the size. Each pushSpan needs a matching popSpan
        // so both spans close around the appended text.
        rows.add(PaymentConfirmationRowDvo(
                title = Localizer.getString(R.string.payments_total_amount),
            value = Truss()
                .pushSpan(RelativeSizeSpan(1.3f))
                .pushSpan(StyleSpan(Typeface.BOLD))
                .append(Amount(amountWithCommission, amount.currency).formattedAmount())
                .popSpan()
                .popSpan()
                .build()
        ))
        return rows.toObservable()
    }

    override fun onTransferClicked(launcher: TransferResultLauncher): Single<VmAction> {
        // The SMS verifier is added on top and put on the back stack, so pressing back returns to
        // this confirmation screen.
        return VmAction { activity ->
            activity.addFragment(SmsVerifierFragment.newInstance(SmsLauncher(this))) {
                addToBackStack(SmsVerifierFragment::class.java.canonicalName)
            }
        }.toSingle()
    }

    override fun onCloseClicked(): Single<VmAction> {
        // The navigation action is emitted only after createConfirmationSession(null) succeeds. If
        // that call errors, the Single errors and no navigation happens.
        return makeTransferUseCase.createConfirmationSession(null).map {
            VmAction { activity ->
                if (!isFromHistory) activity.finish() else activity.supportFragmentManager.popBackStackImmediate()
            }
        }
    }

	override fun describeContents(): Int {
        return 0
	}

    // Fields are written in constructor order because CREATOR reads them back positionally.
    // Booleans are stored as 1 or 0.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountDbId)
        dest.writeString(accountDbName)
        dest.writeString(accountDbNumber)
        dest.writeParcelable(accountDbPsys, flags)
        dest.writeString(accountCrId)
        dest.writeString(accountCrName)
        dest.writeString(accountCrNumber)
        dest.writeParcelable(accountCrPsys, flags)
        dest.writeParcelable(amount, flags)
        dest.writeParcelable(commission, flags)
        dest.writeString(email)
        dest.writeString(accountDbType)
        dest.writeInt(if (sendReceipt) 1 else 0)
        dest.writeString(direction)
        dest.writeInt(if (isFromHistory) 1 else 0)
        dest.writeInt(transferStatus)
        dest.writeInt(if (isAddedToFavourite) 1 else 0)
        dest.writeString(transferTitle)
        dest.writeString(regularTemplateName)
        dest.writeString(period)
        // weekday and periodDate are written with no null marker, so CREATOR reads them back
        // unconditionally through DropdownItemDvo.CREATOR.
        weekday.writeToParcel(dest, flags)
        periodDate.writeToParcel(dest, flags)
        dest.writeString(periodEndDate)
        // transactionId may be null, and CREATOR reads it without the not-null assertion.
        dest.writeString(transactionId)
        // A leading int flags whether regularId follows, so a null regularId is restored as null
        // rather than 0.
        if (regularId == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(regularId)
        }
	}

	companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RegularTransferOwnConfirmationBehavior> {
			// The arguments are positional and must mirror writeToParcel exactly. Any string
			// written as null other than transactionId makes the !! assertions throw here. The
			// nested Parcelables are loaded with this class's class loader.
			override fun createFromParcel(parcel: Parcel): RegularTransferOwnConfirmationBehavior {
                return RegularTransferOwnConfirmationBehavior(
                        parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readParcelable(RegularTransferOwnConfirmationBehavior::class.java.classLoader),
                        parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readParcelable(RegularTransferOwnConfirmationBehavior::class.java.classLoader),
                        parcel.readParcelable(RegularTransferOwnConfirmationBehavior::class.java.classLoader)!!, parcel.readParcelable(RegularTransferOwnConfirmationBehavior::class.java.classLoader),
                        parcel.readString()!!,
                        parcel.readString()!!, parcel.readInt() != 0, parcel.readString()!!, parcel.readInt() != 0, parcel.readInt(), parcel.readInt() != 0, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, DropdownItemDvo.CREATOR.createFromParcel(parcel), DropdownItemDvo.CREATOR.createFromParcel(parcel), parcel.readString()!!, parcel.readString(), if (parcel.readInt() == 0) null else parcel.readLong()
				)
			}

			override fun newArray(size: Int): Array<RegularTransferOwnConfirmationBehavior?> {
				return arrayOfNulls(size)
			}
		}
	}
}
