/*
 * Checks the account picker on the new-report form before moving on. A visible picker needs a
 * selected account whose balance covers the entered amount, or an error is set on it. onNext
 * receives that account's id, or an empty string when the picker is hidden.
 */
package kz.landavo.starbanking.ui.screens.add_product.credit_report.new_report

import java.math.BigDecimal
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.widgets.AmountView
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class CreditReportValidator {

    fun validate(
        vAmount: AmountView,
        vAccountPicker: AccountsPickerView,
        onNext: (String) -> Unit
    ) {
        var canProcess = true
        val amount = vAmount.getAmount()
        val selectedAccount = vAccountPicker.getSelectedAccount()
        if (vAccountPicker.visible()) {
            if (selectedAccount.isNotPresent) {
                vAccountPicker.error = Localizer.getString(R.string.payments_validation_account_empty)
                canProcess = false
            }
            if (selectedAccount.isPresent) {
                // A null balance counts as zero, so an amount of 500 fails against it; a balance
                // exactly equal to the amount passes, since only strictly less fails.
                if ((selectedAccount.get().amount?.value
                        ?: BigDecimal.ZERO) < amount.value
                ) {
                    vAccountPicker.error = Localizer.getString(R.string.payments_validation_account_balance)
                    canProcess = false
                }
            }
        }
        if (canProcess) {
            onNext(if (vAccountPicker.visible() && selectedAccount.isPresent) selectedAccount.get().id else "")
        }
    }

}
