/*
 * Declares the paying-account side of a transfer form: a stream of account picker behaviors and a
 * setter answering with one VmAction.
 */
package kz.landavo.starbanking.ui.screens.transfers.behaviors

import io.reactivex.Observable
import io.reactivex.Single
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerAdapterItem
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerBehavior

interface AccountDebitProvider {
    fun observeAccountDbBehavior(): Observable<AccountsPickerBehavior>
    /**
     * The item is nullable, so callers may pass no account.
     */
    fun setAccountDb(accountDb: AccountsPickerAdapterItem?): Single<VmAction>
}
