/*
 * Carries a form validity flag plus error texts for the source, destination and amount fields.
 */
package kz.landavo.starbanking.ui.screens.transfers.behaviors

open class TransferFormValidation(
    private val valid: Boolean = true,
    var accountSrcError: String = "",
    var accountDstError: String = "",
    var amountError: String = ""
) {

    open fun isValid() = valid

    /**
     * Independent of valid; any non-empty text counts.
     */
    fun isErrorMessage(): Boolean {
        return accountDstError.isNotEmpty() || accountSrcError.isNotEmpty()
                || amountError.isNotEmpty()
    }

}
