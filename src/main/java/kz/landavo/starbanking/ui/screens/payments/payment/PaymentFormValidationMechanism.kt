/*
 * Checks a payment form's rows, amount and account picker, setting errors on the amount and
 * account views and asking invalid rows to report theirs. payValidation runs every check without
 * stopping at the first failure, so all errors show at once. It then either disables the continue
 * button or hands the gathered row results to the callback. getRowValues gathers the same results
 * without validating.
 */
package kz.landavo.starbanking.ui.screens.payments.payment

import android.view.View
import android.view.ViewGroup

import java.math.BigDecimal

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentInvoiceRowDvoProvider
import kz.landavo.starbanking.ui.screens.payments.payment.request.RequestInvoiceRowResult
import kz.landavo.starbanking.ui.widgets.AmountView
import kz.landavo.starbanking.ui.widgets.ErrorTextView
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView
import kz.landavo.starbanking.utils.localizer.Localizer

class PaymentFormValidationMechanism {

    /**
     * Validates the form, then passes the collected [RequestInvoiceRowResult] values to [block] if everything is valid
     */
    fun payValidation(
        vAmount: AmountView,
        vAccountPicker: AccountsPickerView,
        vRows: ViewGroup,
        vSingleErrorLine: ErrorTextView?,
        vContinueBtn: View,
        isRegular: Boolean,
        block: (List<RequestInvoiceRowResult>) -> Unit
    ) {
        var isValid = true
        val values = mutableListOf<RequestInvoiceRowResult>()
        val amount = vAmount.getAmount()
        val account = vAccountPicker.getSelectedAccount()

        // Validate each row
        val rowsCount = vRows.childCount
        // The guard is needed because the do-while would otherwise call getChildAt(0) on an empty
        // group.
        if (rowsCount > 0) {
            var rowId = 0
            do {
                val row = vRows.getChildAt(rowId)

                // Children that are not rows are skipped and are neither validated nor collected.
                if (row is PaymentInvoiceRowDvoProvider) {
                    if (!row.isValid()) {

                        // With a single row, the first error goes to the single error line
                        if (vSingleErrorLine != null && isValid && vRows.childCount == 1) {
                            vSingleErrorLine.setError(row.validationError(false))
                        } else {
                            row.validationError()
                        }

                        isValid = false
                    }

                    // Extract & form result model
                    row.result?.let { values.add(
                        RequestInvoiceRowResult(row.dvo.id, row.dvo, it)
                    ) }
                }
            } while (++rowId < rowsCount)
        }

        // Payment amount validation
        if (vAmount.visibility == View.VISIBLE && amount.value <= BigDecimal.ZERO) {
            vAmount.error = Localizer.getString(R.string.payments_validation_empty_amount)
            isValid = false
        }

        // Account validation
        if (vAccountPicker.visibility == View.VISIBLE) {
            if (account.isNotPresent()) {
                vAccountPicker.error = Localizer.getString(R.string.payments_validation_account_empty)
                isValid = false
            }

            // Without an account the balance falls back to zero, but the balance check below is
            // skipped in that case, so only the empty-account error shows.
            val balance: BigDecimal = account.ifNull?.amount?.value ?: BigDecimal.ZERO
            val amountValue = amount.value
            // Regular payments skip this check; for example, a balance of 100 against an amount of
            // 150 fails a one-off payment but passes a regular one.
            if (account.isPresent() && balance < amountValue && !isRegular) {
                vAccountPicker.error = Localizer.getString(R.string.payments_validation_account_balance)
                isValid = false
            }
        }

        // Complete validation if able
        if (!isValid) {
            vContinueBtn.isEnabled = false
        } else block(values)
    }

    /**
     * Silently returns values extracted from rows
     */
    fun getRowValues(vRows: ViewGroup) : List<RequestInvoiceRowResult> {
        val values = mutableListOf<RequestInvoiceRowResult>()

        // Gather rows
        val rowsCount = vRows.childCount
        if (rowsCount > 0) {
            var rowId = 0
            do {
                val row = vRows.getChildAt(rowId)

                if (row is PaymentInvoiceRowDvoProvider) {
                    // Extract & form result model
                    row.result?.let { values.add(
                        RequestInvoiceRowResult(row.dvo.id, row.dvo, it)
                    ) }
                }
            } while (++rowId < rowsCount)
        }

        return values
    }
}
