/*
 * Checks the conversion form's account pickers and amount view before a rate or commission request
 * is sent. validate runs every rule before deciding, so each failing picker shows its own error,
 * then either disables the rate button or passes a ConvertRequestDvo to the callback. commission
 * only requires both accounts to be selected before passing a CommissionRequestDvo on. Both
 * methods call get() on the account options only after the presence checks have passed.
 */
package kz.landavo.starbanking.ui.screens.exchange.convert

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import java.math.BigDecimal
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.widgets.convert.AmountConvertView
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView
import kz.landavo.starbanking.utils.localizer.Localizer

class ConvertValidator {

    /**
     * Shows picker errors and disables the rate button when the input is invalid,
     * otherwise passes the conversion request to [block].
     */
    fun validate(
        vAccountDbPicker: AccountsPickerView,
        vAccountCrPicker: AccountsPickerView,
        vAmount: AmountConvertView,
        vRequestRate: AppCompatButton,
        block: (ConvertRequestDvo) -> Unit
    ) {
        val accountDbOpt = vAccountDbPicker.getSelectedAccount()
        val accountCrOpt = vAccountCrPicker.getSelectedAccount()
        val amount = vAmount.getAmount()
        val convertAmount = vAmount.getConvertAmount().value
        var isValid = true

        // A zero or negative amount fails only while the amount view is visible, and it sets no
        // picker error.
        if ((vAmount.visibility == View.VISIBLE) && (amount.value.compareTo(BigDecimal.ZERO) <= 0)) {
            isValid = false
        }
        if (accountDbOpt.isNotPresent) {
            vAccountDbPicker.error = Localizer.getString(R.string.payments_validation_account_empty)
            isValid = false
        }
        // A selected account with no amount counts as a balance of zero, so any positive amount,
        // such as 100, fails this check.
        if (accountDbOpt.isPresent && (accountDbOpt.get().amount?.value
                ?: BigDecimal.ZERO) < amount.value
        ) {
            vAccountDbPicker.error = Localizer.getString(R.string.payments_validation_account_balance)
            isValid = false
        }
        if (accountCrOpt.isNotPresent) {
            vAccountCrPicker.error = Localizer.getString(R.string.payments_validation_account_empty)
            isValid = false
        }

        when {
            // Picker errors set above stay shown, and block is not called.
            !isValid -> {
                vRequestRate.isEnabled = false
                return
            }
            isValid -> {
                // Only the debit picker's error is cleared; any error on the credit picker stays.
                vAccountDbPicker.error = ""
            }
        }
        block(
            ConvertRequestDvo(
                accountDbOpt.get(),
                accountCrOpt.get(),
                amount.value,
                convertAmount
            )
        )
    }

    fun commission(
        vAccountDbPicker: AccountsPickerView,
        vAccountCrPicker: AccountsPickerView,
        vAmount: AmountConvertView,
        block: (CommissionRequestDvo) -> Unit
    ) {
        val accountDbOpt = vAccountDbPicker.getSelectedAccount()
        val accountCrOpt = vAccountCrPicker.getSelectedAccount()
        val amount = vAmount.getAmount()
        var isValid = true

        if (accountDbOpt.isNotPresent) {
            isValid = false
        }

        if (accountCrOpt.isNotPresent) {
            isValid = false
        }

        when {
            !isValid -> {
                return
            }
            isValid -> {
                block(
                    CommissionRequestDvo(
                        accountDbOpt.get(),
                        accountCrOpt.get(),
                        amount.value.toDouble()
                    )
                )
                return
            }
        }

    }
}
