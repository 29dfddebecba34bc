/*
 * Checks the preferential-rate exchange form before requests are built. validate reads the convert
 * type, amount and both account pickers. It sets an error on each visible field that fails and
 * calls block with a RequestPrefRateDvo only when every check passes. commission calls its block
 * with a CommissionRequestDvo only when both accounts are selected, without setting errors or
 * checking the amount.
 */
package kz.landavo.starbanking.ui.screens.exchange.preferential

import java.math.BigDecimal
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.screens.exchange.convert.CommissionRequestDvo
import kz.landavo.starbanking.ui.widgets.AmountView
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class PrefRateValidator {

    fun validate(
        vConvertTypePicker: ConvertTypePicker,
        vAccountPickerDb: AccountsPickerView,
        vAccountPickerCr: AccountsPickerView,
        vAmount: AmountView,
        rate: Double,
        block: (RequestPrefRateDvo) -> Unit
    ) {
        val type = vConvertTypePicker.convertType
        val amount = vAmount.getAmount()
        val accDb = vAccountPickerDb.getSelectedAccount()
        val accCr = vAccountPickerCr.getSelectedAccount()

        // All checks run even after a failure, so every visible field shows its error in one pass.
        var isValid = true

        // A hidden amount view skips this check; zero or negative amounts fail.
        if (vAmount.visible() && amount.value <= BigDecimal.ZERO) {
            vAmount.error = Localizer.getString(R.string.payments_validation_empty_amount)
            isValid = false
        }

        if (vAccountPickerDb.visible()) {
            if (accDb.isNotPresent) {
                vAccountPickerDb.error = Localizer.getString(R.string.payments_validation_account_empty)
                isValid = false
            }
            // A missing account or a null amount gives a balance of 0.0.
            val balance = if (accDb.isPresent) accDb.get().amount?.value?.toDouble() ?: 0.0 else 0.0
            // For SELL the debit need is the amount itself; otherwise it is amount times rate.
            // Example: amount 100, rate 470, balance 40000 needs 47000, so the balance is short.
            val isBalanceShort = if (type == "SELL") {
                balance < amount.value.toDouble()
            } else {
                balance < amount.value.toDouble() * rate
            }
            // The isPresent guard keeps the balance error from replacing the empty-account error.
            if (accDb.isPresent && isBalanceShort) {
                vAccountPickerDb.error = Localizer.getString(R.string.payments_validation_account_balance)
                isValid = false
            }
        }

        if (vAccountPickerCr.visible() && accCr.isNotPresent) {
            vAccountPickerCr.error = Localizer.getString(R.string.payments_validation_account_empty)
            isValid = false
        }

        if (isValid)
            block.invoke(RequestPrefRateDvo(accDb.get(), accCr.get(), type, amount))
    }

    fun commission(
        vAccountDbPicker: AccountsPickerView,
        vAccountCrPicker: AccountsPickerView,
        vAmount: AmountView,
        block: (CommissionRequestDvo) -> Unit
    ) {
        val accDb = vAccountDbPicker.getSelectedAccount()
        val accCr = vAccountCrPicker.getSelectedAccount()
        val amount = vAmount.getAmount()
        // Here isValid only means a debit account is selected.
        val isValid = !accDb.isNotPresent
        if (!accCr.isNotPresent && isValid) {
            // The amount is passed as a Double and may be zero.
            block.invoke(CommissionRequestDvo(accDb.get(), accCr.get(), amount.value.toDouble()))
        }
    }
}
