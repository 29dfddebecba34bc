/*
 * Field-by-field equality of two bank items, false when either side is null.
 */
package kz.landavo.starbanking.ui.widgets.pickers.banks

fun BankItemDvo?.isEquals(
    dvo: BankItemDvo?
) =
    this != null &&
            this.name == dvo?.name &&
            this.bic == dvo.bic &&
            this.direction == dvo.direction &&
            this.icon == dvo.icon
