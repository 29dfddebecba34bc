/*
 * Drives a transfer by phone number: it validates the chosen sender account and phone receiver,
 * checks the balance against amount plus commission, and creates a confirmation session before
 * handing the action to the parent P2P flow. Parceling writes the debit-account behavior,
 * credit-account behavior, amount and top view factory in that order, and CREATOR reads them back
 * in the same order. A flag shared by the error path keeps at most one P2P error dialog open at a
 * time.
 */
package kz.landavo.starbanking.ui.screens.transfers.behaviors

import android.content.DialogInterface
import android.os.Parcel
import android.os.Parcelable

import androidx.appcompat.app.AppCompatActivity

import io.reactivex.Observable
import io.reactivex.Single

import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ext.showAlert
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.TransferPhoneDbAccountsBehavior
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.TransferByPhoneConfirmationBehavior
import kz.landavo.starbanking.ui.screens.transfers.request.PhoneTopViewFactory
import kz.landavo.starbanking.ui.screens.transfers.request.ViewFactory
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.p2p.BaseP2pAccountBehavior
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.phone.TransferByPhoneDvo
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.phone.TransferPhoneAccountCrBehavior
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer

class TransferByPhoneBehavior(
        private val accountDbBehavior: BaseP2pAccountBehavior = TransferPhoneDbAccountsBehavior(),
        private val accountCrBehavior: TransferPhoneAccountCrBehavior = TransferPhoneAccountCrBehavior(),
        private val amount: Double = 0.0,
        override val topViewFactory: ViewFactory? = PhoneTopViewFactory()
) : TransferP2pBehavior(accountsDbBehavior = accountDbBehavior, amount = amount, accountsCrBehavior = accountCrBehavior, isPhone = true) {

    /**
     * Set when the P2P error alert opens and cleared by its positive button or by cancelling it,
     * so repeated failures do not stack dialogs.
     */
    private var isShowAlert = false

    companion object CREATOR : Parcelable.Creator<TransferByPhoneBehavior> {
        override fun createFromParcel(parcel: Parcel): TransferByPhoneBehavior {
            // Reads values in exactly the order writeToParcel writes them; changing one side
            // without the other misreads the parcel.
            return TransferByPhoneBehavior(
                    parcel.readParcelable(TransferByPhoneBehavior::class.java.classLoader),
                    TransferPhoneAccountCrBehavior.createFromParcel(parcel),
                    parcel.readDouble(),
                    parcel.readParcelable(TransferByPhoneBehavior::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<TransferByPhoneBehavior?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * External alias receivers go through validateP2p, whose error is swallowed into an empty
     * action; all others get an action that runs parent validation and then requests the
     * commission. An IllegalStateException thrown while building either branch becomes the error
     * alert.
     */
    override fun doValidation(): Single<VmAction> {
        return try {
            return if (accountCr()?.direction == "EXTERNAL" && accountCr()?.isAlias == true)
                validateP2p(accountCr()?.amount?.currency).onErrorReturnItem(VmAction {})
            else VmAction {
                super.doValidation()
                // A missing direction becomes an empty string, and a missing or non-numeric debit
                // account id becomes 0.
                getCommission("PHONE", accountCr()?.direction ?: "", accountDb()?.id?.toIntOrNull() ?: 0)
            }.toSingle()
        } catch (e: IllegalStateException) {
            showP2pErrorAlert()
        }
    }

    /**
     * Requires a positive amount, a receiver whose phone passes its own check, and a selected
     * debit account.
     */
    override fun isValid(): Boolean {
        return lastAmount > .0
                && accountCr() != null
                && accountCr()!!.isPhoneValid()
                && accountDb() != null
    }

    override fun observeTitle(): Observable<String> {
        return Observable.just(Localizer.getString(R.string.transfers_by_phone_title))
    }

    /**
     * Yields null when the stored account is of another type, which callers treat as no account.
     */
    private fun accountDb() = accountDb as? AccountItemDvo

    /**
     * Yields null when the stored receiver is not a phone receiver.
     */
    private fun accountCr() = accountCr as? TransferByPhoneDvo

    override fun onActionClicked(onConfirmed: () -> Unit): Single<VmAction> {
        val amount = accountDb()?.amount?.value?.toDouble() ?: 0.0

        // Example: balance 1000, amount 990, commission 15 gives 1000 < 1005, so the
        // not-enough-funds popup shows. An unknown balance counts as 0.
        return if (amount < lastAmount + lastCommission.value.toDouble())
            VmAction { showFundsNotEnoughPopup(it) }.toSingle()
        else
            createConfirmationBehavior(onConfirmed)
    }

    private fun createConfirmationBehavior(onConfirmed: () -> Unit): Single<VmAction> {
        return try {
            val accountCr = accountCr()!!
            val accountDb = accountDb()!!
            makeTransferUseCase.createConfirmationSession(
                TransferByPhoneConfirmationBehavior(
                        bankBic = accountCr.bankBic,
                        bankName = accountCr.bankName,
                        accountDbId = accountDb.id,
                        senderAccountType = accountDb.type,
                        phone = when (accountCr.isDomestic) {
                            // Domestic receivers use the bare number.
                            true -> accountCr.phone
                            // Foreign receivers get the country code prefixed, so code "7" and
                            // phone "123" give "7123".
                            false -> "${accountCr.phoneCountryCode}${accountCr.phone}"
                        },
                        name = accountCr.holder ?: "",
                        narrative = "",
                        amount = Amount(lastAmount, accountCr.amount?.currency ?: "KZT"),
                        sendReceipt = "off",
                        msg = "",
                        commission = lastCommission,
                        direction = accountCr.direction,
                        transactionId = "",
                        request = p2pCreateRequest,
                        isAlias = accountCr.isAlias
                )
            ).flatMap {
                // Runs only after the session is created, then lets the parent continue with the
                // same onConfirmed callback.
                super.onActionClicked { onConfirmed.invoke() }
            }
        } catch (e: IllegalStateException) {
            showP2pErrorAlert()
        }
    }

    private fun showP2pErrorAlert(): Single<VmAction> {
        // The flag is checked when the action runs on the activity, not when the Single is built;
        // the view must be an AppCompatActivity.
        return VmAction {
            if (!isShowAlert) {
                isShowAlert = true
                (it as AppCompatActivity).showAlert(
                    message = Localizer.getString(R.string.transfers_p2p_error_w12),
                    positiveCallback = { isShowAlert = false },
                    onCancelListener = DialogInterface.OnCancelListener { isShowAlert = false },
                    cancelable = true
                )
            }
        }.toSingle()
    }

    /**
     * Order here must match the reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(accountDbBehavior, flags)
        accountCrBehavior.writeToParcel(parcel, flags)
        parcel.writeDouble(amount)
        parcel.writeParcelable(topViewFactory, flags)
    }

}
