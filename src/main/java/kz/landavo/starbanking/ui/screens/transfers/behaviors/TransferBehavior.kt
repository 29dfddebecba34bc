/*
 * Combines debit and credit account providers, navigation and Parcelable into one contract for a
 * transfer form. Implementations must supply the amount-convert behavior, the title and commission
 * streams, the transfer call and rate handling. The other hooks default to no-op actions, empty
 * streams, an invalid-form emission, enabled amount entry and the shared transfer button label.
 */
package kz.landavo.starbanking.ui.screens.transfers.behaviors

import android.os.Parcelable
import io.reactivex.Observable
import io.reactivex.Single
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.CommissionAmount
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite.dvo.TransferAction
import kz.landavo.starbanking.ui.widgets.convert.behaviors.AmountConvertBehavior
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer

interface TransferBehavior : Parcelable, AccountDebitProvider, AccountCreditProvider,
    TransferNavigationBehavior {

    fun getAmountBehavior(): Single<Optional<AmountConvertBehavior>>

    fun observeTitle(): Observable<String>
    /**
     * Observable.empty completes without emitting, so implementations that keep this default
     * publish no amount, and the same holds for action.
     */
    fun observeAmount(): Observable<Optional<Amount>> = Observable.empty()
    fun observeCommission(): Observable<Optional<CommissionAmount>>
    fun observeAction(): Observable<Optional<TransferAction>> = Observable.empty()
    /**
     * The default emits once, marking the form invalid.
     */
    fun observeValidation(): Observable<TransferFormValidation> =
        Observable.just(TransferFormValidation(false))

    fun getContinueBtnText(): String {
        return Localizer.getString(R.string.shared_transfer)
    }

    /**
     * The default click, regular-payment and amount-entry hooks return an action with an empty
     * body, so calling them changes nothing.
     */
    fun onActionClicked(onConfirmed: () -> Unit): Single<VmAction> = VmAction { }.toSingle()
    fun doSetRegular(): Single<VmAction> = VmAction { }.toSingle()
    fun doTransfer(): Single<VmAction>

    fun getAmountEnabled(): Single<Boolean> = Single.just(true)
    fun onAmountEntered(amount: Double): Single<VmAction> = VmAction { }.toSingle()
    fun onNewRate(rate: Double?)

}
