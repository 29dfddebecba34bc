/*
 * The defaults make each hook a no-op: no added accounts are emitted, and adding an account or
 * clicking an action completes at once.
 */
package kz.landavo.starbanking.ui.widgets.pickers.account

import io.reactivex.Completable
import io.reactivex.Observable
import kz.landavo.starbanking.utils.Optional

interface AddEditAccountBehavior {
    fun observeAddedAccount(): Observable<Optional<AccountItemDvo>> = Observable.empty()
    fun onAccountAdded(account: AccountItemDvo): Completable = Completable.complete()
    fun onActionClicked(actionDvo: AccountActionDvo): Completable = Completable.complete()
}
