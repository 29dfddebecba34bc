/*
 * Pairs an optional commission Amount with a state code and maps the pair to the text shown to the
 * user. The factories build the in-progress, failed and success cases.
 */
package kz.landavo.starbanking.data.model.entity

import kz.landavo.starbanking.R
import kz.landavo.starbanking.utils.localizer.Localizer

class CommissionAmount(
        val amount: Amount?,
        var state: Int = SUCCESS
) {

    /**
     * SUCCESS with a null amount shows the automatic-commission hint, and an unknown state gives
     * "". For example, state -2 returns the progress text.
     */
    fun getLocalizedText(): String {
        return when(state) {
            SUCCESS -> amount?.formattedAmountDot() ?: Localizer.getString(R.string.payments_commission_auto_hint)
            FAILED -> Localizer.getString(R.string.payments_commission_failed)
            IN_PROGRESS -> Localizer.getString(R.string.payments_commission_progress)
            else -> ""
        }
    }

    companion object {
        const val FAILED = -1
        const val SUCCESS = 0
        const val IN_PROGRESS = -2

        /**
         * The zero amount is only a placeholder, because non-success states ignore amount when
         * producing text.
         */
        fun inProgress(): CommissionAmount = CommissionAmount(Amount(0.0), IN_PROGRESS)

        fun inFailed(): CommissionAmount = CommissionAmount(Amount(0.0), FAILED)

        fun inSuccess(amount: Amount): CommissionAmount = CommissionAmount(amount, SUCCESS)
    }
}
