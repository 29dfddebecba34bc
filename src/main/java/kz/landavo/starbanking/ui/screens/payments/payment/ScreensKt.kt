/*
 * Adds factory functions on Screens.Payments that wrap launchers in NavAction screens for the
 * payment request, confirmation and result steps. JvmName fixes ScreensKt as the Java class that
 * holds these top-level functions.
 */
@file:JvmName("ScreensKt")

package kz.landavo.starbanking.ui.screens.payments.payment

import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationFragmentScreen
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationLauncher
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentRequestInvoiceScreen
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultFragmentScreen
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultLauncher
import kz.landavo.startbanking.core.navigation.NavAction

/**
 * The request screen takes the same launcher type that startPayment hands to PaymentActivity.
 */
fun Screens.Payments.create(launcher: PaymentRequestInvoiceLauncher): NavAction = PaymentRequestInvoiceScreen(launcher)

fun Screens.Payments.confirmation(launcher: PaymentConfirmationLauncher): NavAction = PaymentConfirmationFragmentScreen(launcher)

fun Screens.Payments.result(launcher: PaymentResultLauncher): NavAction = PaymentResultFragmentScreen(launcher)
