/*
 * Holds one immutable snapshot of a screen's state: progress flag, filter, titles, optional
 * amount, adapter rows, selection and optional retry or empty-state views.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.invests

import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.adapter.IAdapterItem
import kz.landavo.starbanking.ui.dvo.statements.StatementFilterDvo
import kz.landavo.starbanking.ui.screens.payments.history.EmptyDvo
import kz.landavo.starbanking.ui.widgets.RetryDvo

/**
 * Of the nullable fields, only items has no default, so every caller must pass it, even as null.
 */
data class InvestsFondStateDvo(
    val retry: RetryDvo? = null,
    val progress: Boolean,
    val filter: StatementFilterDvo,
    val title: String,
    val subTitle: String,
    val amount: Amount? = null,
    val items: List<IAdapterItem>?,
    val selectedId: String? = null,
    val emptyState: EmptyDvo? = null
)
