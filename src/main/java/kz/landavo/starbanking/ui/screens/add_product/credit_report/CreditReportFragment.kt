/*
 * Shows a credit report screen with two pages, new report and report history, in a ViewPager
 * linked to a tab strip. newInstance stores a Launcher in the arguments. After the view is
 * created, initView inflates both pages, keeps them in the lateinit fields and reads the Launcher
 * back to pick the starting page. A CreditReportViewModel is supplied through provideViewModel.
 */
package kz.landavo.starbanking.ui.screens.add_product.credit_report

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import kotlin.reflect.KClass
import kotlinx.android.synthetic.main.fragment_credit_report.*
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.BaseSecondaryFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.adapter.ViewPagerAdapter
import kz.landavo.starbanking.ui.screens.add_product.credit_report.new_report.NewReportView
import kz.landavo.starbanking.ui.screens.add_product.credit_report.report_history.ReportHistoryView
import kz.landavo.starbanking.utils.localizer.Localizer

class CreditReportFragment : BaseSecondaryFragment() {

    companion object {
        const val LAUNCHER = "LAUNCHER"
        fun newInstance(launcher: Launcher): CreditReportFragment {
            return CreditReportFragment().apply {
                this.arguments = Bundle().apply {
                    putParcelable(LAUNCHER, launcher)
                }
            }
        }
    }

    /**
     * The flag is written as 1 or 0 and read back as true for any non-zero int, so writeToParcel
     * and createFromParcel must keep this single-int layout in step.
     */
    class Launcher(val showHistoryByStart: Boolean = false) : Parcelable{
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (showHistoryByStart) 1 else 0)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Launcher> = object : Parcelable.Creator<Launcher> {
                override fun createFromParcel(parcel: Parcel): Launcher{
                    return Launcher(parcel.readInt() != 0)
                }
                override fun newArray(size: Int): Array<Launcher?> = arrayOfNulls(size)
            }
        }
    }

    override val layoutId: Int = R.layout.fragment_credit_report
    private val vTabs get() = credit_report_tabs
    private val vViewPager get() = credit_report_pager

    /**
     * Both are assigned only inside initView, so reading them before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var newReportView: NewReportView
    lateinit var reportHistoryView: ReportHistoryView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vToolbar?.let { setupToolbar(it, Localizer.getString(R.string.credit_report_title)) }
        initView()
    }

    private fun initView() {
        // Tab title paired with the page view shown under it
        val views = mutableListOf<Pair<String, View>>()
        views.add(
            Localizer.getString(R.string.credit_report_new_report) to
                (View.inflate(context, R.layout.new_report_view, null) as NewReportView).also {
                    newReportView = it
                }
        )
        views.add(
            Localizer.getString(R.string.credit_report_history) to
                (View.inflate(context, R.layout.report_history_view, null) as ReportHistoryView).also {
                    reportHistoryView = it
                }
        )

        // Pages and titles are mapped from the same list, so page i gets title i and index 1 is
        // the history page.
        vViewPager.adapter = ViewPagerAdapter(views.map { it.second }).apply {
            titles = views.map { it.first }
        }
        vTabs.setupWithViewPager(vViewPager)
        // With no argument the pager stays on page 0, the same as a false flag; true moves it to
        // index 1, the history page added second.
        arguments?.getParcelable<CreditReportFragment.Launcher>(LAUNCHER)?.let {
            if (it.showHistoryByStart) {
                vViewPager.currentItem = 1
            }
        }
    }

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
        vmCreator(CreditReportViewModel::class, CreditReportViewModel.Factory())
    )
}
