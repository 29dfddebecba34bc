/*
 * Checks a phone field in two steps and writes the first failure's message into the given error
 * view. An unfilled field gets the localized empty-field text, and an invalid PhoneValidation then
 * supplies its own context-based message. Returns true only when both checks pass.
 */
package kz.landavo.starbanking.ui.widgets.phoneview

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.screens.add_product.add_card.details.junior.PhoneValidation
import kz.landavo.starbanking.ui.widgets.ErrorTextView
import kz.landavo.starbanking.utils.localizer.Localizer

class PhoneInputValidator {

    fun validate(vError: ErrorTextView, isPhoneFilled: Boolean, phoneValidation: PhoneValidation): Boolean {
        if (!isPhoneFilled) {
            vError.error = Localizer.getString(R.string.payments_validation_empty)
            return false
        }

        if (!phoneValidation.isValid()) {
            val context = vError.context
            vError.error = phoneValidation.message(context)
            return false
        }

        return true
    }
}
