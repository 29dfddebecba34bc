/*
 * Supplies the boarding screen's view model, which on open passes the key DEFERRED_ORDER_BOARDING
 * and false to the local repository's boarding call.
 */
package kz.landavo.starbanking.ui.screens.deferred.boarding

import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.repository.local.LocalRepository
import kz.landavo.starbanking.ui.base.StrongViewModel

class BoardingDeferredOrderViewModel : StrongViewModel() {

    private val localRepo: LocalRepository get() = injector.provideLocalRepository()

    fun onBoardOpened() {
        localRepo.boarding("DEFERRED_ORDER_BOARDING", false)
    }
}
