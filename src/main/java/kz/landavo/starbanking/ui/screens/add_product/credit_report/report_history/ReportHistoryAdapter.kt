/*
 * Binds credit report history entries to rows inflated from item_report_history. The click
 * callback passes through to each view holder, so row taps reach whoever created the adapter.
 */
package kz.landavo.starbanking.ui.screens.add_product.credit_report.report_history

import android.view.ViewGroup

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.CreditReportEntity
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter

class ReportHistoryAdapter(
        private val onItemClickListener: (CreditReportEntity) -> Unit
) : StrongAdapter<CreditReportEntity>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
    = ReportHistoryViewHolder(R.layout.item_report_history, parent, onItemClickListener)
}
