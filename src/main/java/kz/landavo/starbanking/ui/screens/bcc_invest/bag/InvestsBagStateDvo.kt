/*
 * An immutable snapshot of the portfolio screen, drawn in full by the fragment on each emission.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.bag

import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.adapter.IAdapterItem
import kz.landavo.starbanking.ui.dvo.statements.StatementFilterDvo
import kz.landavo.starbanking.ui.screens.payments.history.EmptyDvo
import kz.landavo.starbanking.ui.widgets.RetryDvo

/**
 * A null canSell shows the header spinner, and false shows the buy hint. A null items list draws
 * as empty. A non-null emptyState shows the empty view. tab starts on PAPERS by default.
 */
data class InvestsBagStateDvo(
    val retry: RetryDvo? = null,
    val progress: Boolean,
    val filter: StatementFilterDvo,
    val amount: Amount? = null,
    val canSell: Boolean? = null,
    val items: List<IAdapterItem>?,
    val tab: InvestsPapersTab = InvestsPapersTab.PAPERS,
    val emptyState: EmptyDvo? = null
)
