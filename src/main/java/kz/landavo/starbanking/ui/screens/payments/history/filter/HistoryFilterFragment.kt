/*
 * Shows a bottom sheet where the user picks a payment history period and reports it as a
 * HistoryFilterDvo through a callback. show() puts the current range into arguments and keeps the
 * callback on the instance. onViewCreated loads that range into selectedFilter, adds one row per
 * preset and wires the period button. A row recomputes the range and finishes at once; the button
 * opens DateRangePickerFragment and closes the sheet, and the picked range later becomes a custom
 * filter.
 */
package kz.landavo.starbanking.ui.screens.payments.history.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.StrongBottomSheetDialogFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.product.details.datepicker.DateRangePickerFragment
import kz.landavo.starbanking.ui.widgets.DynamicRowsLinerLayout
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.fadeAnimations
import kz.landavo.starbanking.utils.extension.name
import kz.landavo.starbanking.utils.extension.nextFragment
import kz.landavo.starbanking.utils.extension.screenDimension

class HistoryFilterFragment : StrongBottomSheetDialogFragment() {
    /**
     * Kept only on this instance, not in arguments, so an instance that the system rebuilds starts
     * with this empty lambda.
     */
    private var callback: ((HistoryFilterDvo) -> Unit) = {}

    companion object {
        private const val PERIOD_TRANSACTION_TYPE = "PERIOD_TRANSACTION_TYPE"
        const val FILTER_DVO = "FILTER_DVO"
        const val REQUEST_DATES = 12

        fun show(
            fragmentManager: FragmentManager,
            startDate: Long,
            endDate: Long,
            isAddPeriodTransaction: Boolean = false,
            callback: (HistoryFilterDvo) -> Unit
        ) {
            HistoryFilterFragment()
                .apply {
                    // The filter is built without a type, so it arrives as DATE_TYPE_CUSTOM and
                    // validateFilters keeps these exact dates.
                    arguments = bundleOf(
                        FILTER_DVO to HistoryFilterDvo(startDate, endDate),
                        PERIOD_TRANSACTION_TYPE to isAddPeriodTransaction
                    )
                    this.callback = callback
                }
                .show(fragmentManager, "HistoryFilterActivity")
        }

        /**
         * A month filter that ends at the last millisecond of today, used when arguments hold no
         * filter.
         */
        fun createDefaultFilter() = HistoryFilterDvo.createDatesForDateType(HistoryFilterDvo.DATE_TYPE_MONTH)
                .let { dates ->
                    HistoryFilterDvo(dates.first, dates.second, HistoryFilterDvo.DATE_TYPE_MONTH)
                }
    }

    override val layoutId = R.layout.popup_date_filter
    /**
     * These getters search the view on every read, and requireView() throws outside the view's
     * lifetime.
     */
    private val vFilterItems get() = requireView().findViewById<DynamicRowsLinerLayout>(R.id.payments_fragment_history_filter_items)
    private val vPeriodBtn get() = requireView().findViewById<LinearLayout>(R.id.popup_date_filter_period)

    private val vFiltersContent get() = requireView().findViewById<CoordinatorLayout>(R.id.payments_fragment_history_filters)
    /**
     * BottomSheetBehavior.from throws IllegalArgumentException unless the parent's layout params
     * carry a BottomSheetBehavior.
     */
    private val bottomSheetBehavior get() = BottomSheetBehavior.from(vFiltersContent.parent as View)
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var selectedFilter: HistoryFilterDvo
    private val isAddPeriodTransaction get() = arguments?.getBoolean(PERIOD_TRANSACTION_TYPE) ?: false

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        return emptyMap()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectedFilter = arguments?.getParcelable(FILTER_DVO) ?: createDefaultFilter()
        HistoryFilterDvo.DATE_TYPES.forEach { dateType ->
            vFilterItems.addView(LayoutInflater.from(view.context)
                .inflate(R.layout.payments_item_history_filter, vFilterItems, false)
                .also {
                    it.findViewById<TextView>(R.id.payments_item_history_filter_radio)
                            .text = HistoryFilterDvo.createDatesTitle(dateType, it.context)
                    // Each row captures its own dateType, so a tap recomputes that preset's range
                    // from today before reporting it.
                    it.setOnClickListener {
                        validateFilters(dateType)
                        finishWithSuccess()
                    }
                })
        }
        // Normalises the incoming filter: a preset type gets a fresh range that ends today, and a
        // custom one keeps its dates.
        validateFilters(selectedFilter.type)

        vPeriodBtn.setOnClickListener {
                DateRangePickerFragment.newInstance(
                    startSelectedDate = selectedFilter.startDate,
                    endSelectedDate = selectedFilter.endDate
                ) { result ->
                    selectedFilter = HistoryFilterDvo(result.startDate.timeInMillis, result.endDate.timeInMillis, HistoryFilterDvo.DATE_TYPE_CUSTOM)
                    // The result lambda captures this fragment, so it still updates selectedFilter
                    // and invokes the callback after the sheet was dismissed below.
                    finishWithSuccess()
                }
                .let { fragment ->
                    if (isAddPeriodTransaction) {
                        (activity as? StrongActivity)?.addFragment(fragment) {
                            addToBackStack(fragment.name())
                            fadeAnimations()
                        }
                    } else {
                        (activity as? StrongActivity)?.nextFragment(fragment) {
                            fadeAnimations()
                        }
                    }
                }
            dismissAllowingStateLoss()
        }

    }

    override fun onStart() {
        super.onStart()

        // Sets the collapsed height to the y of screenDimension(), or to 0 when there is no
        // context.
        bottomSheetBehavior.peekHeight = (context?.screenDimension()?.let { it.y } ?: 0)
    }

    /**
     * Custom keeps the current dates; any other type takes createDatesForDateType's range, so
     * DATE_TYPE_WEEK gives midnight seven days back through 23:59:59.999 today.
     */
    private fun validateFilters(newType: Int) {
        val (start, end) = when (newType) {
            HistoryFilterDvo.DATE_TYPE_CUSTOM -> selectedFilter.startDate to selectedFilter.endDate
            else -> HistoryFilterDvo.createDatesForDateType(newType)
        }
        selectedFilter = HistoryFilterDvo(start, end, newType)
    }

    internal fun finishWithSuccess() {
        callback.invoke(selectedFilter)
        // dismissAllowingStateLoss does not throw when the host has already saved its state, which
        // matters when this runs from the picker's later result.
        dismissAllowingStateLoss()
    }
}
