/*
 * Passes straight through to the navigation implementation, which starts enabling secondary auth
 * and returns the resulting action.
 */
package kz.landavo.starbanking.ui.screens.auth

import io.reactivex.Single
import kz.landavo.starbanking.ui.base.VmAction

fun onNavigationParamsChecked(navigation: AuthNavigationImpl): Single<VmAction> {
    return navigation.startSecondaryAuthEnabling()
}
