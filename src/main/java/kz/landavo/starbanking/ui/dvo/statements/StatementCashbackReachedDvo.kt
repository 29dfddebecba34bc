/*
 * Pairs a reached-cashback amount with its date so that date-grouping code can place it in a
 * statement list.
 */
package kz.landavo.starbanking.ui.dvo.statements

import java.util.Calendar

import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.screens.product.details.content.statements.adapter.StatementAdapterItem
import kz.landavo.starbanking.utils.DateGrouping

/**
 * typeStatementAdapterItem defaults to 7, which tells this item kind apart from others in the
 * list, such as the expired-cashback row's 8.
 */
data class StatementCashbackReachedDvo(
    val amount: Amount,
    override val date: Calendar,
    override val typeStatementAdapterItem: Int = 7
) : StatementAdapterItem, DateGrouping.DateProvider
