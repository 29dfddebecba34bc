/*
 * Drives a currency exchange at a fixed rate between a credit and a debit account picker. The
 * amount converter is built from rate and both currencies. On action, the debit balance converted
 * by rate is checked against amount plus commission, and either a shortfall popup is returned or
 * the debit and credit sums are worked out from convertType and a confirmation session is created
 * before the base transfer action runs. The parcel holds both picker behaviors followed by the
 * scalar fields, and CREATOR must read them in the same order.
 */
package kz.landavo.starbanking.ui.screens.exchange.preexchange.fix.behaviors

import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigDecimal
import java.math.MathContext
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.transfers.behaviors.BaseTransferBehavior
import kz.landavo.starbanking.ui.widgets.convert.behaviors.AmountConvertBehavior
import kz.landavo.starbanking.ui.widgets.convert.behaviors.RequestAmountConvertBehavior
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.utils.extension.toSingle

class RequestRateBehavior(
    private val accountCrBehavior: RequestRateAccountCrBehavior,
    private val accountDbBehavior: RequestRateAccountDbBehavior,
    private val amount: Double = 0.0,
    private val rate: Double,
    private val convertType: String,
    private val transId: Long,
    private val title: String = "Операции с валютами"
) : BaseTransferBehavior(amount, accountCrBehavior, accountDbBehavior), Parcelable {

    override fun createAmountConvertBehavior(): AmountConvertBehavior {
        return RequestAmountConvertBehavior(rate, accountCrBehavior.currency, accountDbBehavior.currency)
    }

    override fun observeTitle(): Observable<String> {
        return Observable.just(title)
    }

    override fun onActionClicked(onConfirmed: () -> Unit): Single<VmAction> {
        // The popup branch runs when isBalanceNotEnough() returns true, meaning the debit balance
        // falls short.
        return if (isBalanceNotEnough()) {
            VmAction { showFundsNotEnoughPopup(it) }.toSingle()
        } else {
            // Both selections must be AccountItemDvo here; a null or other item throws, and
            // isValid returns false in that same case.
            val accountDb = accountDb()!!
            val accountCr = accountCr()!!
            val currencyDb = accountDbBehavior.currency
            val currencyCr = accountCrBehavior.currency
            // sum is in credit-side units and debSum in the debit currency. BUY with lastAmount
            // 100 at rate 450 gives sum 100 and debSum 45000; SELL with lastAmount 90000 gives sum
            // 200 and debSum 200; any other type divides and then multiplies, landing back near
            // lastAmount.
            val sum = if (convertType == "BUY") {
                this.lastAmount
            } else {
                this.lastAmount / rate
            }
            val debSum = if (convertType == "SELL") {
                sum
            } else {
                sum * rate
            }
            // The confirm behavior gets the debit amount in the debit currency, the bare rate and
            // lastAmount in the credit currency. flatMap runs the base action only after the
            // session is created, and a failed session ends the Single with that error.
            makeTransferUseCase
                .createConfirmationSession(RequestRateConfirmBehavior(
                    accountDb.id,
                    accountDb.name,
                    accountDb.mask,
                    accountDb.paySys,
                    accountCr.id,
                    accountCr.name,
                    accountCr.mask,
                    accountCr.paySys,
                    Amount(debSum, currencyDb),
                    Amount(rate),
                    Amount(this.lastAmount, currencyCr), convertType, transId))
                .flatMap {
                    super.onActionClicked { onConfirmed.invoke() }
                }
        }
    }

    // true when the debit balance does not cover the amount plus commission
    private fun isBalanceNotEnough(): Boolean {
        val accountDb = accountDb()!!
        val debValue = accountDb.amount?.value ?: BigDecimal.ZERO
        // A missing balance counts as zero. BUY divides the balance by rate; other types scale it
        // by rate, so a balance of 200 at 450 gives 90000. rate goes through toString so it
        // converts as decimal text, e.g. 0.1 rather than the binary expansion of the double.
        val value = if (convertType == "BUY")
            // DECIMAL128 rounds to 34 significant digits, so a quotient that does not terminate,
            // such as 100 divided by 3, is rounded instead of throwing.
            debValue.divide(BigDecimal(rate.toString()), MathContext.DECIMAL128)
        else
            debValue.multiply(BigDecimal(rate.toString()))
        // Continuing the 90000 example, lastAmount 89000 with commission 500 needs 89500, so the
        // balance is enough and the check returns false.
        return value < BigDecimal(this.lastAmount.toString()).add(this.lastCommission.value)
    }

    /**
     * A picked item that is not an AccountItemDvo counts as missing, and a zero or negative amount
     * also fails.
     */
    override fun isValid(): Boolean {
        return this.lastAmount > 0.0
                && accountDb() != null
                && accountCr() != null
    }

    private fun accountDb(): AccountItemDvo? {
        return accountDb as? AccountItemDvo
    }

    private fun accountCr(): AccountItemDvo? {
        return accountCr as? AccountItemDvo
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the credit behavior, then the debit behavior, then the scalars; createFromParcel
     * reads in this exact order, so any reorder here must be mirrored there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        accountCrBehavior.writeToParcel(dest, flags)
        accountDbBehavior.writeToParcel(dest, flags)
        // The initial amount is saved rather than lastAmount, so a restored behavior starts from
        // the amount it was built with.
        dest.writeDouble(this.amount)
        dest.writeDouble(this.rate)
        dest.writeString(this.convertType)
        dest.writeLong(this.transId)
        dest.writeString(this.title)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RequestRateBehavior> = object : Parcelable.Creator<RequestRateBehavior> {
            override fun createFromParcel(source: Parcel): RequestRateBehavior {
                return RequestRateBehavior(RequestRateAccountCrBehavior.CREATOR.createFromParcel(source),
                    RequestRateAccountDbBehavior.CREATOR.createFromParcel(source),
                    source.readDouble(), source.readDouble(), source.readString()!!, source.readLong(), source.readString()!!)
            }

            override fun newArray(size: Int): Array<RequestRateBehavior?> {
                return arrayOfNulls(size)
            }
        }
    }
}
