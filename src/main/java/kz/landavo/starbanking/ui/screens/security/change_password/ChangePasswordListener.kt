/*
 * Two view-model helpers: onPasswordChanged triggers the activity's back action through
 * withActivity, while openMainScreen passes startSecondaryAuthEnabling through scheduleOnApi and
 * invoiceAction, then subscribes under tag openMainScreen.
 */
package kz.landavo.starbanking.ui.screens.security.change_password

import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.auth.AuthNavigationImpl

fun onPasswordChanged(viewModel: StrongViewModel, newPassword: String) {
    viewModel.withActivity { it.onBackPressed() }
}

fun openMainScreen(viewModel: StrongViewModel, newPassword: String) {
    with(viewModel) {
        (AuthNavigationImpl().startSecondaryAuthEnabling()).scheduleOnApi().invoiceAction()
            .bindSubscribe(tag = "openMainScreen")
    }
}
