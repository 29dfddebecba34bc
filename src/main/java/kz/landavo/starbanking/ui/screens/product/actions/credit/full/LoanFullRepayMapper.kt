/*
 * Converts a LoanRepay response into LoanFullRepayDvo, one field to one field.
 */
package kz.landavo.starbanking.ui.screens.product.actions.credit.full

import kz.landavo.starbanking.data.model.api.credit.LoanRepay
import kz.landavo.starbanking.data.model.entity.Amount

class LoanFullRepayMapper {

    /**
     * Each null value becomes Amount(0.0). totalAmount is copied from the response rather than
     * summed from the other parts.
     */
    fun mapDtoToDvo(dto: LoanRepay): LoanFullRepayDvo {
        return LoanFullRepayDvo(
            principal = Amount(dto.principal ?: 0.0),
            interest = Amount(dto.interest ?: 0.0),
            penalty = Amount(dto.penalty ?: 0.0),
            cmsAmount = Amount(dto.cmsAmount ?: 0.0),
            delayed = Amount(dto.delayed ?: 0.0),
            totalAmount = Amount(dto.totalAmount ?: 0.0)
        )
    }
}
