/*
 * Builds the confirmation screen for a card reissue: a fixed localized title and a list of rows
 * made from the chosen reason, currency, branch and, when it can be found, the debit account. The
 * rows are rebuilt on every emission of accountsUseCase from the base behavior. Each time, the
 * account matching accountDbType and accountDb is looked up. The class is Parcelable, so
 * writeToParcel and CREATOR must keep the same field order. codeWord, pin and productCode travel
 * through the parcel but never appear in the rows.
 */
package kz.landavo.starbanking.ui.screens.product.actions.reissue

import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Observable
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationDivider
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.ui.screens.product.actions.reissue.reasons.CardReissueReasonDvo
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.BaseTransferConfirmationBehavior
import kz.landavo.starbanking.ui.widgets.pickers.branches.BankBranchDvo
import kz.landavo.starbanking.util.CurrencyUtils
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.mask
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.localizer.Localizer

class ReissueConfirmationBehavior(val reasonDvo: CardReissueReasonDvo,
                                  val currency: String,
                                  val branchDvo: BankBranchDvo,
                                  val accountDb: String,
                                  val accountDbType: String,
                                  val codeWord: String,
                                  val pin: Boolean,
                                  val productCode: String) : BaseTransferConfirmationBehavior(){

    override fun observeTitle(): Observable<String> = Localizer.getString(R.string.shared_confirmation).toObservable()

    /**
     * The account lookup result is wrapped in an optional, so a missing payment method only leaves
     * out the final row and does not fail the stream.
     */
    override fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>> {
        return accountsUseCase
            .observe()
            .filterOutOptional()
            .map { it.getPaymentMethod(accountDbType, accountDb).optional() }
            .flatMap { optional ->
                mutableListOf<PaymentConfirmationItemDvo>().apply {
                    // The order is reason, currency symbol and branch shown as description then
                    // address, with a divider between each. That gives three rows, or four when
                    // the account row is added with its own leading divider.
                    add(PaymentConfirmationRowDvo(Localizer.getString(R.string.product_reissue_card_reasons_hint), reasonDvo.title))
                    add(PaymentConfirmationDivider())
                    add(PaymentConfirmationRowDvo(Localizer.getString(R.string.shared_currency), CurrencyUtils.getCurrencySymbol(currency)))
                    add(PaymentConfirmationDivider())
                    add(PaymentConfirmationRowDvo(Localizer.getString(R.string.product_reissue_issue_branch), "${branchDvo.description} ${branchDvo.address}"))
                    if (optional.isPresent()) {
                        add(PaymentConfirmationDivider())
                        // Shows the payment method's name, its account number passed through mask,
                        // and its icon.
                        add(PaymentConfirmationRowDvo(Localizer.getString(R.string.debit_commission_account), optional.get().paymentMethodName, optional.get().paymentMethodAccountNumber.mask(), optional.get().paymentMethodIcon))
                    }
                }
                    .toObservable()
            }
    }

    /**
     * Nothing here writes file descriptors, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the argument order read back in createFromParcel. reasonDvo and
     * branchDvo write themselves and are read back through their own CREATORs.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        reasonDvo.writeToParcel(out, flags)
        out.writeString(currency)
        branchDvo.writeToParcel(out, flags)
        out.writeString(accountDb)
        out.writeString(accountDbType)
        out.writeString(codeWord)
        // Stored as 1 or 0, and read back as true for any non-zero value.
        out.writeInt(if (pin) 1 else 0)
        out.writeString(productCode)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReissueConfirmationBehavior> {
            override fun createFromParcel(parcel: Parcel): ReissueConfirmationBehavior {
                // Every readString is forced with !!, so each string field must have been written
                // non-null or recreation throws.
                return ReissueConfirmationBehavior(
                    CardReissueReasonDvo.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    BankBranchDvo.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!
                )
            }

            // Returns an array filled with nulls, as Parcelable.Creator requires.
            override fun newArray(size: Int): Array<ReissueConfirmationBehavior?> {
                return arrayOfNulls(size)
            }
        }
    }
}
