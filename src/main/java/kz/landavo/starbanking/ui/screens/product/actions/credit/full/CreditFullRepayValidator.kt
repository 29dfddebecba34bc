/*
 * Checks the account picker before a full repayment. Only when the checks pass does it hand the
 * callback a request holding the selected account. A failure puts an error message on the picker
 * and disables the continue button, which the fragment turns back on at the next account
 * selection. When the picker is not visible, no check runs at all.
 */
package kz.landavo.starbanking.ui.screens.product.actions.credit.full

import android.widget.Button
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class CreditFullRepayValidator {

    fun validate(
        repayAmount: Double,
        vAccountPicker: AccountsPickerView,
        vContinueBtn: Button,
        result: (CreditFullRepayRequest) -> Unit
    ) {
        val selectedAccount = vAccountPicker.getSelectedAccount()
        var isValid = true

        if (vAccountPicker.visible()) {
            if (selectedAccount.isNotPresent()) {
                vAccountPicker.error = Localizer.getString(R.string.payments_validation_account_empty)
                isValid = false
            }
            if (selectedAccount.isPresent()) {
                // A missing balance counts as 0.0, and the comparison is strict. A balance of
                // 500.0 against a repay amount of 750.0 fails, while 750.0 against 750.0 passes.
                if ((selectedAccount.get().amount?.value?.toDouble() ?: 0.0) < repayAmount) {
                    vAccountPicker.error = Localizer.getString(R.string.payments_validation_account_balance)
                    isValid = false
                }
            }
        }

        // Each check only clears isValid, so any picker error is set before the button is disabled
        // here.
        if (!isValid) {
            vContinueBtn.isEnabled = false
            return
        }

        result.invoke(
            CreditFullRepayRequest(
                accountDb = selectedAccount.get()
            )
        )
    }
}
