/*
 * Wraps the account chosen to pay the full repayment from.
 */
package kz.landavo.starbanking.ui.screens.product.actions.credit.full

import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo

data class CreditFullRepayRequest(val accountDb: AccountItemDvo)
