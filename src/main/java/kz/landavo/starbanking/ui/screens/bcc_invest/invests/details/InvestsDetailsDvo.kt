package kz.landavo.starbanking.ui.screens.bcc_invest.invests.details

import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo

/**
 * The fund details screen: its toolbar title and the rows shown under it, in screen order.
 */
class InvestsDetailsDvo(
    val title: String,
    val rows: List<PaymentConfirmationItemDvo>
)
