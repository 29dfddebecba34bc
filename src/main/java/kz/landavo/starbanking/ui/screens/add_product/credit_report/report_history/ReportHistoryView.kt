/*
 * Hosts the report history list. When attached to a window it wires ViewModel actions, creates the
 * adapter, and then observes the ViewModel's progress and report list against the host activity.
 * Row taps go back to the ViewModel through the adapter callback.
 */
package kz.landavo.starbanking.ui.screens.add_product.credit_report.report_history

import android.content.Context
import android.util.AttributeSet

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongVmViewExt
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.utils.extension.visible

class ReportHistoryView(context: Context, attrs: AttributeSet?) : CoordinatorLayout(context, attrs), StrongVmViewExt<ReportHistoryViewModel> {

    override val viewModelProvider by lazy { vmCreator(ReportHistoryViewModel::class, ReportHistoryViewModel.Factory()) }

    private val vList: RecyclerView
        get() = findViewById(R.id.report_history_view_list)
    private val vProgress: ProgressView
        get() = findViewById(R.id.progress)

    private lateinit var reportHistoryAdapter: ReportHistoryAdapter

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        bindVmActions()
        // initView must run before configViewModel, because an observer can fire as soon as it is
        // registered and setItems would then touch the lateinit adapter before it is assigned.
        initView()
        configViewModel()
    }

    private fun configViewModel() {
        // With no activity or no ViewModel, nothing is observed and the list stays empty.
        activity?.let { activity ->

            vm?.apply {
                progress.observe(activity, Observer {
                    vProgress.visible(it == true, GONE)
                })

                reportList.observe(activity, Observer {
                    if (it != null) {
                        reportHistoryAdapter.setItems(it)
                    }
                })
            }
        }
    }

    private fun initView() {
        reportHistoryAdapter = ReportHistoryAdapter { vm?.onHistoryItemClicked(it) }
        with(vList) {
            adapter = reportHistoryAdapter
            setHasFixedSize(false)
        }
    }


}
