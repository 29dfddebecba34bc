/*
 * Declares an empty class with no members or behavior.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.result

class PaymentResultChecksItemDvo
