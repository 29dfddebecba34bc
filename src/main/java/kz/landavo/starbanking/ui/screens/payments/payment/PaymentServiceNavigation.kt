/*
 * Contract for turning a tapped payment item into a deferred navigation action.
 */
package kz.landavo.starbanking.ui.screens.payments.payment

import io.reactivex.Single

import kz.landavo.starbanking.ui.base.VmAction

interface PaymentServiceNavigation {

    fun goTo(item: Any, request: Int = 0, isRegular: Boolean = false): Single<VmAction>

}
