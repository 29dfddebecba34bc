/*
 * Bundles a picked account with a minimum amount, a preferred amount and a repay type that
 * defaults to 0, so it can be passed wherever an AccountCr is expected.
 */
package kz.landavo.starbanking.ui.screens.product.actions.installment

import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountCr
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo

class RepayInstallmentAccountCr(
        val account : AccountItemDvo,
        val minAmount : Amount,
        val prefAmount : Amount,
        val repayType: Int = 0
) : AccountCr
