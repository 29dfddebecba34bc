/*
 * Immutable snapshot of the trade accounts screen that the fragment renders in full on each
 * emission; a null retry, amount or emptyState hides that part, and null items clears the list.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.accounts

import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.adapter.IAdapterItem
import kz.landavo.starbanking.ui.screens.payments.history.EmptyDvo
import kz.landavo.starbanking.ui.widgets.RetryDvo

data class InvestsTradeAccountsStateDvo(
    val title: String,
    val subTitle: String,
    val retry: RetryDvo? = null,
    val progress: Boolean,
    val amount: Amount? = null,
    val items: List<IAdapterItem>?,
    val emptyState: EmptyDvo? = null,
)
