/*
 * Declares one contract that exposes regular-transfer schedule details as an Observable of
 * RegularInfoDvo.
 */
package kz.landavo.starbanking.ui.screens.regular.behaviors.confirmation

import io.reactivex.Observable
import kz.landavo.starbanking.ui.screens.regular.RegularInfoDvo

interface BaseRegularTransferConfirmationBehavior {
    fun observeRegularInfoDvo(): Observable<RegularInfoDvo>
}
