/*
 * Declares the contract for a card reissue screen's logic. Four Observable streams expose the
 * product, the available reasons, whether the input is valid and a title. Completable setters take
 * the user's branch, reason, agreement, account, code word and PIN choices. onSendClick returns a
 * Single of the VmAction to perform.
 */
package kz.landavo.starbanking.ui.screens.product.actions.reissue

import android.os.Parcelable
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.product.actions.reissue.reasons.CardReissueReasonDvo
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.ui.widgets.codeword.CodeWordDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.branches.BankBranchDvo
import kz.landavo.starbanking.utils.Optional

/**
 * Because it extends Parcelable, every implementation must also supply describeContents and
 * writeToParcel so it can be carried in a Parcel.
 */
interface CardReissueBehavior : Parcelable {
    fun observeProduct(): Observable<Optional<HomeItemDvo>>
    fun observeReason(): Observable<List<CardReissueReasonDvo>>
    fun observeValidation(): Observable<Boolean>
    fun observeTitle(): Observable<String>

    fun onSendClick(): Single<VmAction>

    fun setBranchDvo(branchDvo: BankBranchDvo): Completable
    fun setReasonCode(reasonDvo: CardReissueReasonDvo): Completable
    fun setAgreementAccepted(isAgreementAccepted: Boolean): Completable
    fun setAccountDb(accountItemDvo: AccountItemDvo): Completable
    fun setCodeWord(codeWord: CodeWordDvo): Completable
    fun setPin(pin: Boolean): Completable

    fun doValidation(): Completable
}
