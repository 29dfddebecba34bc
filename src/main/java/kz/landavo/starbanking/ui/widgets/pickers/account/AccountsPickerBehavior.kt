/*
 * Contract for supplying picker items and refreshing them. By default it detects no default
 * account and reports the list as always clickable.
 */
package kz.landavo.starbanking.ui.widgets.pickers.account

import io.reactivex.Completable
import io.reactivex.Observable
import kz.landavo.starbanking.utils.Optional

interface AccountsPickerBehavior : AddEditAccountBehavior,
  AccountPickerType {
  fun observeAccounts(): Observable<List<AccountsPickerAdapterItem>>
  fun requestUpdates(): Completable
  fun detectDefaultAccount(it: List<AccountsPickerAdapterItem>): Optional<AccountItemDvo> =
      Optional.empty()
  fun observeClickable(): Observable<Boolean> = Observable.just(true)
}
