/*
 * Converts a LoanRepay response into EarlyRepaymentDvo and replaces each missing field with 0.0,
 * so a null penalty, for example, becomes Amount(0.0) and no field is left null.
 */
package kz.landavo.starbanking.ui.screens.product.actions.credit.earlyrepayment

import kz.landavo.starbanking.data.model.api.credit.LoanRepay
import kz.landavo.starbanking.data.model.entity.Amount

class EarlyRepaymentMapper {
    fun mapDtoToDvo(dto: LoanRepay): EarlyRepaymentDvo =
        EarlyRepaymentDvo(
            Amount(dto.principal ?: 0.0),
            Amount(dto.interest ?: 0.0),
            Amount(dto.penalty ?: 0.0),
            Amount(dto.cmsAmount ?: 0.0),
            Amount(dto.delayed ?: 0.0),
            Amount(dto.totalAmount ?: 0.0)
        )
}
