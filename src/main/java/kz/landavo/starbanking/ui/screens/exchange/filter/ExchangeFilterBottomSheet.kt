/*
 * Bottom sheet showing two lists, main filters and currency filters, both driven by
 * ExchangeFilterViewModel. Taps on either list go to vm.onFilterClick. The accept button calls
 * vm.onAcceptClick and then closes the sheet. The view model's filterList, subFilterList and
 * progress LiveData refill the adapters and toggle the progress overlay.
 */
package kz.landavo.starbanking.ui.screens.exchange.filter

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.StrongBottomSheetDialogFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.utils.fullScreenSize
import kz.landavo.starbanking.utils.extension.visible
import kotlin.reflect.KClass

class ExchangeFilterBottomSheet : StrongBottomSheetDialogFragment() {

    /**
     * These getters search the current view each time and give null before onViewCreated or after
     * the view is destroyed.
     */
    private val vProgress: FullProgressView? get() = view?.findViewById(R.id.exchange_filter_progress)
    private val vRoot: FrameLayout? get() = view?.findViewById(R.id.exchange_filter_root)
    private val vList: RecyclerView? get() = view?.findViewById(R.id.exchange_filter_list)
    private val vCurrencyList: RecyclerView? get() = view?.findViewById(R.id.currency_filter_list)
    private val vAccept: AppCompatButton? get() = view?.findViewById(R.id.exchange_filter_accept_button)

    private lateinit var exchangeAdapter: ExchangeFilterAdapter
    private lateinit var currencyAdapter: CurrencyFilterAdapter
    /**
     * Fetched through the base class on every access, keyed by the class that provideViewModel
     * registers.
     */
    private val vm: ExchangeFilterViewModel get() = vm(ExchangeFilterViewModel::class)

    override val layoutId: Int = R.layout.exchange_filter_fragment

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        return mapOf(
                vmCreator(ExchangeFilterViewModel::class)
        )
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after onViewCreated, so vRoot is already present here.
        fullScreenSize(vRoot!!, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both adapters must be assigned before configVm. Otherwise an observer touching a
        // lateinit adapter first would throw.
        exchangeAdapter = ExchangeFilterAdapter { vm.onFilterClick(it) }.also {
            vList!!.adapter = it
        }

        currencyAdapter = CurrencyFilterAdapter { vm.onFilterClick(it) }.also {
            vCurrencyList!!.adapter = it
        }

        vAccept!!.setOnClickListener {
            // The view model is notified before dismiss, while the fragment is still attached.
            vm.onAcceptClick()
            dismiss()
        }
        configVm()
    }

    private fun configVm() {
        // Observing with viewLifecycleOwner drops these observers when the view goes away. Null
        // emissions are ignored, and each list replaces the adapter's items wholesale.
        vm.filterList.observe(viewLifecycleOwner, Observer { filterList ->
            filterList ?: return@Observer
            exchangeAdapter.setItems(filterList)
        }
        )

        vm.subFilterList.observe(viewLifecycleOwner, Observer { filterList ->
            filterList ?: return@Observer
            currencyAdapter.setItems(filterList)
        }
        )

        vm.progress.observe(viewLifecycleOwner, Observer { progress ->
            progress ?: return@Observer
            vProgress!!.visible(progress, View.GONE)
        }
        )
    }

    companion object {
        fun start(activity: StrongActivity) {
            // Each call creates a fresh sheet under the fixed tag "ExchangeFilterBottomSheet".
            ExchangeFilterBottomSheet().show(activity.supportFragmentManager, "ExchangeFilterBottomSheet")
        }
    }

}
