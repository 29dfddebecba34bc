/*
 * Holds the ready-to-display content of one paper details screen: headline, amounts, rows and the
 * action button label.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.bag.paper

import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo

class PaperDetailsDvo(
    val title: String,
    val amount: CharSequence,
    val relativeAmount: CharSequence,
    val rows: List<PaymentConfirmationItemDvo>,
    val actionTitle: String
)
