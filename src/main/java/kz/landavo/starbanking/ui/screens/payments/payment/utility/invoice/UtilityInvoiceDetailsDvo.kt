package kz.landavo.starbanking.ui.screens.payments.payment.utility.invoice

/**
 * A utility bill as its details screen shows it: the title (bill number) and one row a service.
 */
data class UtilityInvoiceDetailsDvo(
    val title: String,
    val services: List<UtilityServiceItemDvo>
)
