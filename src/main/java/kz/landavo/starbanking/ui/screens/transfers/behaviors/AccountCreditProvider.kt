package kz.landavo.starbanking.ui.screens.transfers.behaviors

import io.reactivex.Observable
import io.reactivex.Single
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.transfers.request.AccountCrViewFactory
import kz.landavo.starbanking.ui.screens.transfers.request.ViewFactory
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountCr
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountsCrBehavior

/**
 * Receiving-account side of a transfer: credit-account behavior stream, the view factories around
 * it, and a selection handler.
 */
interface AccountCreditProvider {

    val topViewFactory: ViewFactory?
    val bottomViewFactory: AccountCrViewFactory

    fun observeAccountCrBehavior(): Observable<AccountsCrBehavior>
    fun setAccountCr(accountCr: AccountCr?): Single<VmAction>
}
