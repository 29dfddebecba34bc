/*
 * Builds the navigation target for one referral entry: a payment result screen whose content comes
 * from a details behavior wrapping that item.
 */
@file:JvmName("ReferralStatementsBehaviorKt")

package kz.landavo.starbanking.ui.screens.products.referral

import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultFragmentScreen
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultLauncher
import kz.landavo.startbanking.core.navigation.NavAction

/**
 * Called from onStatementClick when a referral item is clicked.
 */
fun Screens.Referral.result(item: ReferralStatementAdapterItem): NavAction {
    return PaymentResultFragmentScreen(launcher = PaymentResultLauncher(
            ReferralStatementDetailsBehavior(item),
            null,
            true,
            false,
            false
    ))
}
