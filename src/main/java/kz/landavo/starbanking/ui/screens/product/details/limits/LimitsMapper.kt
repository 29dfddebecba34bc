/*
 * Converts API card limits into display items for the limits screen. It pairs each raw amount with
 * the limit's own currency and attaches one shared edit-visibility flag.
 */
package kz.landavo.starbanking.ui.screens.product.details.limits

import kz.landavo.starbanking.data.model.api.card.CardLimit
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.dvo.limits.LimitItemDvo

class LimitsMapper {

    fun mapToLimitItemsDvo(
            cardLimits: List<CardLimit>,
            isEditVisible: Boolean
    ): List<LimitItemDvo> {
        // Produces one item per limit and keeps the input order, so an empty list gives an empty
        // list. All five amounts use the same limit currency, and every item gets the same
        // isEditVisible value.
        return cardLimits.map { limit ->
            LimitItemDvo(
                    limit.limitType,
                    limit.limitGroup,
                    limit.description,
                    limit.fromdate,
                    limit.todate,
                    Amount(limit.amount, limit.currency),
                    Amount(limit.baseAmount, limit.currency),
                    Amount(limit.currentAmount, limit.currency),
                    Amount(limit.restAmount, limit.currency),
                    Amount(limit.maxAmount, limit.currency),
                    isEditVisible
            )
        }
    }
}
