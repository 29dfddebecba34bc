/*
 * Shows one credit report history row: the name, the date cut to its first ten characters, and a
 * click handler on the container that hands the row's entity to the adapter's callback.
 */
package kz.landavo.starbanking.ui.screens.add_product.credit_report.report_history

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.LayoutRes

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.CreditReportEntity
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter

class ReportHistoryViewHolder(
        @LayoutRes layoutId: Int,
        viewGroup: ViewGroup,
        val onItemClickListener: (CreditReportEntity) -> Unit) : StrongAdapter.ViewHolder<CreditReportEntity>(layoutId, viewGroup) {

    private val reportName: TextView
        get() = itemView.findViewById(R.id.report_name)
    private val reportDate: TextView
        get() = itemView.findViewById(R.id.report_date)
    private val reportContainer: LinearLayout
        get() = itemView.findViewById(R.id.report_history_container)

    override fun show(data: CreditReportEntity, position: Int, totalSize: Int, isLast: Boolean) {
        reportName.text = data.name
        // A date string shorter than ten characters makes substring throw
        // StringIndexOutOfBoundsException.
        reportDate.text = data.date.substring(0, 10)

        // The listener is replaced on every bind, so a recycled row always reports the entity it
        // currently shows.
        reportContainer.setOnClickListener {
            onItemClickListener(data)
        }
    }
}
